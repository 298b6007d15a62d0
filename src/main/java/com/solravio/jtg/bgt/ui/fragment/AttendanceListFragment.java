/*
 * Lists workers' attendance with avatar, team name, phone, and first check-in and last check-out
 * times, and can mark late arrival and early leave. Loading and paging are left to
 * BaseRecyclerViewFragment. initViews sets a page size of 15, setTeamId stores a team and triggers
 * refresh, and tapping a row's call view dials that worker's number.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AttendanceWorkerListResponse;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

public class AttendanceListFragment extends BaseRecyclerViewFragment<AttendanceWorkerListResponse.DataBean.RecordsBean> {

    private String projectId;
    private String keyword;
    private String teamId;
    private boolean showState;

    /**
     * showState decides whether convertItem toggles the late and early-leave markers; teamId is
     * not set here and starts null.
     */
    public static AttendanceListFragment newInstance(String projectId, String keyword, boolean showState) {
        AttendanceListFragment fragment = new AttendanceListFragment();
        fragment.projectId = projectId;
        fragment.keyword = keyword;
        fragment.showState = showState;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        refresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setPageSize(15);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onChildClick(adapter1, view, position));
    }

    /**
     * tv_call is the only child view registered in convertItem, so any child click is treated as a
     * call to that row's phone number.
     */
    private void onChildClick(BaseQuickAdapter adapter1, View view, int position) {
        String phone = adapter.getData().get(position).getPhoneNumber();
        PhoneUtils.callPhone(activity, phone);
    }

    @Override
    protected void convertItem(BaseViewHolder helper, AttendanceWorkerListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        //加载头像
        String headImgUrl = item.getHeadImgUrl();
        // Only a null URL falls back to the bundled default avatar; an empty string still goes to
        // ImageLoader.
        if (headImgUrl == null) {
            Glide.with(this)
                    .load(R.mipmap.head_pic)
                    .into((ImageView) helper.getView(R.id.head_img));
        } else {
            ImageLoader.loadThumbnail(helper.itemView.getContext(),
                    headImgUrl, helper.getView(R.id.head_img));
        }
        helper.setText(R.id.name, item.getWorkerName());
        helper.setText(R.id.work_type,item.getTeamName());
        helper.setText(R.id.tv_phone, item.getPhoneNumber());
        helper.addOnClickListener(R.id.tv_call);
        String in = item.getFirstInTime();
        String out = item.getLastOutTime();
        // When showState is false, the markers keep the visibility from the layout.
        if (showState) {
            helper.setVisible(R.id.in_state, item.isHasLate());
            helper.setVisible(R.id.out_state, item.isHasLeaveEarly());
        }
        // One of the two branches below always overwrites this initial value, and the same
        // variable is then reused for the check-out time.
        int color = R.color.F66D61;
        // A missing time shows 未签入 in F66D61. A present one is passed to convertTimeFormat with
        // source pattern HH:mm:ss and target HH:mm, and is coloured FF3333.
        if (TextUtils.isEmpty(in)) {
            in = "未签入";
            color = R.color.F66D61;
        } else {
            in = DateUtil.convertTimeFormat(in, "HH:mm:ss", "HH:mm");
            color = R.color.FF3333;
        }
        helper.setText(R.id.in, in)
                .setTextColor(R.id.in, ContextCompat.getColor(activity, color));
        if (TextUtils.isEmpty(out)) {
            out = "未签出";
            color = R.color.F66D61;
        } else {
            out = DateUtil.convertTimeFormat(out, "HH:mm:ss", "HH:mm");
            color = R.color.FF3333;
        }
        helper.setText(R.id.out, out)
                .setTextColor(R.id.out, ContextCompat.getColor(activity, color));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_list_layout;
    }
}
