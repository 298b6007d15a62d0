/*
 * Loads the sub-company list and saves a project through ApiRequests.updateProject, reporting to a
 * SubCompanyContract.View2. Both methods show loading first, register their disposables, dismiss
 * loading in onComplete and send transport errors to showError. Failures reported by the server go
 * to showToast with the server message. A null response ends a request without any callback other
 * than dismissLoading.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.ProjectBean;
import com.solravio.jtg.bgt.entity.SubCompanyResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SubCompanyPresenter {

    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * the view.
     */
    SubCompanyContract.View2 view;

    public SubCompanyPresenter(SubCompanyContract.View2 view) {
        this.view = view;
    }

    /**
     * Code 0 passes the list on as it is, null included. Other codes go to showToast.
     */
    public void loadSubCompanies() {
        view.showLoading();
        ApiRequests.getSubCompanyList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SubCompanyResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(SubCompanyResponse result) {
                        // A null response shows nothing. onComplete still dismisses the loading.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                view.showSubCompanies(result.getData());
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
     * type is forwarded unchanged to updateProject. This class does not check its value.
     */
    public void saveSubCompany(ProjectBean projectBean, int type) {
        view.showLoading();
        ApiRequests.updateProject(projectBean, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BooleanResponse result) {
                        if (result != null) {
                            // Success needs both code 0 and a true data flag. Code 0 with a false
                            // flag still goes to showToast with the server message.
                            if (result.getCode() == 0 && result.isData()) {
                                view.onSubCompanySaved();
                            } else {
                                view.showToast(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so dismissLoading is not
                        // called after a failed save.
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                });
    }
}
