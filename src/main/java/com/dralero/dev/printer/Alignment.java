package com.dralero.dev.printer;

//Avaliable alignment settings
public enum Alignment {
	/**
	 * align text to left
	 */
	left, 
	/**
	 * align text to right
	 */
	right,
	/**
	 * align text to center
	 */
	center,
	};
