/*
 * A two-line label pairing a noun with its glossary text inside a LinearLayout. Text, colours and
 * gravity come from XML attributes when inflated and can be changed later through the setters. The
 * gravity is applied both to the LinearLayout's content and to each text view's layout gravity.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlmanacGlossaryView extends FrameLayout {
    protected TextView noun;
    protected TextView glossary;
    protected LinearLayout linear;

    public AlmanacGlossaryView(@NonNull Context context) {
        this(context, null);
    }

    public void setGlossary(CharSequence text) {
        glossary.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value, because it is resolved through
     * ContextCompat.getColor; the XML colour attributes, by contrast, are read as colour values.
     */
    public void setGlossaryColor(int color) {
        glossary.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Gives both text views one shared wrap-content LayoutParams with the given gravity, replacing
     * whatever layout params they had before.
     */
    public void setGravity(int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        noun.setLayoutParams(params);
        glossary.setLayoutParams(params);
    }

    public void setNoun(CharSequence text) {
        noun.setText(text);
    }

    /**
     * Like setGlossaryColor, expects a colour resource id.
     */
    public void setNounColor(int color) {
        noun.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public AlmanacGlossaryView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AlmanacGlossaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.almanac_glossary_layout, this, true);
        noun = view.findViewById(R.id.noun);
        glossary = view.findViewById(R.id.glossary);
        linear = view.findViewById(R.id.linear);

        // Gravity defaults to CENTER. Both colour defaults are resource colours.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlmanacGlossaryView);

        noun.setText(typedArray.getString(R.styleable.AlmanacGlossaryView_glossary_noun));
        noun.setTextColor(typedArray.getColor(R.styleable.AlmanacGlossaryView_glossary_nounColor, ContextCompat.getColor(getContext(), R.color.FF3333)));
        glossary.setText(typedArray.getString(R.styleable.AlmanacGlossaryView_glossary_text));
        glossary.setTextColor(typedArray.getColor(R.styleable.AlmanacGlossaryView_glossary_textColor, ContextCompat.getColor(getContext(), R.color.FF6666)));
        // The same gravity attribute is read twice with the CENTER default: once for the
        // LinearLayout's own gravity and once, through setGravity, for each child's layout
        // gravity.
        linear.setGravity(typedArray.getInt(R.styleable.AlmanacGlossaryView_glossary_gravity, Gravity.CENTER));

        setGravity(typedArray.getInt(R.styleable.AlmanacGlossaryView_glossary_gravity, Gravity.CENTER));
        typedArray.recycle();
    }
}
