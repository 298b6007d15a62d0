/*
 * Shows a bottom dialog with a three-column grid of device types for a project, where each type
 * can be toggled on or off. setProjectId2 stores the project id and immediately fetches the types
 * through ApiRequests. The response replaces the grid's data, each subscription is registered with
 * the host activity, and errors are reported through the host. Tapping a cell flips that item's
 * checked flag and redraws the grid. getCheckedTypes collects the items that are currently
 * checked.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.PsProjectDeviceTypeVo;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import style.DialogStyle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NoticeDeviceTypeDialog {


    public static class TypeAdapter extends BaseQuickAdapter<PsProjectDeviceTypeVo, BaseViewHolder> {

        public TypeAdapter() {
            super(R.layout.item_notice_device_type_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PsProjectDeviceTypeVo item) {
            helper.setText(R.id.text, item.getDeviceName())
                    .addOnClickListener(R.id.text);
            ShapeTextView textView = helper.getView(R.id.text);
            // In the unchecked state the stroke colour matches the fill, so no border is visible;
            // a checked cell shows a border in the same colour as its text.
            textView.getShapeDrawableBuilder().setSolidColor(
                    Color.parseColor(item.isChecked() ? "#DFEAFF" : "#F6F6F9")
            )
                    .setStrokeColor(Color.parseColor(item.isChecked() ? "#5D9DF2" : "#F6F6F9"))
                    .intoBackground();
            textView.getTextColorBuilder().setTextColor(Color.parseColor(item.isChecked() ? "#5D9DF2" : "#666666"))
                    .intoTextColor();
        }

    }

    public static class NoticeDeviceTypeBuilder extends BaseDialog.Builder<NoticeDeviceTypeBuilder> {
        private static final String TAG = "Builder";
        /**
         * Must be the activity that owns the dialog, since it collects the request's Disposable
         * and shows errors.
         */
        BaseActivity host;
        private RecyclerView recyclerView;
        private ShapeTextView cancelButton;
        private ShapeTextView confirmButton;
        private TypeAdapter typeAdapter;

        public NoticeDeviceTypeBuilder(BaseActivity context) {
            super(context);
            host = context;
            setContentView(R.layout.dialog_notice_device_type_layout);
            setAnimStyle(DialogStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);
            recyclerView = findViewById(R.id.rv_type);
            cancelButton = findViewById(R.id.cancel_action);
            confirmButton = findViewById(R.id.confirm_action);
            // initRecycler must run before bindListeners, because bindListeners registers the
            // click listener on typeAdapter, which initRecycler creates.
            initRecycler();
            bindListeners();
        }

        /**
         * This id is only set by setProjectId2, which also triggers loading; until then no request
         * has been made and the grid is empty.
         */
        private String projectId;

        private void loadDeviceTypes() {
            Log.d(TAG, "initData() called projectId = " + projectId);
            ApiRequests.getDeviceTypes(projectId).compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<BaseResponse<List<PsProjectDeviceTypeVo>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Hands the subscription to the host activity, which then decides how
                            // long the request may live.
                            host.addDisposable2(d);
                        }

                        @Override
                        public void onNext(BaseResponse<List<PsProjectDeviceTypeVo>> listBaseResponse) {
                            // The server's list replaces the grid, so checked flags set by earlier
                            // taps are lost; an empty list clears the grid.
                            typeAdapter.setNewData(listBaseResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No data is changed on error, so the grid keeps whatever it showed
                            // before.
                            host.showError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        private void bindListeners() {
            cancelButton.setOnClickListener(v -> onCancelClick(v));
            // Toggling changes the item object itself, so the checked state lives in the adapter
            // data and not in the views.
            typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.text) {
                        PsProjectDeviceTypeVo data = typeAdapter.getData().get(position);
                        data.setChecked(!data.isChecked());
                        // Redraws every cell rather than only the tapped one; the result is the
                        // same, only with more work.
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        private void initRecycler() {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            typeAdapter = new TypeAdapter();
            typeAdapter.bindToRecyclerView(recyclerView);
        }

        private void onCancelClick(View v) {
            dismiss();
        }

        /** Same as getCheckedTypes. */
        public List<PsProjectDeviceTypeVo> getSelectedTypes() {
            return getCheckedTypes();
        }

        /**
         * Returns a new list each time that holds the same item objects in adapter order, and it
         * is empty when nothing is checked or no data has loaded.
         */
        public List<PsProjectDeviceTypeVo> getCheckedTypes() {
            List<PsProjectDeviceTypeVo> checkedTypes = new ArrayList<>();
            for (PsProjectDeviceTypeVo vo : typeAdapter.getData()) {
                if (vo.isChecked()) {
                    checkedTypes.add(vo);
                }
            }
            return checkedTypes;
        }

        /**
         * Every call starts a new request, so calling it twice issues two fetches and the one that
         * answers last sets the grid.
         */
        public NoticeDeviceTypeBuilder setProjectId2(String projectId) {
            Log.d(TAG, "setProjectId() called with: projectId = [" + projectId + "]");
            this.projectId = projectId;
            loadDeviceTypes();
            return this;
        }
    }
}
