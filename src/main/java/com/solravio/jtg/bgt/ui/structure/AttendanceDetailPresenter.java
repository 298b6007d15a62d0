package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.AttendanceDetailResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;

public class AttendanceDetailPresenter {

    private AttendanceContract2.View2 view;

    public AttendanceDetailPresenter(AttendanceContract2.View2 view) {
        this.view = view;
    }

    @NonNull
    private Observer<AttendanceDetailResponse> createDetailObserver() {
        return new Observer<AttendanceDetailResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                view.addDisposable2(disposable);
            }

            @Override
            public void onNext(AttendanceDetailResponse result) {
                if (result.isResult()) {
                    view.showAttendanceDetail(result.getData());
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
        };
    }
}
