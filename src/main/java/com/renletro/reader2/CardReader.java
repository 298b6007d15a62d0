package com.renletro.reader2;

import android.os.Parcel;

import com.renletro.binder.MasterControllerClient;
import com.renletro.binder.ObserverRegistry;
import com.renletro.card.CardType;
import com.renletro.dispatch.ParcelObserver;
import com.renletro.factory.CardFactory;
import com.renletro.util.CharsetUtils;

import exceptions.CommandFailureException;

/**
 * Description:  Manage the card's events.
*/
public class CardReader {

	/**
	 * Eager singleton, always bound to the "USERCARD" name. The private constructors allow no
	 * other instance.
	 */
	private static CardReader instance =new CardReader();
	private int handle=0;
	private String cardName=null;
	private MasterControllerClient driver=MasterControllerClient.getInstance();;
	private CardReader(){
		this("USERCARD");
	}
	private CardReader(String cardname){
		this.cardName=cardname;
	}
	/**
	 * get the object of CardReader single ton
	 * @return  return single ton CardReader.
	 */
	public static CardReader getInstance(){
		return instance;
	}
	
	/**
	 * detach the device's event listener. 
	 * @return
	 */
	synchronized final boolean attachDevice(){
		ParcelObserver observer = ObserverRegistry.remove(handle);
		if(observer == null)
			return false;
		driver.removeObserver(observer);
		return true;
	}
	
	
	/** 
	 * A factory method of card operations.
	 * @param cardTagName  the card type tag
	 * @return object of SmartCard
	 */
	public CardType getCard(String cardTagName){
		return CardFactory.getInstance().getCard(cardName,cardTagName);
	}
	
	/**
	 * start to listen the card's events.
	 * @param listener CardListener implementer which handle the card's event.
	 * @throws CommandFailureException
	 */
	public synchronized void startListening(CardListener listener)
	throws CommandFailureException{
		if(listener==null){
			return;
		}
		// A listener is already registered under handle, so a second start is ignored.
		if(ObserverRegistry.lookup(handle)!=null){
			return;
		}
		synchronized(listener){
			// A listener still listening for a different reader is refused.
			if(listener.isListening() && listener.getReader() != this){
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			listener.setReader(this);
			listener.setListening(true);
			listener.setUserCard(this.cardName);
		}
		// Registered before any command is sent, so stopListening and the listener's own
		// attachDevice can find it by handle.
		handle = ObserverRegistry.register(listener);
		Parcel arg = Parcel.obtain();
		byte[] bytes=CharsetUtils.toGbkBytes(cardName);
		arg.writeByteArray(bytes);
		try{
			driver.addObserver(listener);
			driver.sendIntCommand(-1);
			driver.sendWithCallback(0x0301,arg, null, listener);
		} catch(CommandFailureException e){
			attachDevice();
			synchronized(listener){
				listener.setListening(false);
			}
			throw e;
		} finally{
			arg.recycle();
		}
	}

	/**
	 * stop the listener's events.
	 * @throws CommandFailureException
	 */
	public synchronized void stopListening() throws CommandFailureException {
		// The stop command 0x0302 goes out only when a registered observer was actually removed.
		if(attachDevice()){
			Parcel arg = Parcel.obtain();
			try{
				arg.writeByteArray(CharsetUtils.toGbkBytes(cardName));
				driver.sendCommand(0x0302,arg);
			} finally{
				arg.recycle();
			}	
		}
		
	}
}
