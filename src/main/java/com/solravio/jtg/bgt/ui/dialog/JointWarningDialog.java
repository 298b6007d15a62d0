/*
 * Shows a centered warning dialog that lists the platforms where connecting some managers failed,
 * with each failure count highlighted. A "remind" checkbox reports every change of its state to a
 * WarningListener, and a call button dials the number held in a string resource. setFails fills
 * the list and sizes it by the number of items. isRemindChecked reads the checkbox's current state
 * when asked.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import style.DialogStyle;

import java.util.List;

public class JointWarningDialog {

    /**
     * Renders one WorkerManageFails entry as a single line of text with a highlighted span.
     */
    public static class Adapter extends BaseQuickAdapter<ChooseProjectResponse.WorkerManageFails, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_joint_warning_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChooseProjectResponse.WorkerManageFails item) {
            // The span starts right after the prefix, so it covers the number text itself. For
            // platform "A" and number "3", the span covers [7, 8).
            String number = item.getNumber();
            // The platform name is concatenated directly into the prefix, so a null name appears
            // as the text "null".
            String prefix = "对接" + item.getPlatformName() + "：发现有";
            String content = prefix + number + "个管理人员对接失败";
            // The highlight colour is read from a resource on each bind, using the row view's
            // context.
            CharSequence text = ColorSpanUtils.highlight(content, ContextCompat.getColor(helper.itemView.getContext(), R.color.FFFF47),
                    prefix.length(), prefix.length() + number.length());
            helper.setText(R.id.text, text);
        }
    }

    /**
     * The builder owns the list and its adapter. Check changes go to the listener, while call taps
     * are handled in onClick.
     */
    public static class WarningDialogBuilder extends BaseDialog.Builder<WarningDialogBuilder> {
        private RecyclerView recyclerView;
        private Adapter adapter;
        private WarningListener listener;

        public WarningDialogBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_joint_warning_layout);
            // Unlike the other dialogs here, this one uses the EMPTY animation style, so it has no
            // scale or slide animation.
            setAnimStyle(DialogStyle.EMPTY);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            recyclerView = findViewById(R.id.rv_content);
            adapter = new Adapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter.bindToRecyclerView(recyclerView);
            // Registers tv_call as a click view; the tap is handled by the onClick override below.
            setClickViews(R.id.tv_call);
            CheckBox remind = findViewById(R.id.remind);
            // The listener fires on every toggle, both checking and unchecking, and passes the
            // builder along with the new state.
            remind.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(buttonView, isChecked));
        }

        private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener != null) {
                listener.onWarningResult(this, isChecked);
            }
        }

        /**
         * Looks up the checkbox on each call rather than keeping a field, and returns its live
         * state.
         */
        public boolean isRemindChecked() {
            CheckBox cb = findViewById(R.id.remind);
            return cb.isChecked();
        }


        /**
         * items must not be null, because size() is called before the data is set.
         */
        public WarningDialogBuilder setFails(List<ChooseProjectResponse.WorkerManageFails> items) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // More than three failures give the list a fixed height of 200 dp, and one to three
            // give 100 dp; with five items, for example, the list is 200 dp tall and scrolls.
            if (items.size() > 3) {
                layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 200);
            } else {
                layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), 100);
            }
            adapter.setNewData(items);
            return this;
        }

        @Override
        public void onClick(View v) {
            // Only tv_call is handled here; any other view routed to this method is ignored.
            if (v.getId() == R.id.tv_call) {
                String tel = getString(R.string.jtg_tel);
                PhoneUtils.callPhone(getContext(), tel);
            }
        }

        public WarningDialogBuilder setListener(WarningListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface WarningListener {
        void onWarningResult(WarningDialogBuilder builder, boolean isChecked);
    }
}
