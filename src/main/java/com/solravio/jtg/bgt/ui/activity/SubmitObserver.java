/*
 * Handles the submit response for QsafeTaskFillActivity. Code 0 shows a toast, sets RESULT_OK and
 * finishes the screen; other codes toast the server message and keep it open. Its subscription
 * joins the activity's disposables, and completion dismisses the loading indicator shown by
 * submitTask.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;

import com.solravio.jtg.bgt.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubmitObserver implements Observer<BaseResponse> {

    final QsafeTaskFillActivity activity;

    SubmitObserver(QsafeTaskFillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable2(d);
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.getCode() == 0) {
            activity.showToast("提交成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(response.getMsg());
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
