/*
 * Sends one createNoticeTemplate request per performAction call and routes its callbacks to the
 * ActionContract.View2 given at construction. The request runs through
 * RxSchedulers.applySchedulers. The view gets the Disposable first, then the outcome, and then
 * either dismissLoading on completion or showError on failure.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class ActionPresenter {

    private ActionContract.View2 view;

    public ActionPresenter(ActionContract.View2 view) {
        this.view = view;
    }

    /**
     * Shows loading, then sends deviceUid to createNoticeTemplate. Code 0 reports success; any
     * other code hands the server message to showToast.
     */
    public void performAction(String deviceUid) {
        view.showLoading();
        ApiRequests.createNoticeTemplate(deviceUid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response makes no view call, which leaves only the dismissal in
                        // onComplete.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                view.showActionSucceeded();
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion follows onNext; after an error the stream ends in onError and
                        // this does not run.
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the view before any result arrives.
                        view.addDisposable2(d);
                    }
                });
    }
}
