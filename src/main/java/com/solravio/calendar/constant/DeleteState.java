/*
 * Which action button an item shows, exposed through getType: none (0), delete (1) or unbind (2).
 */
package com.solravio.calendar.constant;

public enum DeleteState {
    GONE(0), // 不显示
    DELETE(1), // 显示删除按钮
    UNBIND(2); // 显示解绑按钮
    private int type;

    DeleteState(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
