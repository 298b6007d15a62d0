/*
 * Outcomes of a file write, each with a Chinese message that toString returns in place of the
 * constant name.
 */
package filecommand;

public enum WriteStatus {
    CMD_SUCCESS("写入成功"), CMD_FILENUM_EXCEED("文件数已满，建立文件失败"), CMD_OFFSET_EXCEED("写入偏移量超出文件限制(越界)"), CMD_WRITE_FAILED("写入失败"), CMD_FILENAME_EXCEED("文件名超过 12 个字节");

    private String description;
    WriteStatus(String description) {
        this.description = description;
    }
    @Override
    public String toString() {
        return this.description;
    }
}
