/*
 * Lists the project's online video channels other than the one now playing, in one unpaged load.
 * Tapping a row makes it the current channel: a hosting ProjectVideoActivity gets the row's device
 * key, channel number, name and brand through updateChannel. refresh() then reloads, so the chosen
 * channel drops out of the list and the previous one returns if it is online.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.VideoSurveillanceListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ProjectVideoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目视频监控视频列表fragment
 */
public class VideoSurveillanceFragment extends BaseRecyclerViewFragment<VideoSurveillanceListResponse.DataBean> {

    private String projectJid;
    /**
     * Channel now playing. It is excluded from the list and replaced on each row tap.
     */
    private String channelId;

    public static VideoSurveillanceFragment newInstance(String projectJid, String channelId) {
        VideoSurveillanceFragment fragment = new VideoSurveillanceFragment();
        fragment.projectJid = projectJid;
        fragment.channelId = channelId;
        return fragment;
    }

    /**
     * Fetches the whole list in one request with no page arguments, matching isLoadMoreEnabled
     * returning false. A null response does nothing.
     */
    @Override
    protected void lazyLoad() {
        ApiRequests.getVideoSurveillanceList(projectJid)
                .compose(RxSchedulers.<VideoSurveillanceListResponse>applySchedulers())
                .subscribe(new Observer<VideoSurveillanceListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(VideoSurveillanceListResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                List<VideoSurveillanceListResponse.DataBean> data = response.getData();
                                // Stays null when the server returns no channels. Example: A
                                // (current), B (online 1) and C (online 0) gives [B]. If every
                                // channel is filtered out, an empty list is passed to setData.
                                List<VideoSurveillanceListResponse.DataBean> list = null;
                                if (data != null && !data.isEmpty()) {
                                    list = new ArrayList<>();
                                    for (VideoSurveillanceListResponse.DataBean dataBean : data) {
                                        // 排除当前channelId的视频通道和不在线的视频
                                        if (!TextUtils.equals(dataBean.getChannelId(), channelId) && dataBean.getOnline() == 1) {
                                            list.add(dataBean);
                                        }
                                    }
                                }
                                setData(list);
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
    protected int getItemLayoutId() {
        return R.layout.item_video_surveillance_detail;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before refresh(), so the new load excludes the channel just chosen.
                channelId = getItem(position).getChannelId();
                // The player is updated only when the host is a ProjectVideoActivity; the list
                // reloads either way.
                if (activity instanceof ProjectVideoActivity) {
                    ((ProjectVideoActivity) activity).updateChannel(
                            getItem(position).getDeviceKey(),
                            getItem(position).getChannelNo(),
                            getItem(position).getChannelName(),
                            getItem(position).getBrandId());
                }
                refresh();
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSurveillanceListResponse.DataBean item) {
        super.convert(helper, item);
        // Only the channel name is bound.
        helper.setText(R.id.name, item.getChannelName());
    }
}
