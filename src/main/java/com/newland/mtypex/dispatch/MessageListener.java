/*
 * Abstract receiver of header and body byte arrays; each instance is named "DM-Listener-" plus the
 * next value from a shared RateCounter.
 */
package com.newland.mtypex.dispatch;

import app.util.RateCounter;

public abstract class MessageListener {

	private static final RateCounter logger = new RateCounter(255L);

	private final String name;

	public MessageListener() {
		this.name = "DM-Listener-" + logger.next(MessageListener.class);
	}

	public String getName() {
		return name;
	}

	public abstract void onMessage(byte[] header, byte[] body);

}
