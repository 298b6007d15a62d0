/*
 * Drives reads for one named card over the master controller using command codes fixed at
 * construction. sendReadCommand sends only the name under the read code and returns the status
 * int. readBlock sends the name, flag and mode under the write code and, on status 0, fills the
 * caller's holders. Flag and mode can be changed between reads with the setters.
 */
package com.renletro.card;

import android.os.Parcel;

import com.renletro.binder.MasterControllerClient;
import com.renletro.util.BytesHolder;
import com.renletro.util.ValueHolder;

import exceptions.CommandFailureException;

/**
 * Description: 为⼤大卡提供简单的驱动操作。<br>
 */
public class CardSession implements CardType {

	private String cardName=null;
	private int flagA=0;
	private int pageSize=0;
	private int writeCmd=0;
	private int readCmd=0;

	public CardSession(String cardName,int pageSize,int writeCmd,int readCmd){
		this.pageSize=pageSize;
		this.readCmd=readCmd;
		this.writeCmd=writeCmd;
		// Field initializers run before the constructor body, so these defaults of mode 2 and flag
		// 1 replace the zeros declared below.
		mode=2;
		flag=1;
		this.cardName=cardName;
	}
	
	public int sendReadCommand() throws CommandFailureException{
		Parcel arg=Parcel.obtain();
		byte[] bytes=cardName.getBytes();
		arg.writeByteArray(bytes);
		Parcel res=Parcel.obtain();
		try{
		MasterControllerClient.getInstance().sendCommandWithReply(readCmd,arg,res);
		return res.readInt();
		}finally{
			arg.recycle();
			res.recycle();
		}
	}
	
	public int readBlock(BytesHolder data,ValueHolder pageCount) throws CommandFailureException{
		Parcel arg=Parcel.obtain();
		Parcel res=Parcel.obtain();
		try{
		arg.writeByteArray(cardName.getBytes());
		// The order here, name then flag then mode, is the layout the receiver reads.
		arg.writeInt(flag);
		arg.writeInt(mode);
		MasterControllerClient.getInstance().sendCommandWithReply(writeCmd,arg,res);
		// The reply holds a status int, then a page-count int, then a byte array, and must be read
		// in that order.
		int ret=res.readInt();
		// On a nonzero status the holders are left untouched, so the caller must check the
		// returned code first.
		if(ret==0){
			pageCount.setValue(res.readInt());
			data.setData(res.createByteArray());
		}
		return ret;

		}finally{
			arg.recycle();
			res.recycle();
		}
	}
	

	/**
	 * Sets the mode sent with each block read.
	 * @param mode
	 */
	public void setMode(int mode){
		this.mode=mode;
	}
	
	/**
	 * Sets the flag sent with each block read.
	 * @param flag
	 * 
	 */
    public void setFlag(int flag){
    	this.flag=flag;
    }
	private int flag=0;
	private int mode=0;
}
