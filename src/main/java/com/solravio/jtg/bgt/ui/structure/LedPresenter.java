/*
 * Loads one page of LEDs for a project and passes the response data to a LedContract.View2.
 * loadLeds shows no loading itself but dismisses it on completion, and it hands the Disposable to
 * the view when the subscription starts.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.LedResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class LedPresenter {

    private LedContract.View2 view;

    public LedPresenter(LedContract.View2 view) {
        this.view = view;
    }

    /**
     * pageNum and pageSize go unchanged to ApiRequests.listLeds, so any paging base or limit is
     * whatever that call expects.
     */
    public void loadLeds(String projectJid, int pageNum, int pageSize) {
        ApiRequests.listLeds(projectJid, pageNum, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.Observer<LedResponse>() {
                    @Override
                    public void onNext(LedResponse response) {
                        // Data is passed on for every response, whatever its code.
                        view.showLeds(response.getData());
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable2(d);
                    }
                });
    }

    public void reset(String key) {
    }
}
