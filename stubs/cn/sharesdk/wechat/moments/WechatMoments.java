// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK platform for WeChat Moments, not served): its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
