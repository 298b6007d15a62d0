/*
 * Shows a server-loaded list of dormitory workers and lets the hosting activity either open
 * certification for an uncertified worker or toggle worker selection up to a cap. The filters
 * (project, name, status, team, certification type) live in fields, and lazyLoad sends their
 * current values with the request. On each non-empty load every item is unchecked and
 * selectedCount is reset before setData. Item clicks, selectAll and setWorkerChecked all update
 * the shared selectedCount. Item clicks also compare it with the adapter size to tell the activity
 * whether every row is checked. The activity reads the selection back through getCheckedWorkerIds.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.CertificationData;
import com.solravio.jtg.bgt.entity.DormWorkerResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AbstractDormWorkerActivity;
import com.solravio.jtg.bgt.ui.activity.CertificationActivity;
import com.solravio.jtg.bgt.ui.activity.DormWorkerCheckActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DormWorkerListFragment extends BaseRecyclerViewFragment<DormWorkerResponse.DataBean.ListBean> {
    private String projectId;
    private int status;
    private String workerName;
    private String teamId;
    /**
     * Upper bound on checked rows, enforced only in handleItemClick and assigned only through
     * newInstance.
     */
    private int maxSelectCount;
    /**
     * Certification filter sent with the list request; it stays null until setAuthType is called.
     */
    private String authType;
    /**
     * Running count of checked rows, kept in step by row clicks and setWorkerChecked.
     */
    private int selectedCount;


    /**
     * The filters are written straight onto the new instance's fields rather than into an
     * arguments bundle.
     */
    public static DormWorkerListFragment newInstance(String projectId, String workerName, int status, String teamId, int maxCount) {
        DormWorkerListFragment dormWorkerListFragment = new DormWorkerListFragment();
        dormWorkerListFragment.projectId = projectId;
        dormWorkerListFragment.workerName = workerName;
        dormWorkerListFragment.status = status;
        dormWorkerListFragment.teamId = teamId;
        dormWorkerListFragment.maxSelectCount = maxCount;
        return dormWorkerListFragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dorm_worker;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(getContext());
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The whole filtered list comes back from one request, with no page number sent, so there
        // is nothing further to load.
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listDormWorkers(projectId, workerName, status, teamId, authType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DormWorkerResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable before any result arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DormWorkerResponse response) {
                        List<DormWorkerResponse.DataBean.ListBean> list = null;
                        DormWorkerResponse.DataBean data = response.getData();
                        // A null data block leaves list null, and that null is still passed to
                        // setData.
                        if (data != null) {
                            list = data.getList();
                            // The response's count is forwarded to the team label only when the
                            // host is an AbstractDormWorkerActivity.
                            if (activity instanceof AbstractDormWorkerActivity) {
                                ((AbstractDormWorkerActivity) activity).updateTeamLabel(data.getCount());
                            }
                        }
                        if (ListUtil.isNotEmpty(list)) {
                            // Fresh rows start unchecked and selectedCount drops to 0; this is
                            // skipped for a null or empty list because setWorkerChecked iterates
                            // the list.
                            setWorkerChecked(false, list);
                        }
                        setData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        DormWorkerResponse.DataBean.ListBean item = getItem(position);
        // In a DormWorkerCheckActivity outside edit mode, a click does nothing unless the worker
        // is uncertified or has the OPENACCOUNT status, in which case certification opens.
        if (activity instanceof DormWorkerCheckActivity && !((DormWorkerCheckActivity) activity).editMode) {

            /*未认证跳转至立即认证页面*/
            if (CertificationStatus.UNCERTIFIED.getKey().equals(item.getAuthType()) ||
                    CertificationStatus.OPENACCOUNT.getKey().equals(item.getAuthType())) {
                String projectId = ((DormWorkerCheckActivity) activity).projectId;
                String projectName = ((DormWorkerCheckActivity) activity).projectName;
                CertificationData data = new CertificationData();
                data.projectId = projectId;
                data.projectName = projectName;
                data.workerId = item.getWorkerJid();
                data.phone = item.getPhoneNumber();
                data.check = true;
                // 0x99 is the request code handed to CertificationActivity.start, and check is set
                // to true on the data passed along.
                CertificationActivity.start(activity, data, 0x99);
            }
        } else if (activity instanceof AbstractDormWorkerActivity) {
            // A new check is refused once the cap is reached, while unchecking is always allowed;
            // e.g. with a cap of 3 and 3 checked, a fourth row shows the toast, but clicking a
            // checked row brings the count to 2.
            if (!item.isChecked() && selectedCount >= maxSelectCount) {
                showToast(String.format("最多只能选%d个", maxSelectCount));
                return;
            }
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                selectedCount++;
            } else {
                selectedCount--;
            }
            ((AbstractDormWorkerActivity) activity).setAllChecked(selectedCount == adapter.getData().size());
            this.adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, DormWorkerResponse.DataBean.ListBean item) {
        super.convertItem(holder, item);
        Context context = holder.itemView.getContext();
        // An age of 0 is shown as placeholder text instead of a number.
        int age = DateUtil.calculateAgeWithFormat(item.getBirthday(), "yyyy-MM-dd");
        String sex = GenderType.getValueByType(item.getSex());
        holder.setText(R.id.tv_name, item.getWorkerName())
                .setText(R.id.tv_age, age == 0 ? "暂无" : getString(R.string.age, age))
                .setText(R.id.tv_sex, TextUtils.isEmpty(sex) ? "暂无" : sex)
                .setText(R.id.tv_team, item.getTeamName())
                .setText(R.id.tv_work_type, item.getWorkerTypeStr())
                .setGone(R.id.head_top, item.isChecked())
                .setText(R.id.authType, CertificationStatus.getValueByKey(item.getAuthType()))
                .setTextColor(R.id.authType, ContextCompat.getColor(context, CertificationStatus.AUTHENTICATED.getKey().equals(item.getAuthType()) ? R.color.FF6666 : R.color.FFFF47));

        ImageView resume = holder.getView(R.id.head);
        // The same default head image covers both loading and load failure.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(OssImageUrl.getPreviewUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.head_pic)
                        .error(R.mipmap.head_pic))
                .into(resume);
    }

    /**
     * 获取所有选中工人id
     *
     * @return list
     */
    public List<String> getCheckedWorkerIds() {
        List<String> result = new ArrayList<>();
        // Walks the whole adapter data in list order, so hidden or filtered-out rows are not
        // considered separately.
        for (DormWorkerResponse.DataBean.ListBean bean : adapter.getData()) {
            if (bean.isChecked()) {
                result.add(bean.getWorkerJid());
            }
        }
        return result;
    }

    /**
     * 全选
     *
     * @param checked 是否全选
     */
    public void selectAll(boolean checked) {
        setWorkerChecked(checked, adapter.getData());
        // Redraws every row so each check mark matches the new flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * 筛选工人设置选中
     *
     * @param checked 是否选中
     * @param list    筛选后数据
     */
    public void setWorkerChecked(boolean checked, List<DormWorkerResponse.DataBean.ListBean> list) {
        for (DormWorkerResponse.DataBean.ListBean bean : list) {
            bean.setChecked(checked);
        }
        // The count becomes the size of the list passed in, or 0 when unchecking, e.g. checking a
        // 4-item list sets it to 4.
        if (checked) selectedCount = list.size();
        else selectedCount = 0;
    }

    /**
     * Each filter setter stores its value and calls refresh right away, so the next request
     * carries the new filter.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
        refresh();
    }

    public void setAuthType(String authType) {
        this.authType = authType;
        refresh();
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
        refresh();
    }
}
