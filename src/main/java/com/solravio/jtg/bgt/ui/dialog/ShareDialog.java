/*
 * Builds a bottom sheet that shows share targets in a grid and reports the tapped target to
 * OnShareListener. Items come from setShareItems, and the two static factories build preset lists
 * for it. Each ShareItem pairs a SharePlatform with an icon and a label. The adapter renders the
 * icon and label, and the listener receives the whole item.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;

import style.DialogStyle;

import cn.calririo.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {

    public static final class ShareDialogBuilder extends BaseDialog.BaseBuilder<ShareDialogBuilder> {

        private final RecyclerView recyclerView;
        private final GridLayoutManager layoutManager;
        private final ShareAdapter adapter;
        private OnShareListener shareListener;

        public ShareDialogBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_social_share_layout);
            setDialogStyle(DialogStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);
            recyclerView = findViewById(R.id.recycler_view);
            // Three columns by default; setSpanCount changes this same manager later.
            layoutManager = new GridLayoutManager(getContext(), 3);
            adapter = new ShareAdapter();
            recyclerView.setLayoutManager(layoutManager);
            // bindToRecyclerView attaches the adapter to the RecyclerView, so no separate
            // setAdapter call is needed.
            adapter.bindToRecyclerView(recyclerView);
            ((TextView) findViewById(R.id.tv_dismiss)).setOnClickListener(this::onDismissClicked);
            adapter.setOnItemClickListener(this::onItemClick);
        }

        private void onDismissClicked(View view) {
            dismiss();
        }

        private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the item from the adapter's current data, so the position refers to the list
            // last passed to setShareItems.
            ShareItem shareItem = this.adapter.getData().get(position);
            if (this.shareListener != null) {
                // The dialog stays open; the listener receives the builder so it can dismiss it
                // when done.
                shareListener.onShare(this, shareItem);
            }
        }

        public ShareDialogBuilder setShareItems(List<ShareItem> shareItems) {
            this.adapter.setNewData(shareItems);
            return this;
        }

        public ShareDialogBuilder setOnShareListener(OnShareListener listener) {
            this.shareListener = listener;
            return this;
        }

        public ShareDialogBuilder setSpanCount(int count) {
            // Changes the existing layout manager in place; for example, with three preset items,
            // a span count of 3 fits them on one row.
            layoutManager.setSpanCount(count);
            return this;
        }


    }

    private static class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareAdapter() {
            super(R.layout.item_share_layout);
        }

        @Override
        protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, ShareItem item) {
            helper.setImageResource(R.id.icon, item.iconRes)
                    .setText(R.id.text, item.title);
        }
    }

    public interface OnShareListener {
        void onShare(ShareDialogBuilder builder, ShareItem item);
    }

    public enum SharePlatform {
        QQ,
        WeChat,
        Moments,
        Gallery,
        Copy
    }

    public static class ShareItem {
        public SharePlatform platform;
        public int iconRes;
        public String title;

        /**
         * Private, so items can be created only inside ShareDialog, as the factories below do.
         */
        private ShareItem(SharePlatform platform, int iconRes, String title) {
            this.platform = platform;
            this.iconRes = iconRes;
            this.title = title;
        }
    }

    /**
     * Returns a new list on each call holding WeChat, Moments and QQ in that order, so a caller's
     * changes don't affect later calls.
     */
    public static List<ShareItem> getShareItems() {
        List<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(SharePlatform.WeChat, R.mipmap.share_wx, "微信分享"));
        shareItems.add(new ShareItem(SharePlatform.Moments, R.mipmap.share_pyq, "朋友圈分享"));
        shareItems.add(new ShareItem(SharePlatform.QQ, R.mipmap.share_qq, "QQ分享"));
        return shareItems;
    }

    /**
     * Uses a separate icon set and has a Copy entry in place of QQ, in the order WeChat, Copy,
     * Moments.
     */
    public static List<ShareItem> getExtendedShareItems() {
        List<ShareItem> shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(SharePlatform.WeChat, R.mipmap.g_share_wx, "微信"));
        shareItems.add(new ShareItem(SharePlatform.Copy, R.mipmap.g_share_copy, "复制链接"));
        shareItems.add(new ShareItem(SharePlatform.Moments, R.mipmap.g_share_pyq, "朋友圈"));
        return shareItems;
    }

}
