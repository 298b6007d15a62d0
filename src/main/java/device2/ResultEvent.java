/*
 * Process event whose state depends on the constructor used: forms without a throwable report
 * SUCCESS, and forms with one report FAILED.
 */
package device2;

import com.newland.mtype.event.ProcessEvent;
import com.newland.mtype.event.ProcessState;

/**
 * 表达成功抑或失败的结果事件
 */
public class ResultEvent extends ProcessEvent {

	public ResultEvent(String msg) {
		super(msg, ProcessState.SUCCESS, null);
	}

	public ResultEvent(String msg, Throwable th) {
		super(msg, ProcessState.FAILED, th);
	}

	/**
	 * These two variants also attach the originating terminal.
	 */
	public ResultEvent(Terminal terminal, String msg) {
		super(terminal, msg, ProcessState.SUCCESS, null);
	}

	public ResultEvent(Terminal terminal, String msg, Throwable th) {
		super(terminal, msg, ProcessState.FAILED, th);
	}

}
