/*
 * Base for cards that talk to the master controller. transceive sends the card name as GBK bytes
 * plus a payload under the card's command code, then reads back an int status and a reply byte
 * array.
 */
package com.renletro.card;

import android.os.Parcel;

import com.renletro.binder.MasterControllerClient;
import com.renletro.util.BytesHolder;
import com.renletro.util.CharsetUtils;

import exceptions.CommandFailureException;

/**
 * Class Description: 超级大卡的父类，规定超级大卡的属性和发发。<br>
 */
public abstract class BaseCard {

	private int initCode = 0;
	private int commandCode = 0;
	private String cardName = null;
	private int status = 0;

	protected BaseCard(int initCode, int commandCode, String name) {
		super();
		this.initCode = initCode;
		this.commandCode = commandCode;
		this.cardName = name;
	}

	/**
	 * Synchronized, so only one exchange runs on a given card object at a time.
	 */
	public synchronized int transceive(byte[] tx, BytesHolder rx)
			throws CommandFailureException {
		Parcel arg = Parcel.obtain();
		Parcel res = Parcel.obtain();
		byte[] bytes = CharsetUtils.toGbkBytes(cardName);
		arg.writeByteArray(bytes);
		arg.writeByteArray(tx);
		try {
			MasterControllerClient.getInstance().sendCommandWithReply(this.commandCode
				,arg,res);
			// The reply must be read in the order it was written: first the status int, then the
			// byte array.
			int ret = res.readInt();
			rx.setData(res.createByteArray());
			return ret;
		} finally {
			arg.recycle();
			res.recycle();
		}
	}

}
