/*
 * Sends LED edits to the server and reports the results to a LedDetailContract.View2. Both methods
 * subscribe through RxSchedulers.applySchedulers and hand the Disposable to the view. A code-0
 * response calls one success callback; any other code leads to no view call beyond dismissing
 * loading. dismissLoading runs in both onNext and onComplete, so a normal finish dismisses loading
 * twice.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.DeleteLedLinesResponse;
import com.solravio.jtg.bgt.entity.LedDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class LedDetailPresenter {

    private LedDetailContract.View2 view;

    public LedDetailPresenter(LedDetailContract.View2 view) {
        this.view = view;
    }

    /**
     * Passes all five arguments unchanged to ApiRequests.sendLedContent. Shows loading before
     * subscribing, and the onNext and onComplete callbacks below dismiss it.
     */
    public void sendLedContent(String deviceUid, String lineUid, int templateUid, boolean isDynamic, String contentStr) {
        view.showLoading();
        ApiRequests.sendLedContent(deviceUid, lineUid, templateUid, isDynamic, contentStr)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<LedDetailResponse>() {
                    @Override
                    public void onNext(LedDetailResponse response) {
                        // Loading is dismissed before the code check, so it closes even when the
                        // code is not 0 and nothing else is shown.
                        view.dismissLoading();
                        if(response.getCode() == 0) {
                            view.showLedDetail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only showError runs; onComplete, and with it the second
                        // dismissal, never follows an error.
                        view.showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }

    /**
     * Unlike sendLedContent, this shows no loading indicator first, yet dismissLoading still runs
     * on both the response and completion.
     */
    public void deleteLedLines(String deviceUid, String lineUid) {
        ApiRequests.deleteLedLines(deviceUid, lineUid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<DeleteLedLinesResponse>() {
                    @Override
                    public void onNext(DeleteLedLinesResponse response) {
                        view.dismissLoading();
                        // Only code 0 reaches showLinesDeleted; any other code leaves just the
                        // dismissal above.
                        if (response.getCode() == 0) {
                            view.showLinesDeleted();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }
}
