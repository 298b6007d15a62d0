package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.EnableAuthorizationCodeResponse;
import com.solravio.jtg.bgt.entity.ProjectListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the project list: loads a page of projects, deletes or unbinds one, lists the
 * authorization codes of an area and binds one to a project, reporting to
 * ProjectSelectContract.View2.
 */
public class StructurePresenter {

    ProjectSelectContract.View2 view;

    public StructurePresenter(ProjectSelectContract.View2 view) {
        this.view = view;
    }

    /**
     * status -1 lists every project.
     */
    public void loadProjects(int page, int pageSize, String keyword, int status) {
        ApiRequests.getProjectList(keyword, page, pageSize, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(ProjectListResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0 && result.getData() != null) {
                                view.showProject(result.getData());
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
     * Removes the project from the user's list: the server deletes a project the user created
     * (optBtn DELETE) and unbinds one an administrator assigned (optBtn UNBIND). On success optBtn
     * is handed back through showTotal.
     */
    public void verify(String jid, int optBtn) {
        view.showLoading();
        ApiRequests.deleteProject(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BooleanResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                view.showTotal(optBtn);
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
     * The usable authorization codes of an area; an empty list is passed on too.
     */
    public void loadAuthorizationCodes(String areaCode) {
        view.showLoading();
        ApiRequests.enableAuthorizationCode(areaCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<EnableAuthorizationCodeResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(EnableAuthorizationCodeResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                view.showAuthorizationCodes(result.getData());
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
     * Binds the authorization code to the project; success goes to showNoData.
     */
    public void submit(String projectJid, String authorizationCode) {
        view.showLoading();
        ApiRequests.bindAuthCode(projectJid, authorizationCode)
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
                                view.showNoData();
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
}
