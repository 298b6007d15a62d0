/*
 * Reports the outcome of an audit request to the detail screen. A zero response code shows a
 * success toast, sets RESULT_OK and closes the screen; any other code shows the server's message;
 * errors and completion go to the activity's error and loading helpers.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;

import com.solravio.jtg.bgt.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DealResultObserver implements Observer<BaseResponse<Object>> {

    final TemporarySalaryDetailActivity activity;

    DealResultObserver(TemporarySalaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable2(d);
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (response != null) {
            // Zero is the only success code, and only success sets a result for the caller.
            if (response.getCode() == 0) {
                activity.showToast("处理成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.showError(e);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
