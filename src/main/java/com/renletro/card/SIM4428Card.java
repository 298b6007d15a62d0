/*
 * Card type that records only its card name, using USERCARD when constructed without one.
 */
package com.renletro.card;

/**
 *   SIM4428卡(SIM4428 card) 
 */
public class SIM4428Card implements CardType {

   private String cardName=null;
    /**
     * 构造一个SIM4428接触卡对象。 
     */
   public SIM4428Card (){
      this("USERCARD");
   }
    
   public SIM4428Card(String card){
      this.cardName=card;
   }
}
