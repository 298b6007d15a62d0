/*
 * Binds worker-market resume records to list rows: avatar, role badge with headcount, name,
 * gender, age, region, job type and brief. Every optional field is reset on each bind, either to a
 * default or to hidden. This way recycled rows never keep values from an earlier record.
 */
package com.solravio.jtg.bgt.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.calendar.constant.WorkerRole;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.WorkerMarketListResponse;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import androidx.annotation.NonNull;

public class ResumeListAdapter extends BaseQuickAdapter<WorkerMarketListResponse.DataBean.RecordsBean, BaseViewHolder> {

    public ResumeListAdapter() {
        super(R.layout.item_worker_mar_list_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkerMarketListResponse.DataBean.RecordsBean item) {
        String headImgUrl = item.getHeadImgUrl();
        // A null or empty avatar URL shows the default mrtx image; otherwise ImageLoader loads the
        // URL with mrtx as its placeholder.
        if (TextUtils.isEmpty(headImgUrl)) {
            holder.setImageResource(R.id.head_img, R.mipmap.mrtx);
        } else {
            ImageLoader.loadOssImage(holder.itemView.getContext(), headImgUrl, R.mipmap.mrtx, (ImageView) holder.getView(R.id.head_img));
        }

        int workerRole = item.getWorkerRole();
        ImageView tag = holder.getView(R.id.tag);
        // These defaults apply when the role matches none of group leader, labour or manager.
        // Image resource 0 clears the badge, the badge is hidden, and a null count leaves the
        // count text empty.
        int tagIv = 0;
        int tagVisible = View.GONE;
        String numStr = null;
        if (workerRole == WorkerRole.GROUP_LEADER.getType()) {
            tagIv = R.mipmap.eq_bzz_normal;
            tagVisible = View.VISIBLE;
            // The count is the worker number followed by the 人 unit character, so 12 becomes
            // "12人".
            numStr = item.getWorkerNumber() + "人";
        } else if (workerRole == WorkerRole.LABOUR.getType()) {
            tagIv = R.mipmap.eq_bgt_normal;
            tagVisible = View.VISIBLE;
            numStr = item.getWorkerNumber() + "人";
        } else if (workerRole == WorkerRole.MANAGER.getType()) {
            tagIv = R.mipmap.eq_gsjl_normal;
            tagVisible = View.VISIBLE;
            numStr = item.getWorkerNumber() + "人";
        }

        tag.setImageResource(tagIv);
        tag.setVisibility(tagVisible);
        holder.setText(R.id.worker_num, numStr);

        holder.setText(R.id.name, item.getWorkerName());

        String sexStr = null;
        String sex = item.getWorkerGender();
        if (!TextUtils.isEmpty(sex)) {
            // The gender string is compared with the decimal text of each GenderType code; an
            // empty or unmatched value leaves sexStr null.
            if (sex.equals(String.valueOf(GenderType.MAN.getType()))) {
                sexStr = GenderType.MAN.getValue();
            } else if (sex.equals(String.valueOf(GenderType.WOMAN.getType()))) {
                sexStr = GenderType.WOMAN.getValue();
            }
        }
        holder.setText(R.id.sex, sexStr);
        // setGone shows the view when its argument is true, so the gender label is visible only
        // when text was resolved.
        holder.setGone(R.id.sex, !TextUtils.isEmpty(sexStr));

        String ageStr = null;
        int age = DateUtil.calculateAgeWithFormat(item.getBirthMonth(), "yyyy-MM");
        // Only a positive age is shown, with the 岁 suffix; zero or below leaves the label empty
        // and hidden.
        if (age > 0) {
            ageStr = age + "岁";
        }

        holder.setText(R.id.age, ageStr);
        holder.setGone(R.id.age, !TextUtils.isEmpty(ageStr));
        holder.setText(R.id.region, item.getResumeAreaCodeStr());
        holder.setText(R.id.work_type, item.getWorkerJob());
        holder.setText(R.id.brief, item.getBrief());
    }
}
