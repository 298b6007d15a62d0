/*
 * Fetches attendance shift times and a project's work team list, and reports both to a
 * WorkTeamContract.View2. loadAttendanceTimes shows the times only when the response is non-null,
 * has code 0 and a non-empty list. Otherwise it dismisses loading from onNext, because its own
 * onComplete is empty. loadWorkTeam sends fixed paging arguments and returns the caller's refresh
 * flag to the view together with the data. Both register disposables with the view and pass errors
 * to showError.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.AttendanceTimeListResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;

/**
 * 考勤时间管理
 */
public class AttendanceTimePresenter {
    /**
     * Shared by both loaders. All loading, data and error callbacks go to this one view.
     */
    private WorkTeamContract.View2 view;

    public AttendanceTimePresenter(WorkTeamContract.View2 view) {
        this.view = view;
    }

    /**
     * 获取考勤班次信息
     */
    public void loadAttendanceTimes(String token, String projectJid) {
        // Shows loading before the request. On the success branch below, this class makes no
        // dismissLoading call.
        view.showLoading();
        ApiRequests.getAttendanceTime(token, projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendanceTimeListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(AttendanceTimeListResponse result) {
                        // All three conditions must hold. For example, code 0 with an empty list,
                        // code 1, or a null response all take the else branch and only dismiss the
                        // loading.
                        if (result != null && result.getCode() == 0 && ListUtil.isNotEmpty(result.getData())) {
                            view.showAttendanceTimes(result.getData());
                        } else {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取班组列表
     */
    public void loadWorkTeam(@NonNull String token, String jid, boolean refresh) {
        // The view is loading from here until onComplete, or until an error ends the stream.
        view.showLoading();
        // The arguments 1 and 200 and the six nulls are fixed. Only token and jid come from the
        // caller.
        ApiRequests.getWorkTeamPage(token, 1, 200, null, null, null, null, jid, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(WorkTeamResponse result) {
                        if (result != null) {
                            // A non-zero code or null data shows nothing and gives no message.
                            // onComplete still dismisses the loading.
                            if (result.getCode() == 0) {
                                WorkTeamResponse.DataBean data = result.getData();
                                if (data != null) {
                                    // refresh is handed back unchanged, so the view can tell which
                                    // kind of call this response answers.
                                    view.showWorkTeam(data, refresh);
                                }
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
