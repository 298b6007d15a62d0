/*
 * Loads a page of worker records from listJoinableWorkers and hands them to a
 * WorkerJoinContract.View2. loadWorkers subscribes through RxSchedulers.applySchedulers and gives
 * the view the Disposable. It forwards records only when a code-0 response carries non-null data
 * and records.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.WorkerCanJoinProjectResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class WorkerJoinPresenter {

    private WorkerJoinContract.View2 view;

    public WorkerJoinPresenter(WorkerJoinContract.View2 view) {
        this.view = view;
    }

    /**
     * The API takes these in a different order (workerJid, pageNum, pageSize, name); keep that
     * mapping if the parameters are reordered.
     */
    public void loadWorkers(int pageNum, int pageSize, String workerJid, String name) {
        ApiRequests.listJoinableWorkers(workerJid, pageNum, pageSize, name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<WorkerCanJoinProjectResponse>() {
                    @Override
                    public void onNext(WorkerCanJoinProjectResponse response) {
                        // A null response, non-zero code, null data or null records is dropped
                        // with no toast, error or empty state reaching the view.
                        if (response != null && response.getCode() == 0) {
                            WorkerCanJoinProjectResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
                                view.showWorkers(data.getRecords());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses loading even though loadWorkers never shows it; an error skips
                        // this and goes to showError.
                        view.dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }
}
