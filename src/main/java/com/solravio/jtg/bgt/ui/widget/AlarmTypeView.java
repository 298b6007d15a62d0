/*
 * A settings row for an alarm type, built from an inflated layout with sort, title, option and
 * state text views. The sort label, the title and whether the option is shown come from XML
 * attributes. The state view is exposed through StateViewProvider and the option through
 * getOption, for callers to update.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;

import device4.StateViewProvider;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlarmTypeView extends FrameLayout implements StateViewProvider {
    private TextView title;
    private TextView option;
    private TextView state;

    public AlarmTypeView(@NonNull Context context) {
        this(context, null);
    }

    public TextView getOption() {
        return option;
    }

    public TextView getState()
    {
        return state;
    }

    /**
     * Hands the state text view to users of StateViewProvider; it is the same view getState
     * returns.
     */
    @Override
    public View getStateView() {
        return getState();
    }


    public AlarmTypeView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AlarmTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout as a child of this FrameLayout, so the
        // lookups below find the inner views.
        View view = LayoutInflater.from(context).inflate(R.layout.alarm_type_view_layout, this, true);
        title = view.findViewById(R.id.title);
        option = view.findViewById(R.id.option);
        state = view.findViewById(R.id.state);

        // The option is hidden unless alarm_showDivider is true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlarmTypeView);
        TextView sort = view.findViewById(R.id.sort);
        sort.setText(typedArray.getString(R.styleable.AlarmTypeView_alarm_sort));
        String titleStr = typedArray.getString(R.styleable.AlarmTypeView_alarm_title);
        boolean visibility = typedArray.getBoolean(R.styleable.AlarmTypeView_alarm_showDivider, false);
        option.setVisibility(visibility ? VISIBLE : GONE);
        // Every attribute value is read before recycle, since the TypedArray must not be used
        // afterwards; the title string is applied only after that.
        typedArray.recycle();
        title.setText(titleStr);
    }
}
