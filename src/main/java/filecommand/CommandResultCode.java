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
     * Maps a raw int, not an enum constant, so its cases must stay in step with the codes above.
     * An unknown code keeps its number, e.g. 7 gives "未知错误(7)".
     */
    public static String getResultDesc(int resultCode) {
        String str;
        switch (resultCode) {
            case 0:
                str = "成功";
                break;
            case 1:
                str = "文件系统错误";
                break;
            case 2:
                str = "内容长度超限";
                break;
            default:
                str = "未知错误(" + resultCode + ")";
                break;
        }
        return str;
    }

    public int getResultCode() {
        return resultCode;
    }
}
