/*
 * Shows uploaded images as Glide-loaded thumbnails and opens a full preview when one is tapped.
 * Both paths turn each item's suffix URL into a full address through OssImageUrl.getOriginalUrl.
 * As a result, the grid and the preview load the same images.
 */
package com.solravio.jtg.bgt.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.ui.activity.PreviewImageActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class OssImageAdapter extends BaseQuickAdapter<OssUploadBean, BaseViewHolder> {

    public OssImageAdapter() {
        super(R.layout.item_oss_image_layout);
        // The click listener is set in the constructor, so every instance opens previews without
        // the host wiring it up.
        setOnItemClickListener((adapter, view, position) -> showPreview(adapter, view, position));
    }

    private void showPreview(BaseQuickAdapter adapter, View view, int position) {
        // The URL list is rebuilt from the current data on each tap. Items changed since binding
        // are therefore included, and the tapped position indexes the same order.
        ArrayList<String> previewImageUrls = new ArrayList<>();
        for (OssUploadBean bean : getData()) {
            previewImageUrls.add(OssImageUrl.getOriginalUrl(bean.getSuffixUrl()));
        }
        PreviewImageActivity.start(view.getContext(), previewImageUrls, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OssUploadBean item) {
        Glide.with(holder.itemView.getContext())
                .asDrawable()
                .load(OssImageUrl.getOriginalUrl(item.getSuffixUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder_s))
                .into((ImageView) holder.getView(R.id.image));
    }
}
