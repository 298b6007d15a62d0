/*
 * Lists the workers of one project, filtered by keyword and sync status, loaded page by page from
 * the server with page and pageSize held by the base fragment. The three filter fields are set
 * only in newInstance, so showing a different filter needs a new fragment. Each response passes
 * through the RxJava observer in lazyLoad: the subscription is handed to the base class, a
 * successful first page also calls back into the host activity, and the records go to setData.
 * convertItem2 then fills each row with name, age, sex, team, work type and avatar.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.DormSyncResultResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DormSyncResultActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DormSyncWorkerFragment extends BaseRecyclerViewFragment<DormSyncResultResponse.DataBean.RecordsBean> {
    private String projectId;
    private String keyword;
    private int syncStatus;

    public static DormSyncWorkerFragment newInstance(String projectId, String keyword, int syncStatus) {
        DormSyncWorkerFragment fragment = new DormSyncWorkerFragment();
        fragment.projectId = projectId;
        fragment.keyword = keyword;
        fragment.syncStatus = syncStatus;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dorm_worker;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // In this request pageSize comes before page in the argument list.
        ApiRequests.getDormSyncResult(projectId, keyword, syncStatus, pageSize, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DormSyncResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // addDisposable2 receives the subscription so the base class holds it
                        // alongside the fragment's other requests.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(DormSyncResultResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                DormSyncResultResponse.DataBean data = response.getData();
                                // When code is 0 but data is null, setData is skipped and the list
                                // keeps its previous rows.
                                if (data != null) {
                                    // Each first-page load also calls the host's initData, but
                                    // only when the host is a DormSyncResultActivity.
                                    if (getFirstPage() == page) {
                                        if (activity instanceof DormSyncResultActivity) {
                                            ((DormSyncResultActivity) activity).initData();
                                        }
                                    }
                                    setData(data.getRecords());
                                }
                            } else {
                                // A non-zero code hands the server message to showToast. A null
                                // response is ignored.
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the RxJava contract onComplete does not follow onError, so
                        // dismissLoading below runs only for requests that complete normally.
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
        // status 3 lists the workers whose sync failed
        if (syncStatus == 3) {
            // Inflated with a null parent, so the root layout attributes in the header XML are not
            // applied when it is added to the adapter.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dorm_sync_failed, null);
            adapter.setHeaderView(view);
        }
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, DormSyncResultResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        // An age of 0 is shown as the fallback text; any other value goes through the age string
        // resource, so 35 becomes getString(R.string.age, 35).
        int age = DateUtil.calculateAgeWithFormat(item.getBirthday(), "yyyy-MM-dd");
        // TextUtils.isEmpty covers both null and empty, so either result from GenderType shows the
        // same fallback text.
        String sex = GenderType.getValueByType(item.getSex());
        helper.setText(R.id.tv_name, item.getWorkerName()).setText(R.id.tv_age, age == 0 ? "暂无" : getString(R.string.age, age))
                .setText(R.id.tv_sex, TextUtils.isEmpty(sex) ? "暂无" : sex)
                .setText(R.id.tv_team, !TextUtils.isEmpty(item.getTeamName()) ? item.getTeamName() : "暂无")
                .setText(R.id.tv_work_type, item.getWorkerTypeStr());

        // The avatar is loaded as a thumbnail with the host activity as context.
        ImageLoader.loadThumbnail(activity, item.getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
    }
}
