/*
 * Runnable that passes one decoded IDCardInfo, possibly null, to the owning listener's
 * ReadCallback when run.
 */
package com.dralero.dev.idcard;

class InfoDeliveryTask implements Runnable {

	InfoDeliveryTask(PostingReadListener owner, IDCardInfo info) {
		this.owner = owner;
		this.info = info;
	}

	final PostingReadListener owner;
	private final IDCardInfo info;

	@Override
	public void run() {
		owner.callback.onCardRead(info);
	}
}
