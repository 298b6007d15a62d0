/*
 * Handles the reply to a read request for one message row of MessageListFragment, identified by
 * the position captured when the row was tapped.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.MessageResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

class MessageReadCallback implements Observer<BaseResponse> {
    final MessageListFragment fragment;
    final int position;

    MessageReadCallback(MessageListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable2(d);
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        // On code 0 the row at position is marked read and redrawn, and the host activity's result
        // becomes RESULT_OK so the screen that started it can see that something changed. Other
        // codes, errors and completion change nothing.
        if (baseResponse.getCode() == 0) {
            MessageResponse.DataBean.RecordsBean item = fragment.getItem(position);
            item.setHasRead(1);
            fragment.adapter.notifyItemChanged(position);
            fragment.activity.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
