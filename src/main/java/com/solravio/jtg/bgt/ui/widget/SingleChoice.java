package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.structure.HasText;

import java.util.ArrayList;
import java.util.List;

import cn.calririo.BaseDialog;
import style.DialogStyle;

/**
 * A bottom sheet with a list of texts of which exactly one is checked; the right button
 * ("确定") is wired by the caller, which then reads getSelectedItem().
 */
public final class SingleChoice {

    private SingleChoice() {
    }

    /** One row: its text and whether it is checked. */
    public static class ChoiceItem implements HasText {

        private final String text;
        private boolean checked;
        private int position;

        public ChoiceItem(String text, boolean checked) {
            this(text, checked, 0);
        }

        /** position: a caller's own index for the row, read back with getPosition(). */
        public ChoiceItem(String text, boolean checked, int position) {
            this.text = text;
            this.checked = checked;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public String getText() {
            return text;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class SingleChoiceDialog extends BaseDialog.Builder<SingleChoiceDialog> {

        private final List<ChoiceItem> items = new ArrayList<>();
        private final TextView leftView;
        private final TextView rightView;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

        public SingleChoiceDialog(Context context) {
            super(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            leftView = button(context, "取消", ContextCompat.getColor(context, R.color.FF9999));
            rightView = button(context, "确定", ContextCompat.getColor(context, R.color.theme_color));
            View space = new View(context);
            bar.addView(leftView);
            bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
            bar.addView(rightView);
            root.addView(bar);
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ChoiceAdapter();
            list.setAdapter(adapter);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(root);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimStyle(DialogStyle.BOTTOM);
            leftView.setOnClickListener(v -> dismiss());
        }

        private static TextView button(Context context, String text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) (context.getResources().getDisplayMetrics().density * 14);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }

        public SingleChoiceDialog setItems(List<ChoiceItem> newItems) {
            items.clear();
            items.addAll(newItems);
            adapter.notifyDataSetChanged();
            return this;
        }

        public TextView getLeftView() {
            return leftView;
        }

        public TextView getRightView() {
            return rightView;
        }

        /** The checked item, or null when none is checked. */
        public ChoiceItem getSelectedItem() {
            for (ChoiceItem item : items) {
                if (item.isChecked()) {
                    return item;
                }
            }
            return null;
        }

        private void select(int position) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(i == position);
            }
            adapter.notifyDataSetChanged();
        }

        private class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = button(parent.getContext(), "", Color.DKGRAY);
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ChoiceItem item = items.get(position);
                TextView view = (TextView) holder.itemView;
                view.setText(item.getText());
                view.setTextColor(ContextCompat.getColor(view.getContext(),
                        item.isChecked() ? R.color.theme_color : R.color.FF6666));
                view.setOnClickListener(v -> select(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        }
    }
}
