/*
 * Binds a QBadgeView to the item's child with id root, placed at the top end with shadow off and
 * exact mode on, offset 26 horizontally and 12 vertically.
 */
package com.solravio.jtg.bgt.helper;

import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;

import q.rorbin.badgeview.QBadgeView;

public class BadgeViewHolder extends BaseViewHolder {

    public QBadgeView badgeView;

    public BadgeViewHolder(View view) {
        super(view);
        badgeView = new QBadgeView(view.getContext());
        badgeView
                .bindTarget(view.findViewById(R.id.root))
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setShowShadow(false)
                .setExactMode(true)
                .setGravityOffset(26, 12, true);
    }
}
