/*
 * Pairs a MenuNode with its digit path in the tree for MenuTreeWithKeys. It reads the node's
 * title, code and leaf state once, at construction, so later changes to the node are not
 * reflected.
 */
package com.newland.me.menu;

import menu.MenuNode;

class MenuNodeRef {
	// level在菜单树上的位置
	String prefix;
	MenuNode menu;
	String name;
	String code;
	boolean expandable;

	MenuNodeRef(String prefix, MenuNode menu) {
		this.prefix = prefix;
		this.menu = menu;
		this.name = menu.getTitle();
		this.code = menu.getCode();
		this.expandable = !menu.isLeaf();
	}

	@Override
	public String toString() {
		String text = "menuref:[level:";
		text += prefix + ",";
		text += "menu:" + menu;
		return text + "]";
	}
}
