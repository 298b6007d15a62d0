// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK, not served): hands out the share platforms by
// name (WechatMoments.NAME, Wechat.NAME, QQ.NAME).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
