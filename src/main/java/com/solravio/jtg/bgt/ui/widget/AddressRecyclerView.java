/*
 * Shows one level of an address picker (province, city, district or street) as a vertical list
 * under a title header, and keeps at most one item checked. A tap on a row first marks that row as
 * the only checked entry and redraws the list, then passes the level and the tapped position to
 * the registered listener. Callers fill the list with setNewData, can store the address chosen at
 * the level above through setParentAddress, and look rows up by code with indexOfCode.
 */
package com.solravio.jtg.bgt.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.AddressResponse;

import androidx.annotation.NonNull;

import java.util.List;

public class AddressRecyclerView extends RecyclerView {
    private Context context;
    private AddressAdapter addressAdapter;
    private AddressType addressType;
    private boolean checkable; // 是否可选
    /**
     * The address picked at the level above; here it is only stored and read back through
     * hasParentAddress, getParentAddress and getParentId.
     */
    private AddressResponse.DataBean parentAddress;

    public OnAddressSelectedListener clickListener;

    public interface OnAddressSelectedListener {
        void onAddressSelected(AddressType addressEnum, int position);
    }

    public AddressRecyclerView(Context context, AddressType addressType, boolean checkable) {
        super(context);
        this.context = context;
        this.addressType = addressType;
        this.checkable = checkable;
        setLayoutManager(new LinearLayoutManager(context));
        addressAdapter = new AddressAdapter();
        addressAdapter.bindToRecyclerView(this);
        // The header is a TextView holding the prompt for this level; it is added to the adapter
        // as a header view, so it sits above the data rows rather than in getData().
        TextView header = (TextView) LayoutInflater.from(context).inflate(R.layout.header_address_layout, (ViewGroup) getParent(), false);
        String title = null;
        switch (addressType) {
            case Province:
                title = "请选择省";
                break;

            case City:
                title = "请选择市";
                break;

            case District:
                title = "请选区";
                break;

            case Street:
                title = "请选择街道";
                break;
        }
        header.setText(title);
        addressAdapter.addHeaderView(header);
        setupItemClick();
    }


    private void setupItemClick() {
        addressAdapter.setOnItemClickListener(this::onItemClicked);
    }

    /**
     * The listener is called after the checked state has been updated, so it can read getData()
     * and find the tapped item already marked checked.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        setAddressChecked(position);
        if (clickListener != null) {
            clickListener.onAddressSelected(addressType, position);
        }
    }

    /**
     * Single choice: the entry at position is checked and every other entry is cleared. With three
     * entries and position 1, entries 0 and 2 become unchecked and entry 1 checked; a position
     * outside the list clears them all. notifyDataSetChanged makes convert run again so the
     * colours and the tag follow the new state.
     */
    private void setAddressChecked(int position) {
        List<AddressResponse.DataBean> list = addressAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            AddressResponse.DataBean dataBean = list.get(i);
            if (i == position) {
                dataBean.setChecked(true);
            } else {
                dataBean.setChecked(false);
            }
        }
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the index in getData() of the first entry whose code equals the given code, or -1
     * when the code is null or empty or no entry matches.
     */
    public int indexOfCode(String code){
        if (TextUtils.isEmpty(code)){
            return -1;
        }
        List<AddressResponse.DataBean> dataBeans = addressAdapter.getData();
        for (int i = 0; i < dataBeans.size(); i++) {
            AddressResponse.DataBean dataBean = dataBeans.get(i);
            if (code.equals(dataBean.getCode())) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasParentAddress() {
        return parentAddress != null && !TextUtils.isEmpty(parentAddress.getCode());
    }

    public AddressAdapter getAddressAdapter() {
        return addressAdapter;
    }

    public AddressType getAddressEnum() {
        return addressType;
    }

    public List<AddressResponse.DataBean> getData() {
        return addressAdapter.getData();
    }

    public AddressResponse.DataBean getParentAddress() {
        return parentAddress;
    }

    /**
     * Gives an empty string when no parent is set, otherwise the parent's code as stored.
     */
    public String getParentId() {
        return parentAddress == null ? "" : parentAddress.getCode();
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setNewData(List<AddressResponse.DataBean> data) {
        addressAdapter.setNewData(data);
    }

    public void setOnItemClick(OnAddressSelectedListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setParentAddress(AddressResponse.DataBean parentAddress) {
        this.parentAddress = parentAddress;
    }

    public static class AddressAdapter extends BaseQuickAdapter<AddressResponse.DataBean, BaseViewHolder> {
        public AddressAdapter() {
            super(R.layout.item_address_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AddressResponse.DataBean item) {
            // A checked entry is drawn in the theme colour and shows the checked_tag view; an
            // unchecked entry uses the FF3333 colour and has that view set to GONE.
            helper.setText(R.id.address, item.getName())
                    .setTextColor(R.id.address, ContextCompat.getColor(mContext, item.isChecked() ? R.color.theme_color : R.color.FF3333))
                    .setGone(R.id.checked_tag, item.isChecked());
        }
    }


    public enum AddressType {
        Province,
        City,
        District,
        Street
    }
}
