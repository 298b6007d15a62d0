// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity).
package com.chad.library.adapter.base.entity;

/** A list item that tells which row type (and so which layout) shows it. */
public interface MultiItemEntity {
    int getItemType();
}
