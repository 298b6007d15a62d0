/*
 * Combines an AlterableImageView grid with an ExpandableImageView toggle, both inflated from one
 * layout. setData passes the images to the grid and shows the toggle only when there are more
 * images than the grid's span count. Toggle taps go through onExpandStateChanged, which puts both
 * children into the new state and forwards it to the outer StateChangeListener.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solravio.jtg.bgt.R;

import java.util.List;

public class ExpandableGridImageView extends FrameLayout {

    private AlterableImageView alterableImageView;
    private ExpandableImageView expandableImageView;
    private StateChangeListener stateChangeListener;

    public interface StateChangeListener {
        void onStateChanged(boolean isExpanded);
    }

    public ExpandableGridImageView(Context context) {
        this(context, null);
    }

    public ExpandableGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = LayoutInflater.from(context).inflate(R.layout.expandable_grid_image_view_layout, this, true);
        alterableImageView = contentView.findViewById(R.id.alterable_image_view);
        expandableImageView = contentView.findViewById(R.id.expandable_image_view);

        // Routing the toggle's callback through this view keeps the grid in step with the toggle.
        expandableImageView.setStateChangeListener(isExpanded -> {
            onExpandStateChanged(isExpanded);
        });

    }

    private void onExpandStateChanged(boolean isExpanded) {
        // This also calls setExpandable on the toggle with the value it already holds, which only
        // redraws its label.
        setExpandable(isExpanded);
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(isExpanded);
        }
    }

    public boolean isExpanded() {
        return expandableImageView.isExpanded();
    }

    public AlterableImageView getAlterableImageView() {
        return alterableImageView;
    }

    public void setData(List<String> imageData) {
        // A null or empty list is still handed to the grid so it can clear itself, and the toggle
        // is hidden.
        if (imageData == null || imageData.isEmpty()) {
            alterableImageView.setImageData(imageData);
            expandableImageView.setVisibility(GONE);
            return;
        }
        alterableImageView.setImageData(imageData);
        // With a span count of 3, four images show the toggle and exactly three hide it.
        if (imageData.size() > alterableImageView.getSpanCount()) {
            expandableImageView.setVisibility(VISIBLE);
        } else {
            expandableImageView.setVisibility(GONE);
        }
    }

    /**
     * Sets both children directly without notifying stateChangeListener; only toggle taps notify
     * it.
     */
    public void setExpandable(boolean expanded) {
        expandableImageView.setExpandable(expanded);
        alterableImageView.setExpandable(expanded);
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }


}
