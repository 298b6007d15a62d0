/*
 * Handles the server reply to a published notice. On code 0 it shows a success toast, posts an
 * Event, and then either returns RESULT_OK and closes the form or reopens it empty, depending on
 * needFinish. Any other code shows the server message and leaves the form as it is, and a null
 * reply is ignored.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.helper.EventBusHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PublishCallback implements Observer<BaseResponse<Object>> {
    final IssueNoticeActivity activity;
    final boolean needFinish;

    PublishCallback(IssueNoticeActivity activity, boolean needFinish) {
        this.activity = activity;
        this.needFinish = needFinish;
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (response == null) {
            return;
        }
        if (response.getCode() == 0) {
            activity.showToast("通知单发布成功");
            EventBusHelper.post(new Event(8));
            if (needFinish) {
                // The flow selection and the safety screen close or reload on this result.
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.restartActivity();
            }
            return;
        }
        activity.showToast(response.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        activity.showError(e);
    }

    @Override
    public void onComplete() {
        // Ends the loading indicator that publish_aroundBody0 turned on.
        activity.dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable2(d);
    }
}
