/*
 * Uploads a photo file through OssUploader, stores its URL on an AttendMachineBean, then runs two
 * requests in sequence: an image check via ApiRequests.uploadImage and, when that allows it, the
 * attendance check itself. The chain starts at uploadAvatarAndSubmit, whose success callback calls
 * submitAttendMachine, which in turn calls checkAttendance with the same bean. That one bean
 * object is changed along the way (image URL, source type, type), so each step sees the fields set
 * by the step before. Every subscription hands its Disposable to view.addDisposable2, and all
 * results, messages and errors go to the one view given to the constructor.
 */
package com.solravio.jtg.bgt.ui.structure;

import com.solravio.jtg.bgt.entity.AttendMachineBean;
import com.solravio.jtg.bgt.entity.AttendanceCheckingResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AttendMachinePresenter {

    /**
     * Receives loading state, messages, errors and results from all three steps of the chain.
     */
    private AttendanceContract.AttendanceView view;

    public AttendMachinePresenter(AttendanceContract.AttendanceView view) {
        this.view = view;
    }

    /**
     * Private step of the chain, reached only from the upload success callback. It sends jid and
     * the bean's project jid. The response code decides the bean's type before checkAttendance is
     * called. A null response does nothing.
     */
    private void submitAttendMachine(String jid, AttendMachineBean bean) {
        view.showLoading();
        ApiRequests.uploadImage(jid, bean.getProjectJid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                // Code 0 clears the type to null and code 2 sets it to 1. Both
                                // then send the same bean on to checkAttendance, so the type set
                                // here is part of that request.
                                bean.setType(null);
                                checkAttendance(bean);
                            } else if (result.getCode() == 2) {
                                bean.setType(1);
                                checkAttendance(bean);
                            } else {
                                view.showMessage(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, never both. So
                        // on this path dismissLoading in onComplete is not reached.
                        view.showError(e);
                        view.showCheckFailed();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Public, so it can also be called directly with a bean that skipped the upload steps. Code 0
     * passes the response data to showAttendanceChecking, and any other code shows the server
     * message.
     */
    public void checkAttendance(AttendMachineBean bean) {
        // Called again when the chain comes from submitAttendMachine, so showLoading is requested
        // a second time for the second request.
        view.showLoading();
        ApiRequests.checkAttendanceMachine(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendanceCheckingResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(AttendanceCheckingResponse result) {
                        if (result.getCode() == 0) {
                            view.showAttendanceChecking(result.getData());
                        } else {
                            view.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                        view.showCheckFailed();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();

                    }
                });
    }

    /**
     * Builds the upload parameters from the file and the bean's project jid, then starts the
     * upload. The remaining steps run from the callback.
     */
    public void uploadAvatarAndSubmit(File file, String jid, AttendMachineBean bean) {
        FileUploadParam param = new FileUploadParam();
        param.file = file;
        // String.format("%s.jpg", "avatar") always yields "avatar.jpg", so every upload uses the
        // same file name whatever the source file is called.
        param.filename = String.format("%s.jpg", "avatar");
        param.model = "avatar";
        param.projectJid = bean.getProjectJid();

        OssUploader ossUploader = new OssUploader();
        ossUploader.upload(param, new OssUploader.OssUploadCallback() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.addDisposable2(disposable);
            }

            @Override
            public void onSuccess(OssUploadBean result) {
                // The suffix URL from the upload result becomes the bean's image URL. The source
                // type is fixed at 12 before the bean is submitted.
                String avatarUrl = result.getSuffixUrl();
                bean.setImgUrl(avatarUrl);
                bean.setAttendSourceType(12);
                submitAttendMachine(jid, bean);
                // Runs right after submitAttendMachine returns, which is after that method has
                // already called showLoading and subscribed to its request.
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // An upload error ends the flow here: neither submitAttendMachine nor
                // checkAttendance runs.
                view.showError(e);
                view.showCheckFailed();
            }

            @Override
            public void onStart() {
                // Loading for the upload phase comes from this callback, not from
                // uploadAvatarAndSubmit itself.
                view.showLoading();
            }
        });
    }

    public void onEmptyResult(int code, String msg) {

    }

    public void onEmptyAction(String jid, String text, int Type) {

    }

}
