/*
 * Shows one blacklist record, fetched by the id that start passes in, and lets the user remove
 * that record. start stores the id as the "dataId" extra. initData uses it to load the record and
 * fill the views, and the remove button sends the same id to the delete request. A successful
 * removal sets RESULT_OK before finishing, so a caller that opened this screen for a result can
 * tell the entry is gone. The avatar URL kept from the load is what a later tap on the head image
 * opens in the previewer.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BlackDetailResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单记录
 */
public class BlackWorkerDetailActivity extends BaseActivity {

    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_id_num)
    TextView mTvIdNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.record_reason)
    TextView mRecordReason;
    @BindView(R.id.nine_photo)
    BGANinePhotoLayout mNinePhoto;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.record_time)
    TextView mRecordTime;

    /**
     * Social image path from the loaded record, stored without any host prefix. It stays null
     * until initData's request returns data, and while it is empty a tap on the avatar does
     * nothing.
     */
    private String socialImageUrl;

    /**
     * A null or empty id shows a toast and starts nothing, so this screen never opens without a
     * "dataId" extra. The caller receives the result under requestCode.
     */
    public static void start(Activity activity, String jid, int requestCode) {
        if (TextUtils.isEmpty(jid)) {
            ToastUtils.show("数据id为空");
            return;
        }
        Intent intent = new Intent(activity, BlackWorkerDetailActivity.class);
        intent.putExtra("dataId", jid);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.back, R.id.head_img, R.id.remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.head_img:
                if (!TextUtils.isEmpty(socialImageUrl)) {
                    // A path that already starts with "http" is used as it is. Any other value is
                    // treated as relative and gets the fixed static-asset host prefix, the same
                    // prefix that initData puts on the record's photo paths.
                    String finalUrl = socialImageUrl.startsWith("http") ?
                            socialImageUrl : "https://static-assets.example/" + socialImageUrl;
                    PreviewImageActivity.start(activity, finalUrl);
                }
                break;
            case R.id.remove:
                // onComplete clears the loading indicator. addDisposable2 ties the delete request
                // to this screen's disposables.
                showLoading();
                ApiRequests.deleteBlackListEntry(getIntent().getStringExtra("dataId"))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable2(d);
                            }

                            @Override
                            public void onNext(BaseResponse response) {
                                if (response != null) {
                                    // Only code 0 counts as success. Any other code shows the
                                    // server message and leaves the screen open, so the user can
                                    // try again. A null response changes nothing.
                                    if (response.getCode() == 0) {
                                        showToast("移出成功");
                                        // The result is set before finish so that it reaches the
                                        // caller together with the closing of this screen.
                                        setResult(Activity.RESULT_OK);
                                        finish();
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
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_worker_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("黑名单记录");
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        showLoading();
        ApiRequests.getBlackDetail(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BlackDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BlackDetailResponse response) {
                        // A null response, a non-zero code or null data leaves every view at its
                        // layout default, and the user sees no message about it.
                        if (response != null && response.getCode() == 0) {
                            BlackDetailResponse.DataBean d = response.getData();
                            if (d != null) {
                                mTvName.setText(d.getUserNameXm());
                                mTvIdNum.setText(d.getIdentityCard());
                                mTvAddress.setText(d.getAddress());
                                mTvSex.setText(d.getSex());
                                // The age number is joined to a fixed unit suffix, so an age of 35
                                // shows as 35 followed by that suffix.
                                mTvAge.setText(d.getAge() + "岁");
                                // Kept for the avatar tap. The path is stored as returned, and
                                // onViewClicked adds the host prefix when the path is relative.
                                socialImageUrl = d.getSocialImage();
                                ImageLoader.loadThumbnail(activity, d.getSocialImage(),
                                        mHeadImg);
                                // The create date is reformatted to minute precision. When the
                                // conversion yields an empty string, the time line keeps its
                                // layout text.
                                String time = DateUtil.convertDateTimeFormat(d.getCreateDate(), "yyyy-MM-dd HH:mm");
                                if (!TextUtils.isEmpty(time)) {
                                    mRecordTime.setText("于" + time + "被加入黑名单");
                                }
                                mRecordReason.setText(d.getReason());
                                List<String> imgs = d.getListImgs();
                                // Every photo path gets the host prefix, so a path "a/b.jpg"
                                // becomes the prefix followed by "a/b.jpg". When ListUtil reports
                                // no images, the grid is set to GONE so that it leaves no blank
                                // space.
                                if (ListUtil.isNotEmpty(imgs)) {
                                    ArrayList<String> images = new ArrayList<>(imgs.size());
                                    for (int i = 0; i < imgs.size(); i++) {
                                        images.add("https://static-assets.example/" + imgs.get(i));
                                    }
                                    mNinePhoto.setData(images);
                                    // Tapping a thumbnail opens the previewer with the grid's full
                                    // URL list and the tapped position, not just the single image.
                                    mNinePhoto.setDelegate((layout, view, position, model, models) ->
                                            PreviewImageActivity.start(activity, layout.getData(),
                                                    position));
                                    mNinePhoto.setVisibility(View.VISIBLE);
                                } else {
                                    mNinePhoto.setVisibility(View.GONE);
                                }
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
}
