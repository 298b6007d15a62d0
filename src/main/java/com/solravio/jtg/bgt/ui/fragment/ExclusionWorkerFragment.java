/*
 * Lists the workers attached to an exclusion area and lets the user remove them, in one of two
 * modes chosen by whether padlockJid is empty. With no padlockJid, the list is the worker list
 * held by DrawExclusionAreaActivity, paging is off, and removal edits that list in place. With a
 * padlockJid, lazyLoad pages workers from the server, and removal submits a WorkerExclusionBean
 * and then refreshes. setCorpJid and setTeamJid change the server query filters, and tapping a row
 * opens the worker's detail screen for a result.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ExclusionWorkerResponse;
import com.solravio.jtg.bgt.entity.WorkerAreaBean;
import com.solravio.jtg.bgt.entity.WorkerExclusionBean;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DrawExclusionAreaActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerDetailActivity;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

/**
 * unitJid, projectJid and padlockJid are fixed by newInstance, while corpJid and teamJid start
 * null and are filled in later by setCorpJid and setTeamJid as list filters.
 */
public class ExclusionWorkerFragment extends BaseRecyclerViewFragment<ExclusionWorkerResponse> {
    String unitJid;
    String projectJid;
    String padlockJid;
    String corpJid;
    String teamJid;

    public static ExclusionWorkerFragment newInstance(String unitJid, String projectJid, String padlockJid) {
        ExclusionWorkerFragment fragment = new ExclusionWorkerFragment();
        fragment.unitJid = unitJid;
        fragment.projectJid = projectJid;
        fragment.padlockJid = padlockJid;
        return fragment;
    }

