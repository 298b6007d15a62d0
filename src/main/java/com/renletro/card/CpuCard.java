package com.renletro.card;

import com.renletro.util.BytesHolder;
import com.renletro.util.ValueHolder;

import exceptions.CommandFailureException;

/**
 * CPU card <br>
 */
public class CpuCard extends BaseCard implements CardType {
	
   private String cardName = null;
   private CardSession session = null;
   /**
    * 构造一个CPU对象。
    */
   public CpuCard (){
      this("USERCARD");
   }
   public CpuCard(String name){
      // BaseCard gets 0x0309 for transceive. The session gets 0x0305 as pageSize, 0x0308 as the
      // code readBlock sends and 0x0306 as the code isPresent sends.
      super(0x0307,0x0309,name);
      this.cardName = name;
      this.session = new CardSession(name,0x0305,0x0308,0x0306);
   }
   
   /**
    * Reads a block of data from the card.
    * @param data
    * @param pageCount
    * @return
    * @throws CommandFailureException
    */
   public int readBlock(BytesHolder data,ValueHolder pageCount) throws CommandFailureException{
	   return this.session.readBlock(data,pageCount);
   }
   
   /**
    * 设置模式
    * @param mode 
    */
   public void setMode(int mode){
	   this.session.setMode(mode);
   }
   
   public boolean isPresent() throws CommandFailureException
   {
	   // Any non-zero reply status counts as absent.
	   return this.session.sendReadCommand() == 0;
   }
   
   /**
    * Sets the flag sent with each block read.
    * @param time
    */
   public void setFlag(int time){
	   this.session.setFlag(time);
   }
}
