package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.draw.data.a_2;
import com.rd.draw.drawer.type.b_2;
import com.rd.draw.drawer.type.c_2;
import com.rd.draw.drawer.type.d_2;
import com.rd.draw.drawer.type.e_2;
import com.rd.draw.drawer.type.f_2;
import com.rd.draw.drawer.type.g_2;
import com.rd.draw.drawer.type.h_2;
import com.rd.draw.drawer.type.i_2;
import com.rd.draw.drawer.type.j_2;
import com.rd.draw.drawer.type.k_2;

import androidx.annotation.NonNull;
import data.PositionData;

/**
 * Holds one drawer per indicator style and forwards each draw call with the position and
 * coordinates from the last setValues call.
 */
public class IndicatorPainter {

    private b_2 backgroundDrawer;

    private c_2 scaleDrawer;

    private g_2 swapDrawer;

    private k_2 wormDrawer;

    private h_2 dropDrawer;

    private e_2 fillDrawer;

    private j_2 jumpDrawer;

    private d_2 colorDrawer;

    private i_2 scaleDownDrawer;

    private f_2 scaleUpDrawer;

    private int position;
    private int coordX;
    private int coordY;

    /**
     * All ten drawers get the same Paint instance, so any setting one of them changes on it is
     * seen by the others.
     */
    public IndicatorPainter(@NonNull a_2 attributes) {
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        backgroundDrawer = new b_2(backgroundPaint, attributes);
        scaleDrawer = new c_2(backgroundPaint, attributes);
        swapDrawer = new g_2(backgroundPaint, attributes);
        wormDrawer = new k_2(backgroundPaint, attributes);
        dropDrawer = new h_2(backgroundPaint, attributes);
        fillDrawer = new e_2(backgroundPaint, attributes);
        jumpDrawer = new j_2(backgroundPaint, attributes);
        colorDrawer = new d_2(backgroundPaint, attributes);
        scaleDownDrawer = new i_2(backgroundPaint, attributes);
        scaleUpDrawer = new f_2(backgroundPaint, attributes);
    }

    public void drawBackground(@NonNull Canvas canvas, boolean fadeOutBackground) {
        if (scaleDrawer != null) {
            backgroundDrawer.a(canvas, position, fadeOutBackground, coordX, coordY);
        }
    }

    public void drawScale(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (scaleDrawer != null) {
            scaleDrawer.a(canvas, data, position, coordX, coordY);
        }
    }

    /**
     * Color, drop, jump and worm drawers get only the coordinates, not the position.
     */
    public void drawColor(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (colorDrawer != null) {
            colorDrawer.a(canvas, data, coordX, coordY);
        }
    }

    public void drawFill(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (fillDrawer != null) {
            fillDrawer.a(canvas, data, position, coordX, coordY);
        }
    }

    public void drawSwap(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (swapDrawer != null) {
            swapDrawer.a(canvas, data, position, coordX, coordY);
        }
    }

    public void drawScaleUp(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (scaleUpDrawer != null) {
            scaleUpDrawer.a(canvas, data, position, coordX, coordY);
        }
    }

    public void drawDrop(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (dropDrawer != null) {
            dropDrawer.a(canvas, data, coordX, coordY);
        }
    }

    public void drawScaleDown(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (scaleDownDrawer != null) {
            scaleDownDrawer.a(canvas, data, position, coordX, coordY);
        }
    }

    public void drawJump(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (jumpDrawer != null) {
            jumpDrawer.a(canvas, data, coordX, coordY);
        }
    }

    public void drawWorm(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (wormDrawer != null) {
            wormDrawer.a(canvas, data, coordX, coordY);
        }
    }

    /**
     * The draw methods read these fields, so call this first; until then all three are zero.
     */
    public void setValues(int position, int coordX, int coordY) {
        this.position = position;
        this.coordX = coordX;
        this.coordY = coordY;
    }
}
