/*
 * Runs four requests about one day's supplement for a worker: revoke, commit, load check-in
 * records and load the supplement detail. Each method shows loading first, registers its
 * disposable, sends transport errors to showError and dismisses loading in onComplete. The methods
 * differ only in how they read a response. Revoke and commit use the code to choose between a
 * signal and showToast. The records load ignores the code. The detail load routes non-zero codes
 * to showSupplementError.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.CheckInRecordingResponse;
import com.solravio.jtg.bgt.entity.SupplementWorkDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SupplementWorkPresenter {

    /**
     * The single view that all four requests report to.
     */
    private SupplementWorkContract.View2 view;

    public SupplementWorkPresenter(SupplementWorkContract.View2 view) {
        this.view = view;
    }

    /**
     * Revokes the supplement for the given day. Code 0 calls onSupplementRevoked and other codes
     * pass the message to showToast. A null response does nothing.
     */
    public void revokeSupplement(String day, String jid) {
        view.showLoading();
        // Takes only day and jid, with no projectJid, unlike the other three methods in this
        // class.
        ApiRequests.updateRelation(day, jid)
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
                                view.onSupplementRevoked();
                            } else {
                                view.showToast(result.getMsg());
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

    /**
     * jid, projectJid and day are forwarded in this order to rejectSupervisorAttend. Code 0 calls
     * onSupplementCommitted and other codes call showToast. A null response does nothing.
     */
    public void commitSupplement(String jid, String projectJid, String day) {
        view.showLoading();
        ApiRequests.rejectSupervisorAttend(jid, projectJid, day)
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
                                view.onSupplementCommitted();
                            } else {
                                view.showToast(result.getMsg());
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

    /**
     * Records are shown whenever data is non-null, whatever the response code is.
     */
    public void loadCheckInRecords(String jid, String projectJid, String day) {
        view.showLoading();
        ApiRequests.getCheckInRecording(jid, projectJid, day)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CheckInRecordingResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(CheckInRecordingResponse result) {
                        // For example, a response with code 1 and a non-null list is still shown.
                        // A null list shows nothing and gives no message.
                        if (result != null && result.getData() != null) {
                            view.showCheckInRecords(result.getData());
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

    /**
     * There are three outcomes. Code 0 with data shows the detail. Code 0 with null data shows
     * nothing. Any other code sends the server message to showSupplementError instead of
     * showToast.
     */
    public void loadSupplementDetail(String jid, String projectJid, String day) {
        view.showLoading();
        ApiRequests.getSupplementWorkDetail(jid, projectJid, day)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SupplementWorkDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(SupplementWorkDetailResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                if (result.getData() != null) {
                                    view.showSupplementDetail(result.getData());
                                }
                            } else {
                                view.showSupplementError(result.getMsg());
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
