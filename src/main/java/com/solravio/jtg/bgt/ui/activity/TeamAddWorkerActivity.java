/*
 * Search screen for picking workers and adding them to one team. It builds on SearchActivity:
 * createFragment supplies a TeamAddWorkerFragment for the project, and doSearch forwards keywords
 * to it. The title bar's "确定" action takes the fragment's checked ids and posts them with
 * ApiRequests.addWorkersToTeam. A successful add keeps the screen open, sets RESULT_OK, clears the
 * selection and refreshes the list so more workers can be added.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.TeamAddWorkerResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.TeamAddWorkerFragment;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TeamAddWorkerActivity extends SearchActivity {
    private TeamAddWorkerFragment workerFragment;

    private String teamName;
    private String projectId;
    private String teamId;

    private boolean selectAll;

    private SelectedWorkerAdapter workerAdapter;

    private int pageSize = 10;

    /**
     * Puts project name, project id, team id and team name in the intent; initViews reads the ids
     * and team name back under the same keys.
     */
    public static void startForResult(Activity activity, String projectName, String projectId, String teamId, String teamName, int requestCode) {
        Intent intent = new Intent(activity, TeamAddWorkerActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);

        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * A count of zero shows the bare title; any other count is appended, so team "A" with 3 gives
     * "A添加成员(3)".
     */
    public void updateTitleCount(int count) {
        if (count == 0) {
            mTitle.setText(teamName + "添加成员");
        } else {
            mTitle.setText(teamName + "添加成员(" + count + ")");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // projectId and teamId are read before super.initViews(), so they are already set if the
        // base setup calls createFragment, which passes projectId on.
        this.projectId = getIntent().getStringExtra("project_id");
        this.teamId = getIntent().getStringExtra("teamId");

        super.initViews();
        // teamName is read after the base setup, and the title is then set directly from it.
        this.teamName = getIntent().getStringExtra("teamName");
        mTitle.setText(teamName + "添加成员");
        mSubTitle.setText("确定");
        mSubTitle.setVisibility(View.VISIBLE);
        // The sub-title becomes the confirm action that submits the fragment's checked workers.
        mSubTitle.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    protected BaseFragment createFragment() {
        // Kept in a field because doSearch and the submit path both call into this fragment.
        this.workerFragment = TeamAddWorkerFragment.newInstance(projectId);
        return workerFragment;
    }

    @Override
    protected String getTitleText() {
        return teamName + "添加成员";
    }

    @Override
    protected void doSearch(String keyword) {
        workerFragment.setKeyword(keyword);
    }

    private class SelectedWorkerAdapter extends BaseQuickAdapter<TeamAddWorkerResponse.DataBean.RecordsBean, BaseViewHolder> {
        public SelectedWorkerAdapter() {
            super(R.layout.item_selected_worker_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TeamAddWorkerResponse.DataBean.RecordsBean item) {
            if (!TextUtils.isEmpty(item.getHeadImgUrl())) {
                ImageLoader.loadThumbnail(helper.itemView.getContext(), item.getHeadImgUrl(), (ImageView) helper.getView(R.id.head_img));
            } else {
                ((ImageView) helper.getView(R.id.head_img)).setImageResource(R.mipmap.head_pic);
            }
            helper.setText(R.id.worker_name, item.getWorkerName());
        }
    }

    private void onSubmitClicked(View view) {
        this.addWorkers(workerFragment.getCheckedJids());
    }

    public void addWorkers(List<String> workers) {
        // An empty selection shows a hint and returns before any loading indicator or request
        // starts.
        if (workers.isEmpty()) {
            showToast("请选择想要添加的工人");
            return;
        }
        showLoading();
        ApiRequests.addWorkersToTeam(teamId, workers)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to addDisposable2 as soon as the request starts.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        // A null response is ignored. Code 0 means success, and any other code
                        // shows the server's message.
                        if (booleanResponse != null) {
                            if (booleanResponse.getCode() == 0) {
                                TeamAddWorkerActivity.this.showToast("添加工人成功");
                                TeamAddWorkerActivity.this.setResult(Activity.RESULT_OK);

                                workerFragment.clearChecked();
                                workerFragment.refresh();

                            } else {
                                TeamAddWorkerActivity.this.showToast(booleanResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is dismissed here on completion; the error path goes to
                        // showError instead.
                        dismissLoading();
                    }
                });
    }

}
