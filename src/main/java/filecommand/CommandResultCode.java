/*
 * Result codes for file commands, each holding a fixed integer from 0 to 2, with a lookup from
 * that integer to a description.
 */
package filecommand;

public enum CommandResultCode {
    CMD_SUCCESS(0),
    CMD_SYSTEM_FAILED(1),
    CMD_CONTENT_EXCEED(2),
    ;

    private int resultCode;

    CommandResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Takes a raw integer rather than a constant, so any value gets a description; codes outside 0
     * to 2 fall through to text that embeds the number, e.g. 7 gives 未知错误(7).
     */
    public static String getResultDesc(int resultCode) {
        String desc;
        switch (resultCode) {
            case 0:
                desc = "成功";
                break;
            case 1:
                desc = "文件系统错误";
                break;
            case 2:
                desc = "内容长度超限";
                break;
            default:
                desc = "未知错误(" + resultCode + ")";
                break;
        }
        return desc;
    }

    public int getResultCode() {
        return resultCode;
    }
}
