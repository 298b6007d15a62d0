/*
 * Lists turnstile doors in a wrap-width dialog and reports taps on the usable ones. setDoors hands
 * the list to an OpenDoorAdapter and resizes the grid. The item click handler forwards the dialog
 * and the position to the OpenDoorListener only when that door is enabled.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.TurnstileListResponse;
import com.solravio.jtg.bgt.ui.adapter.OpenDoorAdapter;

import java.util.List;

public class OpenDoorDialog extends BaseDialog {

    private RecyclerView doorList;
    private OpenDoorAdapter doorAdapter;
    private OpenDoorListener listener;

    public OpenDoorDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View view) {
        doorList = view.findViewById(R.id.rv_door);
        doorAdapter = new OpenDoorAdapter();
        doorAdapter.bindToRecyclerView(doorList);
        doorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Disabled doors ignore taps; the listener gets the position so it can look the
                // door up in the list it passed to setDoors.
                if (doorAdapter.getData().get(position).isIsEnabled()) {
                    listener.onDoorClick(OpenDoorDialog.this, position);
                }
            }
        });
    }

    public void setDoors(List<TurnstileListResponse.ResultBean> doors) {
        // doorAdapter and doorList come from bindViews, which must have run before this call.
        doorAdapter.setNewData(doors);
        // The span count equals the number of doors, so all doors sit in one row: three doors give
        // three columns.
        doorList.setLayoutManager(new GridLayoutManager(getContext(), doors.size()));
    }

    public OpenDoorDialog setOnDoorClickListener(OpenDoorListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_door;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface OpenDoorListener {

        void onDoorClick(OpenDoorDialog doorDialog, int position);
    }
}
