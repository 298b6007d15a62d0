/*
 * Loads a project's attendance summary and a month's attendance detail from ApiRequests and hands
 * the data to an AttendanceContract2.View2. The summary request shows no loading and has nothing
 * to dismiss. The detail request shows loading first and dismisses it on completion, using an
 * observer built by createDetailObserver. Both requests register their disposables with the view
 * and pass transport errors to showError. Responses that fail their success test are dropped
 * without a message.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.AttendanceDetailResponse;
import com.solravio.jtg.bgt.entity.AttendanceResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;

public class AttendanceDetailPresenter {

    private AttendanceContract2.View2 view;

    public AttendanceDetailPresenter(AttendanceContract2.View2 view) {
        this.view = view;
    }

    /**
     * 项目考勤汇总
     */
    public void loadAttendance(String projectJid) {
        ApiRequests.getAttendance(projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AttendanceResponse.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<AttendanceResponse.DataBean> result) {
                        // When isSuccess is false, nothing reaches the view: no message and no
                        // error.
                        if (result.isSuccess()) {
                            view.showAttendance(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    // Left empty because loadAttendance never calls showLoading, so there is no
                    // loading state to dismiss.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 月度考勤明细，yearMonth 为 "yyyy-MM"
     */
    public void loadAttendanceDetail(String projectJid, String yearMonth) {
        view.showLoading();
        // projectJid and yearMonth are passed through unchecked. A badly formed month string
        // reaches the server as given.
        ApiRequests.getAttendanceDetail(projectJid, yearMonth)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(createDetailObserver());
    }

    @NonNull
    private Observer<AttendanceDetailResponse> createDetailObserver() {
        return new Observer<AttendanceDetailResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                view.addDisposable2(disposable);
            }

            @Override
            public void onNext(AttendanceDetailResponse result) {
                // Success here is decided by isResult, not by a response code. When it is false,
                // nothing is shown, but onComplete still dismisses the loading.
                if (result.isResult()) {
                    view.showAttendanceDetail(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // After an error, onComplete does not run, so dismissLoading is not called on this
                // path.
                view.showError(e);
            }

            @Override
            public void onComplete() {
                view.dismissLoading();
            }
        };
    }
}
