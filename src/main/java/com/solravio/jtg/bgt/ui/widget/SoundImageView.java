/*
 * An image view that shows one of two drawable resources depending on a sound flag. Because the
 * flag defaults to false, the view starts muted. The two resource setters only store the ids; the
 * image changes on the next setSoundEnable call.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solravio.jtg.bgt.R;

public class SoundImageView extends AppCompatImageView {

    private int muteImageRes = R.mipmap.a008_jy_normal;

    private int normalImageRes = R.mipmap.a008_sy_normal;

    private boolean soundEnabled;

    public SoundImageView(Context context) {
        this(context, null);
    }

    public SoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers run before this statement and soundEnabled is still false here, so
        // the mute image is shown at creation.
        setSoundEnable(soundEnabled);
    }

    public void setMuteImgRes(@DrawableRes int id) {
        this.muteImageRes = id;
    }

    public void setNormalImgRes(@DrawableRes int id) {
        this.normalImageRes = id;
    }

    public void setSoundEnable(boolean enable) {
        this.soundEnabled = enable;
        setImageResource(soundEnabled ? normalImageRes : muteImageRes);
    }
}
