/*
 * Holds a card name and a reference to the shared master controller client instance.
 */
package com.renletro.card;

import com.renletro.binder.MasterControllerClient;

/**
 * Mifare 1 card <br>
 */
public class S50Card {

   private MasterControllerClient driver = MasterControllerClient.getInstance();;
   private String cardName=null;
   public S50Card (String userCard){
	   cardName=userCard;
   }
}
