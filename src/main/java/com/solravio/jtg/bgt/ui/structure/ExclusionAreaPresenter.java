/*
 * Deletes an attendance spot, lists exclusion areas, and saves or updates attendance points
 * through ApiRequests for an ExclusionAreaContract view. In delete, save and update, code 0 goes
 * to a callback specific to that action and any other code goes to showToast with the server
 * message. Listing drops non-zero codes without a message, shows no loading, and only prints
 * errors to the stack trace. Delete and save show loading and dismiss it on completion. Update
 * only dismisses it. Every subscription registers its disposable with the view.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.AttendancePointBean;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ExclusionAreaDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExclusionAreaPresenter {

    /**
     * Target for all callbacks from the four request methods, including showToast and showError
     * from BaseView.
     */
    private ExclusionAreaContract view;

    public ExclusionAreaPresenter(ExclusionAreaContract view) {
        this.view = view;
    }

    /**
     * Deletes an attendance spot by id. Code 0 calls onAttendSpotDeleted and other codes go to showToast.
     */
    public void deleteAttendSpot(String id) {
        view.showLoading();
        ApiRequests.deleteAttendSpot(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 0) {
                            view.onAttendSpotDeleted();
                        } else {
                            view.showToast(result.getMsg());
                        }
                    }

                    // Transport errors go to showError. onComplete does not follow, so the loading
                    // shown at the start is not dismissed here.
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
     * Shows no loading, unlike deleteAttendSpot and saveAttendancePoint.
     */
    public void loadExclusionAreaDetails(String jid) {
        ApiRequests.listExclusionAreas(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<ExclusionAreaDetailResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<List<ExclusionAreaDetailResponse>> result) {
                        if (result.getCode() == 0) {
                            List<ExclusionAreaDetailResponse> data = result.getData();
                            // The list is passed as it is, whether empty or null. A non-zero code
                            // reaches no callback at all.
                            view.showExclusionAreaDetails(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is not told about this error: no showError call and no loading
                        // to dismiss.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows loading, then sends the bean to saveAttendancePoint. On code 0 the server's own
     * message is passed to showAttendancePointSaved, so the view shows that text rather than a
     * fixed one.
     */
    public void saveAttendancePoint(AttendancePointBean bean) {
        view.showLoading();
        ApiRequests.saveAttendancePoint(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 0) {
                            view.showAttendancePointSaved(result.getMsg());
                        } else {
                            view.showToast(result.getMsg());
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
     * Sends the same bean type to the separate saveAttendancePoint2 endpoint. It shows no loading
     * but still calls dismissLoading on completion.
     */
    public void updateAttendancePoint(AttendancePointBean bean) {
        ApiRequests.saveAttendancePoint2(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result.getCode() == 0) {
                            // Code 0 passes the server message to showExclusionAreaUpdated. Other
                            // codes send it to showToast.
                            view.showExclusionAreaUpdated(result.getMsg());
                        } else {
                            view.showToast(result.getMsg());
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
