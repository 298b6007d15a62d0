package com.renletro.card;

/**
 *Class Description: AT24 card <br>
 */
public class AT24cCard implements CardType {
   
   private String userCard=null;
   /** *
    * 
    * @param size
    *            0 — AT24C01
    *            1 — AT24C02
    *            2 — AT24C04
    *            3 — AT24C08
    *            4 — AT24C16
    *            5 — AT24C32
    *            6 — AT24C64
    */
   public AT24cCard (int size){
       this(size,"USERCARD");
   }
   public AT24cCard (int size,String card){
       userCard=card;
       // Stored with no range check. CardFactory only passes 0 to 6, one value per AT24Cxx tag.
       this.memoryType=size;
   }
    
   private int memoryType=0;
}
