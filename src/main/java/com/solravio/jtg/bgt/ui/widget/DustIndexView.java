/*
 * A compound view that shows a labelled reading: a title, a number, a unit and a state badge with
 * its own background, inflated from a layout into this FrameLayout. The constructor takes the
 * initial values from XML attributes. The setters then replace each text, the badge background or
 * the badge visibility.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;

public class DustIndexView extends FrameLayout {

    private TextView titleView;
    private TextView numberView;
    private TextView unitView;
    private RoundTextView stateView;

    public DustIndexView(Context context) {
        this(context, null);
    }

    public DustIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DustIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DustIndexView);

        // With attachToRoot true, the layout's views become children of this FrameLayout, and the
        // lookups below search those children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dust_index, this, true);
        titleView = contentView.findViewById(R.id.title);
        numberView = contentView.findViewById(R.id.number);
        unitView = contentView.findViewById(R.id.unit);
        stateView = contentView.findViewById(R.id.state);

        // A missing attribute yields null, which leaves that text empty.
        titleView.setText(typedArray.getString(R.styleable.DustIndexView_dust_title));

        // getText keeps any styling from the resource, unlike the getString calls used for the
        // other fields.
        numberView.setText(typedArray.getText(R.styleable.DustIndexView_dust_number));

        unitView.setText(typedArray.getString(R.styleable.DustIndexView_dust_unit));

        stateView.setText(typedArray.getString(R.styleable.DustIndexView_dust_state));
        // A missing background attribute gives a null drawable, which removes the badge's
        // background.
        stateView.setBackground(typedArray.getDrawable(R.styleable.DustIndexView_dust_stateBackground));

        typedArray.recycle();
    }

    public void setNumber(CharSequence number) {
        numberView.setText(number);
    }

    public void setState(CharSequence state) {
        stateView.setText(state);
    }

    /**
     * resId is a drawable resource id, resolved against this view's context.
     */
    public void setStateBackGround(int resId) {
        stateView.setBackground(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setStateVisibility(boolean visible) {
        // INVISIBLE keeps the badge's space in the layout, so hiding it does not shift the other
        // views.
        stateView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setUnit(CharSequence unit) {
        unitView.setText(unit);
    }
}
