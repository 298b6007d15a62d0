/*
 * Ends a SendRequest at once under its lock, cancelling its timeout, reporting it to the callback
 * once, then clearing it.
 */
package com.newland.mtypex.dispatch;

class CancelTask implements Runnable {
	
	final SendRequest task;
	
	CancelTask(SendRequest task) {
		super();
		this.task = task;
	}

	@Override
	public void run() {
		synchronized (task.lock) {
			if (task.callback != null) {		
				// 立刻结束此任务
				task.timeoutTask.cancel();
				task.callback.onResult(task);
				task.callback = null;// 置空
			}
		}
		
	}
	
}
