/*
 * Card type storing only a name, which defaults to USERCARD.
 */
package com.renletro.card;

/**
 * SIM4442卡(SIM4442 card)
 */
public class SIM4442Card implements CardType {

	private String cardName=null;

	public SIM4442Card(){
	  this("USERCARD");
	}

	public SIM4442Card(String name){
	  this.cardName=name;
	}
}
