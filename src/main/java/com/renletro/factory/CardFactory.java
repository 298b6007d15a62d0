/*
 * Maps a card name and a type tag to a CardType object and caches the result by key. Construction
 * fills two tables: cardTypes holds preset objects for the default name USERCARD, and
 * userCardTypes holds extra entries used only for that name. getCard builds the key and checks the
 * tables. If both miss, it builds a new object from the tag and stores it under the key.
 */
package com.renletro.factory;

import com.renletro.card.AT102Card;
import com.renletro.card.AT1608Card;
import com.renletro.card.AT24cCard;
import com.renletro.card.CardType;
import com.renletro.card.CpuCard;
import com.renletro.card.ProCard;
import com.renletro.card.S50Card;
import com.renletro.card.SIM4428Card;
import com.renletro.card.SIM4442Card;

import java.util.HashMap;

/**
 * 智能卡的产生厂
 */
public class CardFactory {

	/**
	 * Created during class initialization, so both tables are filled before any caller can reach
	 * getInstance.
	 */
	private static CardFactory instance = new CardFactory();
    
	/**
	 * single ton 模式
	 * @return return this instance
	 */
	public static CardFactory getInstance()
	{
		return instance;
	}

	protected CardFactory() {
        
		// The map fields are declared below, but their initializers run before the constructor
		// body, so they exist here.
		registerCardTypes();
		registerUserCardTypes();
		
	}

	/**
	 * Raw HashMaps are changed only inside the constructor and the synchronized getCard.
	 */
	private HashMap cardTypes=new HashMap();
	private HashMap userCardTypes=new HashMap();
	private void registerCardTypes() {
		
		// initialize the card types from tag string to real object
		cardTypes.put("CPU", new CpuCard());
		cardTypes.put("AT102", new AT102Card(4));
		cardTypes.put("SIM4442", new SIM4442Card());
		cardTypes.put("SIM4428", new SIM4428Card());
		cardTypes.put("AT24C01", new AT24cCard(0x00));
		cardTypes.put("AT24C02", new AT24cCard(0x01));
		cardTypes.put("AT24C04", new AT24cCard(0x02));
		cardTypes.put("AT24C08", new AT24cCard(0x03));
		cardTypes.put("AT24C16", new AT24cCard(0x04));
		cardTypes.put("AT24C32", new AT24cCard(0x05));
		cardTypes.put("AT24C64", new AT24cCard(0x06));
		cardTypes.put("AT1608", new AT1608Card());
		cardTypes.put("AT153", new AT1608Card());
	}
	private void registerUserCardTypes(){
		userCardTypes.put("CPU", new ProCard("USERCARD"));
		userCardTypes.put("PRO", new ProCard("USERCARD"));
		userCardTypes.put("S50", new S50Card("USERCARD"));
		userCardTypes.put("S70", new S50Card("USERCARD"));
	}	

	/**
	 * produce the SmartCard object associated with my custom Tag.
	 * 
	 * @param cardName
	 * @param cardTagName the card type tag
	 * @return SmartCard Object
	 */
	public synchronized CardType getCard(String cardName,String cardTagName) {
		// The default name uses the bare tag as its key, and any other name is prefixed. For
		// example, name R1 with tag AT24C02 gives key R1/AT24C02, which never matches a preset
		// entry.
		String key=cardTagName;
		// cardName must be non-null, because equals is called on it.
		if(!cardName.equals("USERCARD")){
			key=cardName+"/"+cardTagName;
		}
		CardType os=(CardType)cardTypes.get(key);
		// The second table is checked only for the default name, and only after cardTypes misses.
		if(os==null && cardName.equals("USERCARD")){
			os=(CardType)userCardTypes.get(key);
		}
		if(os!=null){
			return os;
		}
		// On a miss the object is built from the tag. The AT24C variants pass memory index 0x00 to
		// 0x06 in the same order as the preset entries, and both AT153 and AT1608 give an
		// AT1608Card.
		if(cardTagName.equals("CPU")){
			os=new CpuCard(cardName);
		}else if(cardTagName.equals("AT153")){
			os=new AT1608Card(cardName);
		}else if(cardTagName.equals("AT1608")){
			os=new AT1608Card(cardName);
		}else if(cardTagName.equals("AT102")){
			os=new AT102Card(0x04,cardName);
		}else if(cardTagName.equals("SIM4442")){
			os=new SIM4442Card(cardName);
		}else if(cardTagName.equals("SIM4428")){
			os=new SIM4428Card(cardName);
		}else if(cardTagName.equals("AT24C01")){
			os=new AT24cCard(0x00,cardName);
		}else if(cardTagName.equals("AT24C02")){
			os=new AT24cCard(0x01,cardName);
		}else if(cardTagName.equals("AT24C04")){
			os=new AT24cCard(0x02,cardName);
		}else if(cardTagName.equals("AT24C08")){
			os=new AT24cCard(0x03,cardName);
		}else if(cardTagName.equals("AT24C16")){
			os=new AT24cCard(0x04,cardName);
		}else if(cardTagName.equals("AT24C32")){
			os=new AT24cCard(0x05,cardName);
		}else if(cardTagName.equals("AT24C64")){
			os=new AT24cCard(0x06,cardName);
		}
		// The new object is cached, so a later call with the same key returns this same instance.
		// An unrecognised tag leaves os null, which is stored and returned, so such calls return
		// null every time.
		cardTypes.put(key, os);
		return os;
	}
}
