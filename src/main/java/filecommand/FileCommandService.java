package filecommand;

import device2.TerminalInfo;

/**
 * Contract for file commands on a terminal, extending TerminalInfo. It creates, writes, reads,
 * verifies and sizes named files, and reports results as enum codes, raw bytes or result objects.
 */
public interface FileCommandService extends TerminalInfo {

    /**
     * 建立文件
     */
    CommandResultCode createFile(String filename, byte[] data);

    /**
     * 写文件
     */
    CommandResultCode writeFile(String filename, int m, String t, String hash, byte[] s);


    /**
     * 读文件
     */
    byte[] readBytes(String filename, int m, String t, String hash);

    /**
     * 读文件
     */
    FileReadResult readFile(String filename, int m, int s);
    /**
     * 验证文件
     */
    boolean verifyRange(String filename, int m, int s, int g1, int g2, int g3);

    /**
     * 取得文件大小
     */
    int queryFileSize(String filename);

    /**
     * Unlike writeFile, reports its outcome as a WriteResult holding a WriteStatus rather than a
     * CommandResultCode.
     */
    WriteResult writeBytes(String o, int i, byte[] bytes);
}
