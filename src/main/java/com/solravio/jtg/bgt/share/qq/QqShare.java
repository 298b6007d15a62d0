package com.solravio.jtg.bgt.share.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.hjq.toast.ToastUtils;

/**
 * Shares to QQ through ShareSDK, after checking that QQ is installed.
 */
public class QqShare {

    private static final int SHARE_IMAGE = 2;

    private final PlatformActionListener listener;
    private final Platform platform;

    public QqShare(PlatformActionListener listener) {
        this.listener = listener;
        this.platform = ShareSDK.getPlatform(QQ.NAME);
    }

    public void shareImageUrl(String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(imageUrl);
        sp.setShareType(SHARE_IMAGE);
        platform.isClientValid(value -> {
            if (value != null && value) {
                platform.setPlatformActionListener(listener);
                platform.share(sp);
            } else {
                ToastUtils.show("您尚未安装QQ客户端，无法分享");
            }
        });
    }
}
