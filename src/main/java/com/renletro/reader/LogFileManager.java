/*
 * Lazily created single instance that forwards server setup and queries to ReaderServerManager and
 * uploads one day's log file; the setters return this so calls can be chained.
 */
package com.renletro.reader;

import java.io.File;


public class LogFileManager {

    private static LogFileManager instance;

    public static final int RESULT_OK = 0;

    public static final int RESULT_DISCONNECTED = -1;

    public static final int RESULT_SEND_FAILED = -2;
    public static final int RESULT_NO_READER = -3;

    /**
     * Upload result codes; readLogFile returns UPLOAD_FILE_NOT_FOUND itself and otherwise passes
     * on what uploadFile gives.
     */
    public static final int UPLOAD_NETWORK_ERROR = -1;
    public static final int UPLOAD_SERVER_ERROR = -2;
    public static final int UPLOAD_TIMEOUT = -3;
    public static final int UPLOAD_BAD_RESPONSE = -4;
    public static final int UPLOAD_IO_ERROR = -5;

    public static final int UPLOAD_SUCCESS = 0;

    public static final int UPLOAD_FILE_NOT_FOUND = -6;


    private LogFileManager() {
    }

    public static LogFileManager getInstance() {
        if (instance == null) {
            instance = new LogFileManager();
        }
        return instance;
    }


    public int getReaderVersion() {
        return ReaderServerManager.getInstance().fetchServers();
    }

    public LogFileManager setKeyPair(String keyIndex, String keyData) {
        ReaderServerManager.getInstance().setCredentials(keyIndex, keyData);
        return this;
    }


    public LogFileManager setKeyValue(String deviceType, int deviceAddress) {
        ReaderServerManager.getInstance().setServerAddress(deviceType, deviceAddress);
        return this;
    }
    /**
     * 把日志文件上传到服务器
     *
     * @param date
     * @return
     */
    public int readLogFile(String date) {
        // 日志文件目录
        File logFileDir = new File(LogUtil.getExternalLogDir() + File.separator + "acmecorp" + File.separator
                + "btreader" + File.separator + "logs");
        // 日志文件
        File logFile = new File(logFileDir, "btreader_log-" + date + ".txt");
        // The file name is built as btreader_log- plus date plus .txt in the logs folder under the
        // external log directory, with date inserted as given; a missing file gives -6 without any
        // upload.
        if(!logFile.exists()) {
            return LogFileManager.UPLOAD_FILE_NOT_FOUND;
        }
        return ReaderServerManager.getInstance().uploadFile(logFile);
    }


}
