/*
 * Drains FileLogger's queue forever on a daemon thread, writing each entry to its file under a
 * fixed logs folder in the external log directory.
 */
package com.renletro.logging;

import com.renletro.reader.LogUtil;
import com.renletro.reader.EventLog;

import java.io.File;

class LogWriterThread extends Thread {
	LogWriterThread(){
		// Daemon status lets the process exit while this loop is still running.
		setDaemon(true);
		setName("FILE-LOGGER");
	}
	@Override
	public void run() {
		try{
			String sdcardDir = LogUtil.getExternalLogDir();
			if(sdcardDir != null){
				File logDir = new File(sdcardDir + File.separator+"sunrise"+File.separator+"btreader"+File.separator+"logs");
				if(!logDir.exists() || logDir.isFile()){
					logDir.mkdirs();
				}
				EventLog.info("日志文件记录线程已经启动");
				while(true){
					try{
						if(FileLogger.pendingEntries.size() > 0){
							// Removes from the head, so entries are written in the order they were
							// added; an entry whose write fails is printed and lost.
							LogEntry entry = (LogEntry) FileLogger.pendingEntries.remove(0);
							File file = FileLogger.createLogFile(logDir, entry.getName());
							FileLogger.appendLine(file, entry.getContent());
						}else{
							Thread.sleep(200);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}else{
				EventLog.info("无法获取SDCard路径,日志记录失败");
			}
		}catch(Exception e){
			EventLog.info("日志文件记录线程启动");
			e.printStackTrace();
		}
	}
}
