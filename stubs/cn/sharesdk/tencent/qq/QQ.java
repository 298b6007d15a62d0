// Stand-in for cn.sharesdk.tencent.qq.QQ (ShareSDK platform for QQ, not served): its name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
