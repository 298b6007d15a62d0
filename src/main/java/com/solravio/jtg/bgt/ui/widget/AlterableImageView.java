/*
 * Shows a list of image URLs as a two-column grid that shows either just the first row or every
 * image. The full list is kept in imageList while the adapter holds only what is on screen.
 * setImageData stores the list and toggles visibility but does not fill the grid, so setExpandable
 * must be called afterwards to push images to the adapter. A tap reports the position and URL to
 * an optional listener and, unless turned off, opens PreviewImageActivity.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundImageView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.activity.PreviewImageActivity;
import com.solravio.jtg.bgt.utils.ImageLoader;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AlterableImageView extends FrameLayout {
    private static final String TAG = "ExpandableGridImage";

    private RecyclerView recyclerView;
    private ImageAdapter imageAdapter;
    /**
     * The full list as last given to setImageData; the adapter may hold only its first spanCount
     * entries.
     */
    private List<String> imageList;
    /**
     * Number of grid columns, and also the number of images shown while limited.
     */
    private int spanCount = 2;
    private OnImageClickListener imageClickListener; // 点击监听回调
    private boolean defaultClickEnabled = true; // 是否启动默认的点击操作
    private boolean expandable = true; // 是否能够展开

    public AlterableImageView(Context context) {
        this(context, null);
    }

    /**
     * 显示全部图片
     */
    private void showAllImages() {
        imageAdapter.setNewData(imageList);
    }

    /**
     * 可展开时只显示部分图片, 否则显示全部图片
     */
    private void applyExpandable(boolean expandable) {
        if (expandable) {
            showLimitedImages();
        } else {
            showAllImages();
        }
    }

    /**
     * 显示部分图片, 按照布局列数的个数
     */
    private void showLimitedImages() {
        // With a null or empty imageList the method returns early and the adapter keeps whatever
        // it showed before. Otherwise, with five images and spanCount 2, entries 0 and 1 are
        // copied into a new list and shown.
        if (null == imageList || imageList.isEmpty()) {
            return;
        }
        List<String> list = new ArrayList<>();
        int min = Math.min(imageList.size(), spanCount);
        for (int i = 0; i < min; i++) {
            list.add(imageList.get(i));
        }
        imageAdapter.setNewData(list);
    }

    /**
     * The listener runs before the default preview. The preview receives a copy of the adapter's
     * data, so when the grid is limited it holds only the images on screen: with five images and
     * two shown, tapping the second opens a preview of two images at position 1.
     */
    private void onItemClicked(Context context, BaseQuickAdapter adapter, View view, int position) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(position, imageAdapter.getItem(position));
        }
        if (defaultClickEnabled) {
            PreviewImageActivity.start(context, new ArrayList<>(getImageList()), position);
        }
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isDefaultClickEnabled() {
        return defaultClickEnabled;
    }

    /**
     * Returns the adapter's list, meaning the images currently shown, not necessarily the full
     * list given to setImageData.
     */
    public List<String> getImageList() {
        return imageAdapter.getData();
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        applyExpandable(expandable);
    }

    public void setImageData(List<String> dataList) {
        this.imageList = dataList;
        if (dataList == null || dataList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setNeedDefaultClick(boolean needDefaultClick) {
        this.defaultClickEnabled = needDefaultClick;
    }

    public void setOnImageClickListener(OnImageClickListener clickListener) {
        this.imageClickListener = clickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position, String imageUrl);
    }

    public AlterableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlterableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.expandable_grid_image_layout, this, true);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        imageAdapter = new ImageAdapter();
        imageAdapter.bindToRecyclerView(recyclerView);
        // With nested scrolling off, the grid leaves scrolling to an enclosing scrolling parent
        // instead of taking part in nested scrolls.
        recyclerView.setNestedScrollingEnabled(false);
        imageAdapter.setOnItemClickListener((adapter, view1, position) -> onItemClicked(context, adapter, view1, position));
    }

    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter() {
            super(R.layout.item_expandable_image_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            RoundImageView mImageView = (RoundImageView) helper.getView(R.id.image);
            // Null or empty URLs show the placeholder directly instead of going through
            // ImageLoader.
            if (TextUtils.isEmpty(item)) {
                mImageView.setImageResource(R.mipmap.bga_pp_ic_holder_light);
            } else {
                ImageLoader.loadWithPlaceholder(helper.itemView.getContext(), item, R.mipmap.bga_pp_ic_holder_light, mImageView);
            }
        }
    }
}
