/*
 * Shows every PermissionType constant as a fixed list with no paging or pull-to-refresh, with each
 * constant's granted flag rechecked against the system on every lazy load. Tapping a row opens the
 * app's permission settings when the flag says granted, and otherwise requests that row's
 * permission with a rationale built from its description and title. The granted flag lives on the
 * enum constants themselves, so any code reading PermissionType sees the same values. A full grant
 * reported by the request callback is written back to the constant before the list redraws.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.PermissionType;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;

import java.util.Arrays;
import java.util.List;

public class AppPermissionListFragment extends BaseRecyclerViewFragment<PermissionType> {
    private static final String TAG = "AppPermissionListFragme";

    public static AppPermissionListFragment newInstance() {
        return new AppPermissionListFragment();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_app_permission_layout;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // values() returns a fresh array on each call, but its elements are the shared enum
        // constants, so setGranted here changes state seen everywhere.
        PermissionType[] values = PermissionType.values();
        for (PermissionType value : values) {
            // Because the flag is recomputed on each load, a permission withdrawn in system
            // settings shows as not granted the next time the list loads.
            value.setGranted(PermissionHelper.hasPermissions(getContext(), value.getPermission()));
        }
        setData(Arrays.asList(values));
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PermissionType item = getItem(position);
                Log.d(TAG, "onItemClick() called with: " + item.isGranted());
                if (item.isGranted()) {
                    PermissionHelper.openPermissionSettingsFromFragment(AppPermissionListFragment.this);
                } else {
                    PermissionHelper.requestPermissions(getContext(), new PermissionRequestHelper(String.format("为%s，需要授予%s", item.getDesc(), item.getTitle())), new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
                            // A denial with never set to false leaves the row as it was; only a
                            // denial with never set to true sends the user to the settings screen.
                            if (never) {
                                PermissionHelper.openPermissionSettingsFromFragment(AppPermissionListFragment.this);
                            }
                        }

                        @Override
                        public void onPermissionsGranted(List<String> permissions, boolean all) {
                            // Only a grant covering all requested permissions flips the flag, so a
                            // partial grant leaves the row shown as not granted; the whole list is
                            // then redrawn instead of just this row.
                            if (all) {
                                item.setGranted(true);
                                AppPermissionListFragment.this.adapter.notifyDataSetChanged();
                            }
                        }
                    }, item.getPermission());
                }

            }
        });
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, PermissionType item) {
        super.convertItem2(helper, item);
        // The granted flag picks both the state label and its color, theme_color when granted and
        // FF4848 when not.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.desc, item.getDesc())
                .setText(R.id.state, item.isGranted() ? "已开启" : "去设置")
                .setTextColor(R.id.state, ContextCompat.getColor(helper.itemView.getContext(), item.isGranted() ? R.color.theme_color : R.color.FF4848));
    }
}
