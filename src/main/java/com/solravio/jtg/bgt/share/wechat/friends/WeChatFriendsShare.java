package com.solravio.jtg.bgt.share.wechat.friends;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hjq.toast.ToastUtils;

/**
 * Shares to a WeChat friend through ShareSDK, after checking that WeChat is installed.
 */
public class WeChatFriendsShare {

    private static final int SHARE_TEXT = 1;
    private static final int SHARE_IMAGE = 2;
    private static final int SHARE_WEBPAGE = 4;

    private final PlatformActionListener listener;
    private final Platform platform;

    public WeChatFriendsShare(PlatformActionListener listener) {
        this.listener = listener;
        this.platform = ShareSDK.getPlatform(Wechat.NAME);
    }

    private void shareWithClientCheck(Platform.ShareParams sp) {
        platform.isClientValid(value -> {
            if (value != null && value) {
                platform.setPlatformActionListener(listener);
                platform.share(sp);
            } else {
                ToastUtils.show("您尚未安装微信客户端，无法分享");
            }
        });
    }

    /** Plain text. */
    public void share(String text) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        sp.setShareType(SHARE_TEXT);
        shareWithClientCheck(sp);
    }

    /** A web page with title, description and thumbnail. */
    public void share(String url, String title, String text, Bitmap thumb) {
        shareWebPage(url, title, text, thumb);
    }

    public void shareWebPage(String url, String title, String text, Bitmap thumb) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setUrl(url);
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageData(thumb);
        sp.setShareType(SHARE_WEBPAGE);
        shareWithClientCheck(sp);
    }

    public void shareImageUrl(String imageUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(imageUrl);
        sp.setShareType(SHARE_IMAGE);
        shareWithClientCheck(sp);
    }
}
