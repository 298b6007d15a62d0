/*
 * Shows the images of one worker's paper contract for a project. start passes the worker id, name
 * and project id as extras. initViews sets the title from the name and makes the activity the
 * photo grid's delegate. initData requests the contract file list and puts every non-empty file
 * path, joined to a fixed storage base, into the grid. Tapping a photo opens PreviewImageActivity
 * with the grid's list and the tapped position.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.PaperContractResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 纸质合同图片显示页面
 */
public class PaperContractActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.contract_img)
    BGANinePhotoLayout mContractImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_contract;
    }

    /**
     * 初始化该页面需要传入用户id，用于区分工人用户数据
     */
    public static void start(Context context, String workerId, String name, String projectId) {
        Intent intent = new Intent(context, PaperContractActivity.class);
        intent.putExtra("worker_id", workerId);
        intent.putExtra("name", name);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The loading indicator is hidden in onComplete only, once the request stream ends
        // normally.
        showLoading();

        // Project id comes first and worker id second in this request.
        ApiRequests.getPaperContract(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("worker_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<PaperContractResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(PaperContractResponse response) {
                        // A null response does nothing. A non-zero code shows the server message.
                        // A success without data or a file list leaves the grid unchanged.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                PaperContractResponse.DataBean dataBean = response.getData();
                                if (dataBean != null && dataBean.getFileList() != null) {
                                    ArrayList<String> data = new ArrayList<>();
                                    for (OssUploadBean item : dataBean.getFileList()) {
                                        // Files with an empty url are skipped. A grid position can
                                        // therefore differ from the same file's index in fileList.
                                        if (!TextUtils.isEmpty(item.getUrl())) {
                                            data.add("https://storage.example/" + item.getUrl());
                                        }
                                    }
                                    // setData receives the whole list built here at once.
                                    mContractImg.setData(data);
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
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
        mTitle.setText(getIntent().getStringExtra("name") + "的档案资料");
        // Registering the delegate here makes photo taps call onClickNinePhotoItem.
        mContractImg.setDelegate(this);
    }

    @OnClick({
            R.id.back,
    })
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View itemView, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        // The preview gets the grid's own data list, the same prefixed urls, and the tapped
        // position. The activity reference is inherited from BaseActivity.
        PreviewImageActivity.start(activity, ninePhotoLayout.getData(), position);
    }
}
