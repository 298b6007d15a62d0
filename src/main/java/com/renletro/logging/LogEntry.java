/*
 * Supplies one log line and the tag naming its daily file.
 */
package com.renletro.logging;

public interface LogEntry {
	/**
	 * 日志内容
	 */
	public String getContent();
	/**
	 * 生成的日志文件的标签
	 */
	public String getName();
}
