/*
 * Runs a logcat command on its own thread until stopped or until the stream ends. Each nonempty
 * output line that contains the process-id filter is prefixed with a timestamp and two spaces and
 * appended to the owner's logBuffer.
 */
package com.renletro.logging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class LogcatReader extends Thread {
	private String filter;
	private Process process;
	final LogcatHelper owner;
	private BufferedReader reader=null;
	private boolean running = true;
	String command = null;//命令字符串
	public LogcatReader(LogcatHelper owner, String filter, String logDir) {
		super();
		this.owner=owner;
		this.filter = filter;
		owner.logBuffer="";
		command = "logcat  | grep \"(" + filter + ")\"";// 命令字符串
	}

	public void stopReading() {
		running=false;
	}

	@Override
	public void run() {
		try {
			process = Runtime.getRuntime().exec(command);
			reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()), 1024);
			String line=null;
			// readLine blocks, so after stopReading the loop ends only once another line arrives
			// or the stream closes.
			while (running && (line=reader.readLine())!=null) {
					if(!running){
					   break;
					}
				   if (line.length() == 0 || owner.logBuffer==null) {
					  continue;
				   }
				   if (line.contains(filter)) {
					  owner.logBuffer=owner.logBuffer+owner.currentTimestamp()+"  "+line+"\n";
				   }
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally
		{
			// Destroys the child process and closes its stream on every exit path.
			if(process!=null){
				process.destroy();
				process=null;
			}
			if (reader != null) {
				try {
					reader.close();
					reader = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
