package com.solravio.jtg.bgt.ui.structure;

import com.solravio.calendar.constant.DictKeys;
import com.solravio.jtg.bgt.entity.AddWorkerResponse;
import com.solravio.jtg.bgt.entity.DictTypeResponse;
import com.solravio.jtg.bgt.entity.ManageTypeResponse;
import com.solravio.jtg.bgt.entity.WorkerBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the worker form: loads its dictionaries and adds the worker, reporting to a
 * WorkerDictContract.WorkerDictView.
 */
public class WorkerPresenter {

    WorkerDictContract.WorkerDictView view;

    public WorkerPresenter(WorkerDictContract.WorkerDictView view) {
        this.view = view;
    }

    /**
     * Dictionary callback: a dictionary with code 0 and a non-empty list goes to the view, any
     * other code shows the server message.
     */
    private interface DictConsumer {
        void accept(List<DictTypeResponse.DataBean> types);
    }

    private void loadDict(String type, DictConsumer consumer) {
        ApiRequests.getDictType(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(DictTypeResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                if (ListUtil.isNotEmpty(result.getData())) {
                                    consumer.accept(result.getData());
                                }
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
                    }
                });
    }

    public void loadEduTypes() {
        loadDict(DictKeys.GB_EDU_LEVEL_TYPE, view::showEduTypes);
    }

    public void loadPoliticsTypes() {
        loadDict(DictKeys.GB_POLITICS_TYPE, view::showPoliticsTypes);
    }

    /**
     * Worker categories (the manage-role row depends on the chosen one).
     */
    public void loadWorkersTypes() {
        loadDict(DictKeys.ZZBZ_WORKERS_TYPE, view::showWorkersTypes);
    }

    /**
     * Work types; click tells the view to open the picker once they are loaded.
     */
    public void loadOccupyTypes(boolean click) {
        loadDict(DictKeys.GB_OCCUPY_TYPE, types -> view.showOccupyTypes(types, click));
    }

    /**
     * Manage roles offered by the participating unit (corpCode) in the project.
     */
    public void loadManageTypes(String projectId, String corpCode) {
        view.showLoading();
        ApiRequests.getManageTypeByCorp(projectId, corpCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ManageTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(ManageTypeResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                if (ListUtil.isNotEmpty(result.getData())) {
                                    view.showManageTypes(result.getData());
                                }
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
     * Code 0 hands the new worker's id (the response data) to showWorkerAdded; any other code
     * goes to showErrorCode. Both view methods dismiss the loading themselves.
     */
    public void addWorker(WorkerBean workerBean) {
        view.showLoading();
        ApiRequests.addWorker(workerBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AddWorkerResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(AddWorkerResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                Object data = result.getData();
                                view.showWorkerAdded(data == null ? null : String.valueOf(data));
                            } else {
                                view.showErrorCode(result.getCode(), result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
