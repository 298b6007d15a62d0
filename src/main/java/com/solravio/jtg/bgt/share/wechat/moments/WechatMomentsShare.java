/*
 * Builds ShareSDK share parameters for WeChat Moments and hands each set to one shared platform
 * object, but only after an asynchronous check that the WeChat client is installed. Each public
 * method fills a fresh Platform.ShareParams from ShareConfig values read at call time or from its
 * own arguments, sets a share type and calls shareWithClientCheck. Methods without a listener
 * argument report to the listener given to the constructor, and those with one use the argument
 * instead. Every share that passes the check replaces the platform's action listener, so the most
 * recent share decides where callbacks go.
 */
package com.solravio.jtg.bgt.share.wechat.moments;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.solravio.jtg.bgt.share.ShareConfig;

public class WechatMomentsShare {

    /**
     * Listener from the constructor, used by the methods that take no listener of their own; no
     * null check is made on it.
     */
    private PlatformActionListener listener;
    /**
     * Looked up once by name in the constructor and reused for every share, so all shares from one
     * instance go through the same Platform and its single action-listener slot.
     */
    private final Platform platform;

    public WechatMomentsShare(PlatformActionListener listener) {
        this.listener = listener;
        this.platform = ShareSDK.getPlatform(WechatMoments.NAME);
    }

