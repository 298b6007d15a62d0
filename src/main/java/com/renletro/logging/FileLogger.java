/*
 * Queues log entries in a synchronized list and starts, once, a background thread that drains
 * them. Each entry is appended as one line to a text file chosen by its tag and the current day.
 */
package com.renletro.logging;

import android.annotation.SuppressLint;

import com.renletro.reader.EventLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FileLogger {
	

	/**
	 * 待写入的日志条目
	 */
	static List pendingEntries = Collections.synchronizedList(new ArrayList(200));
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

	/**
	 * 日志写入线程
	 */
	private static LogWriterThread writerThread = null;
	/**
	 * The null check keeps later calls from starting a second writer.
	 */
	public static void startWriter(){
		if(writerThread == null){
			writerThread = new LogWriterThread();
			writerThread.start();
		}
	}
	public static void addEntry(LogEntry entry){
		pendingEntries.add(entry);
	}
	static File createLogFile(File baseDir, String tag){
		// Names the file as the tag, a dash, the eight-digit year-month-day of the current date
		// and .txt, so entries with one tag roll over to a new file each day.
		return new File(baseDir, tag+"-"+dateFormat.format(new Date(System.currentTimeMillis()))+".txt");
	}
	static void appendLine(File file, String lineContent) throws IOException{
		if(!file.exists()){
			EventLog.info("日志文件:文件不存在，创建文件及目录,"+file.getAbsolutePath());
			EventLog.info("日志文件:"+file.getParentFile().mkdirs());
			EventLog.info("日志文件:"+file.createNewFile());
		}
		PrintWriter pw = new PrintWriter(new FileOutputStream(file, true));
		pw.println(lineContent);
		pw.flush();
		pw.close();
	}
}
