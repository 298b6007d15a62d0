/*
 * Handles the app upgrade check started from SettingActivity. A newer server version opens an
 * update dialog; otherwise it shows a no-update toast. Either way it hides the loading indicator.
 */
package com.solravio.jtg.bgt.ui.activity;

import com.solravio.jtg.bgt.entity.VersionCheckResponse;
import com.solravio.jtg.bgt.ui.dialog.UploadDialog;
import com.solravio.jtg.bgt.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Package-private and bound to SettingActivity, whose addDisposable2, showToast, showError and
 * dismissLoading it calls.
 */
class VersionCheckObserver implements Observer<VersionCheckResponse> {

    final SettingActivity activity;

    VersionCheckObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable2(d);
    }

    @Override
    public void onNext(VersionCheckResponse response) {
        boolean hasNewVersion = false;
        if (response != null && response.getCode() == 0) {
            VersionCheckResponse.DataBean data = response.getData();
            // Compares integer version codes, so an equal server version counts as no update; the
            // dialog gets the download URL, MD5, notes and force flag.
            if (data != null && data.getVersionCode() > AppUtils.getVersionCode()) {
                hasNewVersion = true;
                new UploadDialog.UploadDialogBuilder(activity).setUpdateContent(data.getOntent())
                        .setDownloadUrl(data.getApkUrl())
                        .setFileMd5(data.getFileMd5())
                        .setForceUpdate(data.isHasForceUpdate())
                        .setVersion(data.getVersion()).show();
            }
        }

        // A failed code, null data or an older or equal version all reach this toast.
        if (!hasNewVersion) {
            activity.showToast("没有更新版本");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Hides loading here as well, because onComplete does not run after an error.
        activity.dismissLoading();
        activity.showError(e);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
