/*
 * Outcomes of a file read, each carrying a Chinese message that toString returns in place of the
 * constant name.
 */
package filecommand;

public enum FileReadStatus {
    CMD_SUCCESS("读文件成功"),
    CMD_FILE_NOT_EXIST("无对应的文件"),
    CMD_FILENAME_EXCEED("文件名超过 12 个字节"),
    CMD_OFFSET_EXCEED("偏移量超过文件大小(越界)"),
    CMD_READFILE_FAILED("读文件失败");

    private String description;

    FileReadStatus(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
