/*
 * Holds a single logging session. init picks and creates a log folder, records the process id and
 * stores the reader callback. start2 launches a LogcatReader that appends matching logcat lines to
 * logBuffer, stop ends it, and upload sends the buffer through LogUploadTask.
 */
package com.renletro.logging;

import android.content.Context;
import android.os.Environment;

import com.renletro.reader.EventLog;
import com.renletro.reader.ReaderInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public enum LogcatHelper {
	INSTANCSE;

	private static String logDir;
	private int pid;
	private LogcatReader logcatThread = null;
	public String logBuffer;
	public boolean uploadEnabled = false;
	ReaderInfo callback;
	private String tag = "LogcatHelper";

	public void start2() {
		if (logcatThread == null) {
			logcatThread = new LogcatReader(this, String.valueOf(pid), logDir);
		}

		// A Thread can be started only once, so calling start2 again before stop hits
		// IllegalThreadStateException, which is only logged.
		try {
			logcatThread.start();
		} catch (IllegalThreadStateException itse) {
			EventLog.infoTagged(tag, "LogThread already started");
		}
	}

	public void init(Context context, ReaderInfo callback) {

		logDir = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED) ? Environment
				.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Sunrise" :
				context.getFilesDir().getAbsolutePath() + File.separator + "Sunrise";
		File file = new File(logDir);
		if(!file.exists()){
			file.mkdirs();
		}
		pid = android.os.Process.myPid();
		this.callback = callback;
	}

	public void stop() {
		if (logcatThread != null) {
			logcatThread.stopReading();
			// Dropping the reference lets the next start2 create a fresh reader, whose constructor
			// empties logBuffer.
			logcatThread = null;
		}
	}


	public String currentTimestamp() {
		SimpleDateFormat df = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss:SSS");// 设置日期格式
		return df.format(new Date(System.currentTimeMillis()));// 获取当前系统时间
	}

	public void upload() {
		(new Thread(new LogUploadTask(this))).start();
	}

}
