/*
 * Draws indicator shapes onto an Android Canvas by handing each call to one of ten drawer objects.
 * All ten are built in the constructor from the same Indicator attributes and one shared Paint.
 * Callers store the current position and x/y coordinates with setValues, then call a draw method.
 * That method forwards those stored values, plus the frame's PositionData where it takes one, to
 * its drawer. Until setValues runs, position and both coordinates are 0.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.draw.data.Indicator;
import com.rd.draw.drawer.type.BasicDrawer;
import com.rd.draw.drawer.type.ScaleDrawer;
import com.rd.draw.drawer.type.ColorDrawer;
import com.rd.draw.drawer.type.FillDrawer;
import com.rd.draw.drawer.type.ScaleUpDrawer;
import com.rd.draw.drawer.type.SwapDrawer;
import com.rd.draw.drawer.type.DropDrawer;
import com.rd.draw.drawer.type.ScaleDownDrawer;
import com.rd.draw.drawer.type.JumpDrawer;
import com.rd.draw.drawer.type.WormDrawer;

import androidx.annotation.NonNull;
import model.PositionData;

public class IndicatorPainter {

    private BasicDrawer backgroundDrawer;

    private ScaleDrawer scaleDrawer;

    private SwapDrawer swapDrawer;

    private WormDrawer wormDrawer;

    private DropDrawer dropDrawer;

    private FillDrawer fillDrawer;

    private JumpDrawer jumpDrawer;

    private ColorDrawer colorDrawer;

    private ScaleDownDrawer scaleDownDrawer;

    private ScaleUpDrawer scaleUpDrawer;

    /**
     * Written only by setValues and read by every draw call, so all draws after one setValues use
     * the same position and coordinates.
     */
    private int position;
    private int coordX;
    private int coordY;

    public IndicatorPainter(@NonNull Indicator attributes) {
        // This one filled, anti-aliased Paint object is passed to every drawer below rather than
        // each drawer getting its own.
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        backgroundDrawer = new BasicDrawer(backgroundPaint, attributes);
        scaleDrawer = new ScaleDrawer(backgroundPaint, attributes);
        swapDrawer = new SwapDrawer(backgroundPaint, attributes);
        wormDrawer = new WormDrawer(backgroundPaint, attributes);
        dropDrawer = new DropDrawer(backgroundPaint, attributes);
        fillDrawer = new FillDrawer(backgroundPaint, attributes);
        jumpDrawer = new JumpDrawer(backgroundPaint, attributes);
        colorDrawer = new ColorDrawer(backgroundPaint, attributes);
        scaleDownDrawer = new ScaleDownDrawer(backgroundPaint, attributes);
        scaleUpDrawer = new ScaleUpDrawer(backgroundPaint, attributes);
    }

    /**
     * Takes no PositionData; it passes the fadeOutBackground flag with the stored position and
     * coordinates.
     */
    public void drawBackground(@NonNull Canvas canvas, boolean fadeOutBackground) {
        if (scaleDrawer != null) {
            backgroundDrawer.draw(canvas, position, fadeOutBackground, coordX, coordY);
        }
    }

    public void drawScale(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (scaleDrawer != null) {
            scaleDrawer.draw(canvas, data, position, coordX, coordY);
        }
    }

    /**
     * The color, drop, jump and worm drawers get only the data and coordinates, with no position
     * argument.
     */
    public void drawColor(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (colorDrawer != null) {
            colorDrawer.draw(canvas, data, coordX, coordY);
        }
    }

    public void drawFill(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (fillDrawer != null) {
            fillDrawer.draw(canvas, data, position, coordX, coordY);
        }
    }

    public void drawSwap(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (swapDrawer != null) {
            swapDrawer.draw(canvas, data, position, coordX, coordY);
        }
    }

    public void drawScaleUp(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (scaleUpDrawer != null) {
            scaleUpDrawer.draw(canvas, data, position, coordX, coordY);
        }
    }

    public void drawDrop(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (dropDrawer != null) {
            dropDrawer.draw(canvas, data, coordX, coordY);
        }
    }

    public void drawScaleDown(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (scaleDownDrawer != null) {
            scaleDownDrawer.draw(canvas, data, position, coordX, coordY);
        }
    }

    public void drawJump(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (jumpDrawer != null) {
            jumpDrawer.draw(canvas, data, coordX, coordY);
        }
    }

    public void drawWorm(@NonNull Canvas canvas, @NonNull PositionData data) {
        if (wormDrawer != null) {
            wormDrawer.draw(canvas, data, coordX, coordY);
        }
    }

    /**
     * Call this before the draw methods for a frame; the values stay in effect for all later draws
     * until the next call replaces them.
     */
    public void setValues(int position, int coordX, int coordY) {
        this.position = position;
        this.coordX = coordX;
        this.coordY = coordY;
    }
}
