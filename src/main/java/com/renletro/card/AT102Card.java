/*
 * Holds a card name and a size for the AT102 tag, defaulting the name to USERCARD.
 */
package com.renletro.card;

/**
 *   AT102 card
 */
public class AT102Card implements CardType {
   
   private String userCard=null;
   
   /** 
    * 构造⼀个AT102卡对象。
    */
   public AT102Card (int size){
       this(size,"USERCARD");
   }
   public AT102Card (int size,String card){
       userCard=card;
       this.size=size;
   }
   private int size=0;
    
}
