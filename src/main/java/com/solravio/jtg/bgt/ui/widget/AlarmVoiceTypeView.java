/*
 * A variant of the alarm row whose option is a CheckedTextView that reports taps to a listener.
 * The constructor fills the sort label and title from the same styled attributes as the plain
 * alarm row and wires the option's click to onOptionClicked, which hands this whole row to the
 * OnCheckedListener. The row never changes the option's checked state itself, so the listener
 * decides what a tap means.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;

import device4.StateViewProvider;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlarmVoiceTypeView extends FrameLayout implements StateViewProvider {
    private TextView title;
    private CheckedTextView option;
    private TextView state;
    private OnCheckedListener checkedListener;

    public interface OnCheckedListener {
        void onChecked(AlarmVoiceTypeView view);
    }

    public AlarmVoiceTypeView(@NonNull Context context) {
        this(context, null);
    }
    /**
     * Does nothing when no listener is set; the listener is read at click time, so
     * setOnCheckedListener may be called before or after the view is shown.
     */
    private void onOptionClicked(View v) {
        if (checkedListener != null) {
            checkedListener.onChecked(this);
        }
    }

    public CheckedTextView getOption() {
        return option;
    }

    public TextView getState()
    {
        return state;
    }

    /**
     * Returns the state text view for StateViewProvider users, the same one getState returns.
     */
    @Override
    public View getStateView() {
        return getState();
    }

    public void setOnCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public AlarmVoiceTypeView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AlarmVoiceTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.alarm_voice_type_view_layout, this, true);
        title = view.findViewById(R.id.title);
        option = view.findViewById(R.id.option);
        state = view.findViewById(R.id.state);

        // These are the same styled attributes as the plain alarm row. alarm_showDivider is not
        // read here, so the option is always shown.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlarmTypeView);
        TextView sort = view.findViewById(R.id.sort);
        sort.setText(typedArray.getString(R.styleable.AlarmTypeView_alarm_sort));
        String titleStr = typedArray.getString(R.styleable.AlarmTypeView_alarm_title);
        typedArray.recycle();
        title.setText(titleStr);

        option.setOnClickListener(this::onOptionClicked);
    }
}
