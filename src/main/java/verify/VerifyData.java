/*
 * Carries verification values, joins nine of them with "##" into a sign source, and can null the
 * sensitive card and amount fields. type and printStr are not part of the sign source, while
 * toString prints every field.
 */
package verify;

public class VerifyData {
    public int type;
    public String sdkVersion;
    public String apVersion;
    public String appName;
    public String appVersion;
    public String appPackageName;
    public String amt;
    public String time;
    public String cardType;
    public String cardNo;
    public String printStr;

    // 拼接的字段串, 格式如下：
    public String buildSignSource(){
        //apVersion##sdkVersion##appVersion##appPackageName##appName##
        //amt##time##cardType##cardNo
        return  apVersion +"##" +
                sdkVersion +"##" +
                appVersion + "##" +
                appPackageName + "##" +
                appName +"##" +
                amt + "##" +
                time +"##"+
                cardType +"##" +
                cardNo;
    }

    // 清空敏感属性
    public void clearSensitiveFields(){
        // After this, buildSignSource writes the text "null" in place of amt, time, cardType and
        // cardNo.
        amt = null;
        time = null;
        cardType = null;
        cardNo = null;
        printStr = null;
    }

    @Override
    public String toString() {
        // Prints cardNo and printStr as they are unless clearSensitiveFields ran first.
        return "verifyData [type=" + type + ", apVersion="+apVersion+", sdkVersion=" + sdkVersion +", appVersion="+appVersion+", appPackageName=" + appPackageName +", appName="+appName+", amt=" + amt +", time="+time+", cardType="+cardType+ ", cardNo=" + cardNo
                        + ", printStr=" + printStr + "]";
    }
}
