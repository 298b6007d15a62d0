/*
 * Renders a list of field workers, showing name, phone and avatar per row plus an absence mark
 * chosen by the attendance status given at creation. lazyLoad does not call the server; it builds
 * ten records locally and appends them to the adapter.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.FieldWorkerListResponse;
import com.solravio.jtg.bgt.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FieldWorkerFragment2 extends BaseRecyclerViewFragment<FieldWorkerListResponse.DataBean.PagesBean.RecordsBean> {
    private int attendanceStatus;
    private String keyword;

    public static FieldWorkerFragment2 newInstance(String keyword, int type) {
        FieldWorkerFragment2 fragment = new FieldWorkerFragment2();
        fragment.keyword = keyword;
        fragment.attendanceStatus = type;
        return fragment;
    }

    @Override
    protected String getEmptyHint() {
        // Status 0 gives the no-unsigned-in hint; any other value gives the no-attendance hint.
        return attendanceStatus == 0 ? "暂无未签到" : "暂无出勤";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_field_worker;
    }

    @Override
    protected void lazyLoad() {

        List<FieldWorkerListResponse.DataBean.PagesBean.RecordsBean> list = new ArrayList<>();
        // Names run from 0worker to 9worker, and addData appends, so each lazyLoad call adds ten
        // more rows.
        for (int i = 0; i < 10; i++) {
            FieldWorkerListResponse.DataBean.PagesBean.RecordsBean item = new FieldWorkerListResponse.DataBean.PagesBean.RecordsBean();
            item.setWorkerName(i + "worker");
            item.setPhoneNumber(i + "1239817239");
            list.add(item);
        }
        adapter.addData(list);
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, FieldWorkerListResponse.DataBean.PagesBean.RecordsBean item) {
        super.convertItem2(holder, item);
        holder.setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_phone, getString(R.string.telephone, item.getPhoneNumber()));
        ImageLoader.loadThumbnail(activity, item.getHeadImgUrl(), (ImageView) holder.getView(R.id.head_img));
        // setGone shows iv_not_attendance only when attendanceStatus is 0 and hides it for any
        // other value.
        holder.setGone(R.id.iv_not_attendance, attendanceStatus == 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
