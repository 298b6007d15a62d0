/*
 * Shows a tile with an icon, title, tag and tip text, plus a count badge at its top-end corner.
 * Icon and title come from the ws_icon and ws_title XML attributes; tag, tip and badge are set
 * from code.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class WorkStationView extends FrameLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView tagView;
    private TextView tipView;
    private Badge badgeView;

    public WorkStationView(Context context) {
        this(context, null);
    }

    public WorkStationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A missing ws_icon falls back to the launcher icon, and a missing ws_title leaves the
        // title text null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WorkStationView);
        View view = LayoutInflater.from(context).inflate(R.layout.work_station_item_layout, this, true);
        iconView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        tagView = view.findViewById(R.id.tag);
        tipView = view.findViewById(R.id.tip);

        // index 0: icon resource, index 1: title text
        iconView.setImageResource(array.getResourceId(R.styleable.WorkStationView_ws_icon, R.mipmap.ic_launcher));
        titleView.setText(array.getText(R.styleable.WorkStationView_ws_title));
        array.recycle();
    }

    /**
     * The badge is built and bound on the first call and reused after that; negative counts are
     * clamped, so -3 is sent as 0.
     */
    public void setTagCount(int count) {
        if(badgeView == null) {
            badgeView = new QBadgeView(getContext())
                    .bindTarget(this)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setShowShadow(false)
                    .setExactMode(true)
                    .setGravityOffset(30, 6, true);
        }
        count = count <= 0 ? 0 : count;
        badgeView.setBadgeNumber(count);
    }

    public void setTagText(CharSequence text) {
        tagView.setText(text);
    }

    public void setTipText(CharSequence text) {
        tipView.setText(text);
    }

    /**
     * GONE also sets the badge to 0, so it stays at 0 after the view is shown again until
     * setTagCount runs; INVISIBLE keeps the count.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == GONE) {
            if(badgeView != null)
                badgeView.setBadgeNumber(0);
        }
    }
}