    /**
     * 在执行分享前检测是否安装客户端
     */
    private void shareWithClientCheck(Platform.ShareParams sp, final PlatformActionListener listener) {
        // The client check answers through a callback, so the share happens later rather than
        // before this method returns; callers learn the outcome only from the listener or from the
        // toast.
        platform.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean value) {
                // A null answer is treated like false, so an undetermined check also ends in the
                // not-installed toast instead of a share.
                if (value != null && value) {
                    // Set right before share so this request's callbacks reach the listener passed
                    // in; it overwrites whatever listener an earlier share left on the same
                    // platform.
                    platform.setPlatformActionListener(listener);
                    platform.share(sp);
                } else {
                    // The toast tells the user the WeChat client is not installed, and no listener
                    // callback fires on this branch.
                    ToastUtils.show("您尚未安装微信客户端，无法分享");
                }
            }
        });
    }


    /**
     * Uses the listener argument, not the field. The image is the configured local image path when
     * ShareConfig has one, otherwise a fixed remote image URL.
     */
    public void shareTextAndImage(PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        if (ShareConfig.getInstance(MobSDK.getContext()).getImagePath() == null) {
            sp.setImageUrl("http://pic28.photophoto.cn/20130818/0020033143720852_b.jpg");
        } else {
            sp.setImagePath(ShareConfig.getInstance(MobSDK.getContext()).getImagePath());
        }
        sp.setShareType(2);
        shareWithClientCheck(sp, listener);
    }

    /**
     * 分享图片
     */
    public void shareImageUrl(String imgUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Only the caller's image URL is set, with no text or title, and it goes to ShareSDK
        // unchanged.
        sp.setImageUrl(imgUrl);
        sp.setShareType(2);

        shareWithClientCheck(sp, listener);
    }

    /**
     * 分享图片
     */
    public void shareImageData(Bitmap imgBitmap) {
        Platform.ShareParams sp = new Platform.ShareParams();

        // The caller's bitmap is the only content, with the same share type 2 as the URL and path
        // variants.
        sp.setImageData(imgBitmap);
        sp.setShareType(2);

        shareWithClientCheck(sp, listener);
    }

    /**
     * Local-file counterpart of shareImageUrl; the path is passed on without checking that the
     * file exists.
     */
    public void shareImagePath(String imgPath) {
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setImagePath(imgPath);
        sp.setShareType(2);

        shareWithClientCheck(sp, listener);
    }


    /**
     * 分享网页
     */
    public void shareWebpage() {
        Platform.ShareParams sp = new Platform.ShareParams();

        // Title, text and link come from ShareConfig, and the link is its web URL; the image
        // follows the same local-path-or-fixed-URL fallback as shareTextAndImage.
        sp.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        sp.setTitle(ShareConfig.getInstance(MobSDK.getContext()).getTitle());
        if (ShareConfig.getInstance(MobSDK.getContext()).getImagePath() == null) {
            sp.setImageUrl("http://pic28.photophoto.cn/20130818/0020033143720852_b.jpg");
        } else {
            sp.setImagePath(ShareConfig.getInstance(MobSDK.getContext()).getImagePath());
        }
        sp.setUrl(ShareConfig.getInstance(MobSDK.getContext()).getWebUrl());
        sp.setShareType(4);

        shareWithClientCheck(sp, listener);
    }


    /**
     * 分享音乐
     */
    public void shareMusic(PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        sp.setTitle(ShareConfig.getInstance(MobSDK.getContext()).getTitle());
        // Image path and image URL are both set from ShareConfig with no fallback, so either may
        // be null. The link takes the link URL and the music URL takes the web URL.
        sp.setImagePath(ShareConfig.getInstance(MobSDK.getContext()).getImagePath());
        sp.setImageUrl(ShareConfig.getInstance(MobSDK.getContext()).getImageUrl());
        sp.setUrl(ShareConfig.getInstance(MobSDK.getContext()).getLinkUrl());
        sp.setMusicUrl(ShareConfig.getInstance(MobSDK.getContext()).getWebUrl());
        sp.setShareType(5);
        shareWithClientCheck(sp, listener);
    }

    /**
     * 分享文字
     */
    public void shareTextOnly() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        sp.setTitle(ShareConfig.getInstance(MobSDK.getContext()).getTitle());
        // shareTextOnly and shareTextWithListener build identical parameters and differ only in
        // which listener receives the result.
        sp.setShareType(1);
        shareWithClientCheck(sp, listener);
    }

    /**
     * 分享文字
     */
    public void shareTextWithListener(PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        sp.setTitle(ShareConfig.getInstance(MobSDK.getContext()).getTitle());
        sp.setShareType(1);
        shareWithClientCheck(sp, listener);
    }

    /**
     * 视频分享选项1：分享视频链接
     */
    public void shareVideoWithLink() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        shareParams.setTitle(ShareConfig.getInstance(MobSDK.getContext()).getTitle());
        // The link is a fixed video address, not a ShareConfig value.
        shareParams.setUrl("https://cdn-static-oss.mob.com/video/ShareSDK.mp4");
        if (ShareConfig.getInstance(MobSDK.getContext()).getImagePath() == null) {
            shareParams.setImageUrl("http://pic28.photophoto.cn/20130818/0020033143720852_b.jpg");
        } else {
            shareParams.setImagePath(ShareConfig.getInstance(MobSDK.getContext()).getImagePath());
        }
        shareParams.setImagePath(ShareConfig.getInstance(MobSDK.getContext()).getImagePath());
        shareParams.setShareType(6);
        shareWithClientCheck(shareParams, listener);
    }

    /**
     * 视频分享选项2：分享视频文件
     */
    public void shareVideoFile(PlatformActionListener listener) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // File path, text and title come from ShareConfig, but the link is fixed; results go to
        // the listener argument.
        shareParams.setFilePath(ShareConfig.getInstance(MobSDK.getContext()).getFilePath());
        shareParams.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        shareParams.setTitle(ShareConfig.getInstance(MobSDK.getContext()).getTitle());
        shareParams.setUrl("http://www.mob.com/video/ShareSDK.mp4");
        shareParams.setShareType(6);
        shareWithClientCheck(shareParams, listener);
    }

    /**
     * 文件分享
     */
    public void shareFileWithImage() {
        // Combines the configured file path, bitmap and image path with a fixed link under share
        // type 4; results go to the constructor's listener.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setFilePath(ShareConfig.getInstance(MobSDK.getContext()).getFilePath());
        shareParams.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        shareParams.setTitle(ShareConfig.getInstance(MobSDK.getContext()).getTitle());
        shareParams.setUrl("http://m.93lj.com/sharelink/");
        shareParams.setImageData(ShareConfig.getInstance(MobSDK.getContext()).getImageBitmap());
        shareParams.setImagePath(ShareConfig.getInstance(MobSDK.getContext()).getImagePath());
        shareParams.setShareType(4);
        shareWithClientCheck(shareParams, listener);
    }

    /**
     * 文件分享
     */
    public void shareFile(PlatformActionListener listener) {
        // Same parameters as shareFileWithImage, except that the link is ShareConfig's link URL
        // and results go to the listener argument.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setFilePath(ShareConfig.getInstance(MobSDK.getContext()).getFilePath());
        shareParams.setText(ShareConfig.getInstance(MobSDK.getContext()).getText());
        shareParams.setTitle(ShareConfig.getInstance(MobSDK.getContext()).getTitle());
        shareParams.setUrl(ShareConfig.getInstance(MobSDK.getContext()).getLinkUrl());
        shareParams.setImageData(ShareConfig.getInstance(MobSDK.getContext()).getImageBitmap());
        shareParams.setImagePath(ShareConfig.getInstance(MobSDK.getContext()).getImagePath());
        shareParams.setShareType(4);
        shareWithClientCheck(shareParams, listener);
    }

    /**
     * 应用分享
     */
    public void shareAppWithImageData(String url, String title, String text, Bitmap bitmap) {
        // Every value comes from the arguments rather than ShareConfig, and the bitmap is the only
        // image source.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(text);
        shareParams.setTitle(title);
        shareParams.setUrl(url);
        shareParams.setImageData(bitmap);
        shareParams.setShareType(4);
        shareWithClientCheck(shareParams, listener);
    }

    /**
     * 应用分享
     *
     * @param url      链接地址
     * @param title    标题
     * @param text     描述
     * @param imageUrl 图片路径
     */
    public void shareAppWithImageUrl(String url, String title, String text, String imageUrl) {
        // Same as shareAppWithImageData, but the image is given as a URL string.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(text);
        shareParams.setTitle(title);
        shareParams.setUrl(url);
        shareParams.setImageUrl(imageUrl);
        shareParams.setShareType(4);
        shareWithClientCheck(shareParams, listener);
    }
}
