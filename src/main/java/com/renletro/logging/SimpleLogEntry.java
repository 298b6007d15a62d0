/*
 * Immutable log entry whose tag names the target file and whose content is the given parts joined
 * with commas.
 */
package com.renletro.logging;

import com.renletro.base64.StringUtil;

public class SimpleLogEntry implements LogEntry {
	private String tag;
	private String content;
	public SimpleLogEntry(String tag, String...parts){
		this.tag = tag;
		content = StringUtil.join(parts, ",");
	}
	@Override
	public String getContent() {
		return content;
	}
	@Override
	public String getName() {
		return tag;
	}
}
