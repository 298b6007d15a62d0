/*
 * Handles the result of the save-then-update chain. On code 0 it posts event 1, shows success,
 * writes the final address, coordinates and type back into the intent, returns RESULT_OK and
 * leaves; on any other code it shows the server message. Loading is dismissed only on completion,
 * and errors go to showError.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.util.Log;

import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.helper.EventBusHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SaveObserver implements Observer<BaseResponse> {
    /**
     * Held so the observer can use the screen's loading, toast and disposable helpers.
     */
    final DrawExclusionAreaActivity owner;

    SaveObserver(DrawExclusionAreaActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.addDisposable2(d);
    }

    @Override
    public void onNext(BaseResponse response) {
        Log.d("DrawExclusionAreaActivi", "onNext() called with: response = [" + Thread.currentThread().getName() + "]");
        if (response.getCode() == 0) {
            EventBusHelper.post(new Event(1));
            owner.showToast("操作成功");
            owner.getIntent().putExtra("project_addr", owner.mAddress);
            owner.getIntent().putExtra("lat", owner.mLatitude);
            owner.getIntent().putExtra("lng", owner.mLongitude);
            owner.getIntent().putExtra("projectCoordType", owner.mCoordType);
            owner.setResult(Activity.RESULT_OK, owner.getIntent());
            // This also clears the shared worker list through onBackPressed.
            owner.onBackPressed();
        } else {
            owner.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.showError(e);
    }

    @Override
    public void onComplete() {
        owner.dismissLoading();
    }
}
