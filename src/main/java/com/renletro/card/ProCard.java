/*
 * Card whose inherited transceive calls go out under command code 0x0211 with the given name.
 */
package com.renletro.card;

/**
 * ProCard (CPU) <br> 
 */
public class ProCard extends BaseCard {
    
   private String cardName3=null;
   /**
    * 构造⼀个CPU卡对象。
    */
   public ProCard (String name){
      super(0x0206,0x0211,name);
      this.cardName3 = name;
   }
  
}
