/*
 * Runs the project-team requests for a ProjectTeamContract.View2: changing a team, adding or
 * removing a member, paging managers, and loading one worker's permissions. Each method builds an
 * ApiRequests observable and applies RxSchedulers.applySchedulers. It then subscribes an anonymous
 * observer that first hands its Disposable to the view and then maps the response to a view
 * callback. Every method except loadManagers shows loading before the request and dismisses it in
 * onComplete. The only state is the view passed to the constructor.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ManagerListResponse;
import com.solravio.jtg.bgt.entity.ProjectTeamModifyBean;
import com.solravio.jtg.bgt.entity.ProjectTeamPermissionResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Every call treats code 0 as success. On another code the server message goes to showToast.
 * Failures go to showError4, except in loadManagers, which uses showError.
 */
public class ProjectTeamPresenter {

    /**
     * Set once by the constructor and used from every response callback.
     */
    private ProjectTeamContract.View2 view;

    public ProjectTeamPresenter(ProjectTeamContract.View2 view) {
        this.view = view;
    }

    /**
     * The whole bean goes to modifyProjectTeam; none of its fields are checked here.
     */
    public void modifyTeam(ProjectTeamModifyBean bean) {
        view.showLoading();
        ApiRequests.modifyProjectTeam(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response leaves the view unchanged except for the dismissal in
                        // onComplete.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                view.onTeamModified();
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream, so onComplete and its dismissLoading do not
                        // run after it.
                        view.showError4(e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }

    /**
     * companyId and userUid go to deleteSubAdmin; code 0 is reported as a member added.
     */
    public void addMember(int companyId, String userUid) {
        view.showLoading();
        ApiRequests.deleteSubAdmin(companyId, userUid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // Only the code is read; nothing else from the response body is
                                // passed to the view.
                                view.onMemberAdded();
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError4(e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }

    /**
     * groupIndex and memberIndex are not sent; the closure carries them to onMemberRemoved. For
     * example, removeMember(id, 1, 3) deletes id on the server and, on code 0, calls
     * onMemberRemoved(1, 3).
     */
    public void removeMember(String id, int groupIndex, int memberIndex) {
        view.showLoading();
        ApiRequests.deleteUserProject(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                view.onMemberRemoved(groupIndex, memberIndex);
                            } else {
                                view.showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError4(e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }

    /**
     * Unlike the other methods, this shows no loading and its onComplete is empty, so it neither
     * opens nor closes a loading indicator. All four arguments go unchanged to getManagerList.
     */
    public void loadManagers(int pageNum, int pageSize, int status, String keyword) {
        ApiRequests.getManagerList(pageNum, pageSize, status, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<ManagerListResponse>() {
                    @Override
                    public void onNext(ManagerListResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                ManagerListResponse.DataBean data = response.getData();
                                // A code-0 response with null data produces no view call at all.
                                if (data != null) {
                                    view.showData(data.getRecords());
                                }
                            } else {
                                // Here a non-zero code goes to showError with a null Throwable
                                // instead of showToast, so the server message is not shown.
                                view.showError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }

    /**
     * Unlike the other calls, a null response or a non-zero code leads to showEmpty rather than
     * showToast.
     */
    public void loadPermissions(String projectJid, String workerJid) {
        view.showLoading();
        ApiRequests.getProjectTeamPermission(projectJid, workerJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<ProjectTeamPermissionResponse>() {
                    @Override
                    public void onNext(ProjectTeamPermissionResponse response) {
                        // Example: code 0 with two permission entries calls showPermissions and
                        // returns. Code 0 with an empty list, or code 1, falls through to
                        // showEmpty.
                        if (response != null && response.getCode() == 0) {
                            List<ProjectTeamPermissionResponse.DataBean> data = response.getData();
                            if (ListUtil.isNotEmpty(data)) {
                                // projectJid and workerJid are passed back with the data so the view
                                // knows which request it answers.
                                view.showPermissions(data, projectJid, workerJid);
                                // Returning here skips showEmpty, so exactly one of the two
                                // callbacks runs per response.
                                return;
                            }
                        }
                        view.showEmpty();
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed after either showPermissions or showEmpty, because
                        // onNext runs before onComplete.
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError4(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }
}
