/*
 * Holds one menu node for packing. It stores the node's level path and copies its title, its code
 * and a has-children flag, which is true when the node is not a leaf.
 */
package com.newland.me.menu;

import menu.MenuNode;

class MenuRef {
	MenuRef(String level, MenuNode menu) {
		this.level = level;
		this.menu = menu;
		title = menu.getTitle();
		code = menu.getCode();
		hasChildren = !menu.isLeaf();
	}
	@Override
	public String toString() {
		return "menuref:[" + "level:" + level + "," + "menu:" + menu + "]";
	}

	String level;
	String title;
	MenuNode menu;
	String code;
	boolean hasChildren;
}