    /**
     * Takes the worker in the given row off this padlock: the bean carries the row's workerJid
     * with hasSetWorker false, the reverse of the true flag lazyLoad sends when listing. On code 0
     * the list is reloaded through refresh so the row drops out; any other code only toasts the
     * server message. It is reached only when padlockJid is non-empty.
     */
    private void removeExclusionWorker(int position) {
        showLoading();
        ExclusionWorkerResponse item = getItem(position);
        WorkerExclusionBean bean = new WorkerExclusionBean();
        bean.setPadlockJid(padlockJid);
        bean.setProjectJid(projectJid);
        bean.setWorkerJid(item.getWorkerJid());
        bean.setHasSetWorker(false);
        ApiRequests.submitWorkerExclusion(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            refresh();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed here on completion; the error path goes to
                        // onFailure instead.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Paging applies only to the server-backed list; the local list from
        // DrawExclusionAreaActivity is shown whole.
        return !TextUtils.isEmpty(padlockJid);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (TextUtils.isEmpty(padlockJid)) {
            // No padlock yet: show the locally held worker list
            List<ExclusionWorkerResponse> workers = DrawExclusionAreaActivity.getWorkers();
            setData(workers);
        } else {
            WorkerAreaBean workerAreaBean = new WorkerAreaBean();
            workerAreaBean.setCorpJid(corpJid);
            workerAreaBean.setTeamJid(teamJid);
            // page and pageSize come from the base class, so each lazyLoad asks for whatever page
            // the base class is currently on.
            workerAreaBean.setCurrent(page);
            workerAreaBean.setPadlockJid(padlockJid);
            workerAreaBean.setSize(pageSize);
            workerAreaBean.setProjectJid(projectJid);
            // true asks for workers already set on this padlock; the removal request sends false
            // for the same field.
            workerAreaBean.setHasSetWorker(Boolean.TRUE);
            ApiRequests.getExclusionWorkerList(workerAreaBean)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Observer<BaseListResponse<ExclusionWorkerResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable2(d);
                        }

                        @Override
                        public void onNext(BaseListResponse<ExclusionWorkerResponse> response) {
                            // A nonzero code and a null data block both fall through to onError
                            // with the server message, so showError handles every failure the same
                            // way.
                            if (response.getCode() == 0) {
                                BaseListResponse.ListBean<ExclusionWorkerResponse> data = response.getData();
                                if (data != null) {
                                    setData(data.getRecords());
                                    return;
                                }
                            }
                            onError(new Exception(response.getMsg()));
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
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.move:
                        ExclusionWorkerResponse item = getItem(position);
                        // Without a padlock, removal is local: the first worker whose workerJid
                        // matches the tapped row is deleted from DrawExclusionAreaActivity's list
                        // and the adapter is told to redraw.
                        if (TextUtils.isEmpty(padlockJid)) {
                            List<ExclusionWorkerResponse> workers = DrawExclusionAreaActivity.getWorkers();
                            if (ListUtil.isNotEmpty(workers)) {
                                Iterator<ExclusionWorkerResponse> iterator = workers.iterator();
                                while (iterator.hasNext()) {
                                    ExclusionWorkerResponse worker = iterator.next();
                                    if (TextUtils.equals(worker.getWorkerJid(), item.getWorkerJid())) {
                                        workers.remove(worker);
                                        adapter.notifyDataSetChanged();
                                        // When the last worker is removed, setData is called with
                                        // null to reset the list.
                                        if (workers.size() == 0) {
                                            setData((List) null);
                                        }
                                        // The loop stops at the first match, so a workerJid that
                                        // appears twice needs one tap per copy.
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With a padlock, removal goes through the server and the list is
                            // reloaded on success.
                            removeExclusionWorker(position);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExclusionWorkerResponse item = getItem(position);
                // Passes the row's jid, not its workerJid, together with unitJid and projectJid,
                // and uses 153 as the request code.
                WorkerDetailActivity.startForResult(ExclusionWorkerFragment.this,
                        item.getJid(),
                        unitJid,
                        projectJid,
                        true,
                        153);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_allow_enter_layout;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, ExclusionWorkerResponse item) {
        super.convertItem2(helper, item);
        // The avatar URL is passed through OssImageUrl.getOriginalUrl first; head_pic shows while
        // the image loads.
        Glide.with(helper.itemView.getContext())
                .asBitmap()
                .load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.head_pic))
                .into((ImageView) helper.getView(R.id.head));
        // Registering R.id.move as a child click target sends taps on it to the listener set in
        // initViews.
        helper.setText(R.id.name, item.getWorkerName())
                .setText(R.id.sex, String.format("性别：%s", GenderType.getValueByType(item.getSex())))
                .setText(R.id.age, String.format("年龄：%d岁", item.getAge()))
                .setText(R.id.work_type, String.format("工种：%s", item.getWorkerTypeStr()))
                .setText(R.id.team, String.format("班组：%s", item.getTeamName()))
                .setText(R.id.crop, String.format("参建单位：%s", item.getCorpName()))
                .addOnClickListener(R.id.move);
        View auth_type = helper.getView(R.id.auth_type);
        String authType = item.getAuthType();
        ShapeTextView authTypeView = (ShapeTextView) auth_type;
        int authTypeTextColor;
        int authTypeColor;
        String authTypeText;
        // Only the AUTHENTICATED key gets the first colour pair and text. Any other value,
        // including null, gets the second pair, because equals is called on the constant key.
        if (CertificationStatus.AUTHENTICATED.getKey().equals(authType)) {
            authTypeTextColor = Color.parseColor("#3ECF6E");
            authTypeColor = Color.parseColor("#E2F8E9");
            authTypeText = "已认证";
        } else {
            authTypeTextColor = Color.parseColor("#0094FF");
            authTypeColor = Color.parseColor("#E5F4FF");
            authTypeText = "未认证";
        }
        authTypeView.getTextColorBuilder().setTextColor(authTypeTextColor).intoTextColor();
        authTypeView.getShapeDrawableBuilder().setSolidColor(authTypeColor).intoBackground();
        authTypeView.setText(authTypeText);
    }

    /**
     * Changing the corp filter always refreshes; corpJid is read only when building the server
     * query.
     */
    public void setCorpJid(String jid) {
        corpJid = jid;
        refresh();
    }

    /**
     * When refresh is false, the new team filter is stored and takes effect on the next load.
     */
    public void setTeamJid(String teamJid, boolean refresh) {
        this.teamJid = teamJid;
        if (refresh) {
            refresh();
        }
    }
}
