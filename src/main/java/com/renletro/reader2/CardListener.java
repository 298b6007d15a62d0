package com.renletro.reader2;

import android.os.Parcel;

import com.renletro.dispatch.ParcelObserver;

/**
 * Description: A class which will listen the card's events.
 * 
 */
public abstract class CardListener extends ParcelObserver {

	private CardReader reader=null;
	private String userCard=null;

	/**
	 * Handle a certain card's event.
	 * @param result The non-zero result code.
	 */
	public abstract void onResult(int result);
	
	/**
	 * Called when a zero result is received.
	 */
	public abstract void onFinished();	
	
	/**
	 * Reads an int result, then an optional card name. An event for another card is ignored and
	 * listening continues. Any other event ends listening and detaches from the reader before
	 * onFinished or onResult runs.
	 */
	@Override
	protected final void handleParcel(Parcel arg) {
		int result = arg.readInt();
		String cardName=null;
		if((arg.dataAvail()>0)){ 
			cardName=arg.readString();
			if(!cardName.equals(this.userCard)){
				return;
			} 
		}
		CardReader card = this.reader;
		synchronized(this){
			setListening(false);
		}
		card.attachDevice();
		// A result of 0 goes to onFinished and any other value to onResult.
		if (result == 0) {
			onFinished();
		} else {
			onResult(result);
		}  
	}

	@Override
	public int getKey() {
		return 0x401;
	}

	@Override
	public void onDetach() {
		synchronized(this){
			setListening(false);
		}
	}

	/**
	 * Get the Single ton Object of CardReader.
	 * @return return single ton card Reader.
	 */
	public CardReader getReader() {
		return this.reader;
	}

	void setReader(CardReader device) {
		this.reader = device;
	}
	
	/**
	 *Set the user's Card.
	 * @param userCard The value is userCard name
	 */
	public void setUserCard(String userCard){
		this.userCard=userCard;
	}

	private boolean listening = false;

	void setListening(boolean flag) {
		this.listening = flag;
	}

	boolean isListening() {
		return this.listening;
	}

	
}
