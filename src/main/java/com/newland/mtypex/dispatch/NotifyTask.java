/*
 * Runnable that hands one header/body pair to a MessageListener, catching any exception from
 * onMessage and logging it as a warning, so it never escapes the running thread.
 */
package com.newland.mtypex.dispatch;

class NotifyTask implements Runnable{


	final MessageListener listener;

	final byte[] header;

	final byte[] body;

	final ReaderConfig owner;

	NotifyTask(ReaderConfig owner,MessageListener listener,byte[] header,byte[] body){
		this.owner=owner;
		this.listener=listener;
		this.header=header;
		this.body=body;

	}

	@Override
	public void run(){
		try{
			listener.onMessage(header,body);
		}catch (Exception e) {
			ReaderConfig.logger.warn("notify msg meet error!", e);
		}
	}
}
