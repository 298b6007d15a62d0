/*
 * Lists a project's workers one page at a time and lets the user toggle each worker's entry state.
 * lazyLoad fetches a filtered page and overlays the entry states held in the static worker list of
 * DrawExclusionAreaActivity. It then passes the records to setData. When padlockJid is empty, a
 * toggle only edits that shared static list, which is capped at 10. Otherwise changeEntryState
 * submits the change to the server and flips the row only after a success code. Each toggle that
 * goes through sets RESULT_OK on the host activity, and the corp, team and name setters change the
 * filters and may reload.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ExclusionWorkerResponse;
import com.solravio.jtg.bgt.entity.WorkerAreaBean;
import com.solravio.jtg.bgt.entity.WorkerExclusionBean;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AddEnterListActivity;
import com.solravio.jtg.bgt.ui.activity.DrawExclusionAreaActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerDetailActivity;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddEnterFragment extends BaseRecyclerViewFragment<ExclusionWorkerResponse> {
    /**
     * Set only by newInstance. When it is null or empty, initViews takes the local-only toggle
     * path instead of calling the server.
     */
    String padlockJid;
    String unitJid;
    String projectJid;
    /**
     * corpJid, teamJid and workerName are list filters. They stay null until a setter assigns them
     * and go straight into the WorkerAreaBean request.
     */
    String corpJid;
    String teamJid;
    String workerName;

    /**
     * Copies the ids straight into fields; nothing is put in an arguments bundle.
     */
    public static AddEnterFragment newInstance(String unitJid, String projectJid, String padlockJid) {
        AddEnterFragment fragment = new AddEnterFragment();
        fragment.unitJid = unitJid;
        fragment.projectJid = projectJid;
        fragment.padlockJid = padlockJid;
        return fragment;
    }

    /**
     * Submits the flipped entry state of the row at position for this padlock and project. The new
     * value is computed before the call but written to the item only when the server answers code
     * 0, so a non-zero code leaves the row unchanged and shows the server message instead.
     */
    private void changeEntryState(int position) {
        showLoading();
        ExclusionWorkerResponse worker = getItem(position);
        WorkerExclusionBean bean = new WorkerExclusionBean();
        bean.setPadlockJid(this.padlockJid);
        bean.setProjectJid(projectJid);
        bean.setWorkerJid(worker.getWorkerJid());
        boolean newEntryState = !worker.isHasEntryState();
        bean.setHasSetWorker(newEntryState);
        ApiRequests.submitWorkerExclusion(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            worker.setHasEntryState(newEntryState);
                            adapter.notifyDataSetChanged();
                            // RESULT_OK tells whoever started the host activity that a worker's
                            // state changed.
                            activity.setResult(Activity.RESULT_OK);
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
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Builds the page query from a certificate state fixed at 0, the three optional filters,
        // and the base class's page and pageSize for paging.
        WorkerAreaBean bean = new WorkerAreaBean();
        bean.setCertificateState(0);
        bean.setWorkerName(workerName);
        bean.setCorpJid(corpJid);
        bean.setTeamJid(teamJid);
        bean.setCurrent(page);
        bean.setPadlockJid(padlockJid);
        bean.setSize(pageSize);
        bean.setProjectJid(projectJid);
        ApiRequests.getExclusionWorkerList(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ExclusionWorkerResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<ExclusionWorkerResponse> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<ExclusionWorkerResponse> data = response.getData();
                            if (data != null) {
                                // Only AddEnterListActivity receives the total count; other hosts
                                // skip this step.
                                if (activity instanceof AddEnterListActivity) {
                                    AddEnterListActivity addEnterList = (AddEnterListActivity) activity;
                                    addEnterList.setWorkerCount(data.getTotal());
                                }
                                List<ExclusionWorkerResponse> records = data.getRecords();
                                List<ExclusionWorkerResponse> workers = DrawExclusionAreaActivity.getWorkers();
                                // Carry over the entry state of workers already selected locally
                                if (ListUtil.isNotEmpty(records) && ListUtil.isNotEmpty(workers)) {
                                    // For each server record, the first local worker with the same
                                    // workerJid overrides its entry state, and records absent from
                                    // the local list keep the server value. E.g. if the local list
                                    // holds worker A marked true and the server returns A as
                                    // false, A is drawn as selected.
                                    for (ExclusionWorkerResponse record : records) {
                                        for (ExclusionWorkerResponse worker : workers) {
                                            if (TextUtils.equals(record.getWorkerJid(), worker.getWorkerJid())) {
                                                record.setHasEntryState(worker.isHasEntryState());
                                                break;
                                            }
                                        }
                                    }
                                }
                                setData(records);
                                return;
                            }
                        }
                        // Reached on a non-zero code or a null data body. It calls this observer's
                        // own onError, so the server message is passed to showError.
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

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.enter_state) {
                    // Without a padlock the selection is kept locally, otherwise it is saved on the server
                    if (TextUtils.isEmpty(padlockJid)) {
                        ExclusionWorkerResponse worker = getItem(position);
                        List<ExclusionWorkerResponse> workers = DrawExclusionAreaActivity.getWorkers();
                        // A null shared list starts a new one, which setWorkers stores back below.
                        if (workers == null) {
                            workers = new ArrayList<>();
                        }
                        if (worker.isHasEntryState()) {
                            // Removes the first entry with the same workerJid. The break right
                            // after remove ends the for-each, which would otherwise throw
                            // ConcurrentModificationException on its next step.
                            for (ExclusionWorkerResponse w : workers) {
                                if (TextUtils.equals(w.getWorkerJid(), worker.getWorkerJid())) {
                                    workers.remove(w);
                                    break;
                                }
                            }
                            worker.setHasEntryState(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Caps the shared list at 10. Adding an eleventh worker shows the
                            // limit toast and returns before setWorkers or setResult run.
                            if (workers.size() == 10) {
                                showToast("最多添加10个允入人员");
                                return;
                            }
                            // New selections are inserted at index 0, so the shared list runs
                            // newest first.
                            workers.add(0, worker);
                            worker.setHasEntryState(true);
                            adapter.notifyDataSetChanged();
                        }
                        DrawExclusionAreaActivity.setWorkers(workers);
                        activity.setResult(Activity.RESULT_OK);
                    } else {
                        changeEntryState(position);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the worker detail for a result with request code 0x99, passing the row's
                // jid (not its workerJid) along with unitJid and projectJid.
                WorkerDetailActivity.startForResult(AddEnterFragment.this, getItem(position).getJid(), unitJid, projectJid, true, 0x99);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_add_enter_layout;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, ExclusionWorkerResponse item) {
        super.convertItem2(helper, item);
        Glide.with(helper.itemView.getContext()).asBitmap().load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.head_pic))
                .into(((ImageView) helper.getView(R.id.head)));
        helper.setText(R.id.name, item.getWorkerName())
                .setText(R.id.sex, String.format("性别：%s", GenderType.getValueByType(item.getSex())))
                .setText(R.id.age, String.format("年龄：%d岁", item.getAge()))
                .setText(R.id.work_type, String.format("工种：%s", item.getWorkerTypeStr()))
                .setText(R.id.team, String.format("班组：%s", item.getTeamName()));
        // Registers enter_state as a child-click target so the toggle listener in initViews
        // receives its taps.
        helper.addOnClickListener(R.id.enter_state);

        String authType = item.getAuthType();
        ShapeTextView authTypeButton = helper.getView(R.id.auth_type);
        int textColor;
        int solidColor;
        String text;
        // Only an authType equal to the AUTHENTICATED key gets the green badge. Any other value,
        // null included, falls to the blue unauthenticated style because equals is called on the
        // constant.
        if (CertificationStatus.AUTHENTICATED.getKey().equals(authType)) {
            textColor = Color.parseColor("#3ECF6E");
            solidColor = Color.parseColor("#E2F8E9");
            text = "已认证";

        } else {
            textColor = Color.parseColor("#0094FF");
            solidColor = Color.parseColor("#E5F4FF");
            text = "未认证";
        }
        authTypeButton.getTextColorBuilder().setTextColor(textColor).intoTextColor();
        authTypeButton.getShapeDrawableBuilder().setSolidColor(solidColor).intoBackground();
        authTypeButton.setText(text);

        ShapeTextView enterState = helper.getView(R.id.enter_state);
        // enterText holds the text color and enterWord the fill color, while solidColor is reused
        // below as the stroke color.
        String enterText, enterWord;
        // A worker not yet allowed gets white text on a solid blue fill and the set label. An
        // allowed worker gets blue text on a pale fill and the cancel label. Both get a blue
        // stroke of width 1.
        if (!item.isHasEntryState()) {
            enterText = "#FFFFFF";
            enterWord = "#108EE9";
            solidColor = Color.parseColor("#108EE9");
            text = "设为允入";
        } else {
            enterText = "#0094FF";
            enterWord = "#fff3faff";
            solidColor = Color.parseColor("#ff0094ff");
            text = "取消允入";
        }
        enterState.getTextColorBuilder().setTextColor(Color.parseColor(enterText)).intoTextColor();
        enterState.getShapeDrawableBuilder().setSolidColor(Color.parseColor(enterWord)).setStrokeColor(solidColor).setStrokeWidth(1).intoBackground();
        enterState.setText(text);
    }

    /**
     * Each filter change reloads through the base class's refresh.
     */
    public void setCorpJid(String corpJid) {
        this.corpJid = corpJid;
        refresh();
    }

    /**
     * With smart set to false, the team filter is only stored, letting a caller change it without
     * a reload; the next refresh then uses it.
     */
    public void setTeamJid(String teamJid, boolean smart) {
        this.teamJid = teamJid;
        if (smart) {
            refresh();
        }
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
        refresh();
    }
}
