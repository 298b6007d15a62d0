/*
 * Card type that carries only a name, defaulting to USERCARD when none is given.
 */
package com.renletro.card;

/**
 *   AT1608 card <br>
 */
public class AT1608Card implements CardType{

  
   private String userCard=null;
   public AT1608Card (){
       this("USERCARD");
   }
   public AT1608Card(String card){
       userCard=card;
   }
    
}
