/*
 * Shows package options as a single-choice list. Each row shows the package name with its extra
 * charge highlighted, the maximum number of workers, and a tint and icon for the checked state.
 * Tapping a row moves the selection there, and callers read the choice with getCheckedPackage.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.ChooseProjectResponse;
import com.solravio.jtg.bgt.entity.PackageListResponse;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;

public class PackageSelectFragment extends BaseRecyclerViewFragment<PackageListResponse.DataBean> {

    public static PackageSelectFragment newInstance(ChooseProjectResponse.PackageInfo packageInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("packageInfo", packageInfo);
        PackageSelectFragment packageSelectFragment = new PackageSelectFragment();
        packageSelectFragment.setArguments(bundle);
        return packageSelectFragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Bundle bundle = getArguments();
        if (bundle != null) {
            ChooseProjectResponse.PackageInfo packageInfo =
                    (ChooseProjectResponse.PackageInfo) bundle.getSerializable("packageInfo");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_package_list_layout;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, PackageListResponse.DataBean item) {
        super.convertItem2(helper, item);
        String price = item.getPrice();
        // The highlight range is found with lastIndexOf so it lands on the price at the end. For
        // example, name "30型" and price "30" give "30型-补差30元", and the span covers indices 6 to 8
        // rather than the digits in the name.
        String packageAndPrice = item.getPackageName() + "-补差" + price + "元";
        helper.setText(R.id.package_name,
                ColorSpanUtils.highlight(packageAndPrice,
                        ContextCompat.getColor(helper.itemView.getContext(), R.color.FF6565),
                        packageAndPrice.lastIndexOf(price),
                        packageAndPrice.lastIndexOf(price) + price.length()));
        String maxWorker = "最大入职人数：";
        // -1 means there is no cap on workers; any other value is shown as a count.
        if (item.getMaxAuthPeople() == -1) {
            maxWorker = maxWorker + "不限人数";
        } else {
            maxWorker = maxWorker + item.getMaxAuthPeople() + "人";
        }
        helper.setText(R.id.max, maxWorker);
        // Checked rows get the tinted background and the selected icon; unchecked rows get white
        // and the default icon.
        helper.setBackgroundRes(R.id.container, item.isChecked() ? R.color.FFE4F4 : R.color.white);
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.b011_xz_selected : R.mipmap.b011_wxz_default);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PackageListResponse.DataBean dataBean = getItem(position);
        // Tapping the row that is already selected does nothing, so a tap can never clear the
        // selection.
        if (dataBean.isChecked()) {
            return;
        }
        // Every row is unchecked first so only the tapped row stays checked. The whole list is
        // then redrawn because the previously checked row changed too.
        clearChecked();
        dataBean.setChecked(true);
        this.adapter.notifyDataSetChanged();
    }

    private void clearChecked() {
        for (PackageListResponse.DataBean dataBean : this.adapter.getData()) {
            dataBean.setChecked(false);
        }
    }

    /**
     * Returns the first checked row, or null when none has been tapped yet and none arrived
     * checked.
     */
    public PackageListResponse.DataBean getCheckedPackage() {
        for (PackageListResponse.DataBean dataBean : this.adapter.getData()) {
            if (dataBean.isChecked()) {
                return dataBean;
            }
        }
        return null;
    }
}
