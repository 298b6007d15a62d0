/*
 * Sends a delete request for a turnstile through ApiRequests.updatePassword with a jid and a
 * password, and reports the outcome to a TurnstileContract.View2. Its disposable is registered
 * with the view, errors go to showError, and loading is dismissed when the stream completes.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 闸机开关
 */

public class TurnstilePresenter {

    /**
     * Receives the delete outcome, the server message on failure, and errors.
     */
    private TurnstileContract.View2 view;

    public TurnstilePresenter(TurnstileContract.View2 view) {
        this.view = view;
    }

    /**
     * Sends jid and password. Code 0 calls onTurnstileDeleted and other codes go to showToast. A
     * null response does nothing.
     */
    public void deleteTurnstile(String jid, String password) {
        // No showLoading is called before this request, yet onComplete calls dismissLoading.
        ApiRequests.updatePassword(jid, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                view.onTurnstileDeleted();
                            } else {
                                view.showToast(result.getMsg());
                            }
                        }
                    }

                    // The order in which the callbacks are declared has no effect. RxJava ends the
                    // stream with either onComplete or onError, never both.
                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }
                });
    }

    public void onEmptyD(String praise) {

    }

    public void openDoor(int gateNo, String macAddress) {

    }

    public void queryTurnstileState(String projectId) {

    }

}
