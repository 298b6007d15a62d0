/*
 * Reads a worker's blacklist state and loads the worker's details through ApiRequests, reporting
 * to a WorkerContract view. The state request turns the response code into a boolean. The detail
 * request separates code 0 with data, code 0 without data, and other codes. Both register their
 * disposables, send transport errors to showError and call dismissLoading on completion, but only
 * the detail load calls showLoading first.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WorkerDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkerPresenter2 {

    /**
     * Package-private, so other classes in this package can reach the view directly.
     */
    WorkerContract view;

    public WorkerPresenter2(WorkerContract view) {
        this.view = view;
    }

    /**
     * Reads the worker's blacklist state and turns it into a flag: code 0 gives true, any other
     * code gives false. No loading is shown first.
     */
    public void setWorkerStatus(String workerJid) {
        ApiRequests.getBlackListState(workerJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result != null) {
                            // The flag comes from the code alone: code 0 gives true and code 1
                            // gives false. The message and data are ignored. A null response gives
                            // no callback.
                            view.showWorkerStatus(result.getCode() == 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Called on completion even though this method never called showLoading.
                        view.dismissLoading();
                    }

                });
    }

    /**
     * 加载工人信息
     */
    public void loadWorkerDetail(String jid) {
        // Loading stays up until onComplete. An error ends the stream through onError, which does
        // not dismiss it.
        view.showLoading();
        ApiRequests.getWorkerDetail(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkerDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(WorkerDetailResponse result) {
                        if (result != null) {
                            // Code 0 with null data shows nothing and gives no message. Any other
                            // code sends the server message to showWorkerError.
                            if (result.getCode() == 0) {
                                WorkerDetailResponse.DataBean data = result.getData();
                                if (data != null) {
                                    view.showWorkerDetail(data);
                                }
                            } else {
                                view.showWorkerError(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                });
    }
}
