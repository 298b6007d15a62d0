/*
 * Shows image URLs in a RecyclerView with a spanCount-column GridLayoutManager, plus a
 * ToggleTextView. setImageData only stores the list and sets visibility; the adapter is filled by
 * setExpanded, with either the first spanCount images or all of them. Item taps report the
 * position and the URL to OnImageClickListener. Toggle changes are forwarded to
 * ExpandStateListener without changing the images shown here.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundImageView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.ImageLoader;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/***
 * 可展开收起的图片列表View
 */
public class ExpandableImageGrid extends FrameLayout {

    private static final String TAG = "ExpandableImageGrid";

    private List<String> imageData;

    /**
     * Serves as both the column count and the number of images in the shortened list. The column
     * count is fixed when the layout manager is created in the constructor.
     */
    private int spanCount = 2;

    private RecyclerView recyclerView;

    private ImageAdapter adapter;

    private ToggleTextView toggleView;

    private ExpandStateListener stateChangeListener;

    private OnImageClickListener onImageClickListener;

    public ExpandableImageGrid(Context context) {
        this(context, null);
    }

    public ExpandableImageGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableImageGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = LayoutInflater.from(context).inflate(R.layout.expandable_image_grid_layout, this, true);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        adapter = new ImageAdapter();
        toggleView = contentView.findViewById(R.id.toggle_view);
        adapter.bindToRecyclerView(recyclerView);
        // With nested scrolling off, scrolling is left to an enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // The constructor arguments are captured only for the log line in onToggle.
        toggleView.setStateChangeListener((containerExpanded) -> onToggle(context, attrs, defStyleAttr, containerExpanded));

    }

    public void setExpanded(boolean isExpanded) {
        toggleView.setToggleState(isExpanded);
        // true puts only the first spanCount images into the adapter, and false puts the whole
        // list.
        if (isExpanded) {
            showCollapsedImages();
        } else {
            showAllImages();
        }
    }

    public List<String> getImageData() {
        // Returns the adapter's current list, which may be the shortened copy rather than the
        // stored imageData.
        return adapter.getData();
    }

    public void setImageData(List<String> imageData) {
        this.imageData = imageData;
        // A null or empty list hides this view and the toggle, but the adapter keeps whatever it
        // showed before.
        if (imageData == null || imageData.isEmpty()) {
            this.setVisibility(GONE);
            toggleView.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // The toggle appears only when the images exceed one row: with spanCount 2, three images
        // show it.
        toggleView.setVisibility(imageData.size() > spanCount ? VISIBLE : GONE);
    }

    /**
     * 展示全部图片数据
     */
    private void showAllImages() {
        adapter.setNewData(imageData);
    }

    /**
     * 只展示前spanCount张图片数据
     */
    private void showCollapsedImages() {
        if (imageData == null || imageData.isEmpty()) {
            return;
        }
        List<String> displayData = new ArrayList<>();
        // For example, five images give the first two, and one image gives just that one.
        int end = Math.min(imageData.size(), spanCount);
        for (int i = 0; i < end; i++) {
            displayData.add(imageData.get(i));
        }
        adapter.setNewData(displayData);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (onImageClickListener != null) {
            // The URL comes from the adapter's current data, so the position matches what is on
            // screen.
            onImageClickListener.onImageClick(position, this.adapter.getItem(position));
        }
    }

    private void onToggle(Context context, AttributeSet attrs, int defStyleAttr, boolean containerExpanded) {
        Log.d(TAG, "ExpandableImageGrid() called with: context = [" + context + "], attrs = [" + attrs + "], defStyleAttr = [" + defStyleAttr + "]");

        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(containerExpanded);
        }
    }

    public void setStateChangeListener(ExpandStateListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter() {
            super(R.layout.item_expandable_image_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String image) {
            RoundImageView imageView = helper.getView(R.id.image);
            // An empty URL gets the placeholder directly; otherwise the loader shows the same
            // placeholder while loading.
            if (TextUtils.isEmpty(image)) {
                imageView.setImageResource(R.mipmap.bga_pp_ic_holder_light);
            } else {
                ImageLoader.loadWithPlaceholder(helper.itemView.getContext(), image, R.mipmap.bga_pp_ic_holder_light, imageView);
            }
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, String url);
    }

    public interface ExpandStateListener {
        void onStateChanged(boolean expanded);
    }
}
