/*
 * Lists a project's video channels in a two-column grid, fetched by project id in a single request
 * with paging turned off. When the server returns channels, each tile shows the channel name,
 * online state and cover image, and a VideoSurveillanceActivity host also receives the total and
 * online counts. When the list comes back empty, six local sample entries are shown instead. Each
 * entry's isSample flag decides both how the tile is drawn and what a tap on its play tag does:
 * open live video for a real channel, or offer to dial the hotline for a sample.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.VideoSurveillanceListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ProjectVideoActivity;
import com.solravio.jtg.bgt.ui.activity.VideoSurveillanceActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频监控列表Fragment
 */
public class VideoSurveillanceFragment2 extends BaseRecyclerViewFragment<VideoSurveillanceListResponse.DataBean> {
    private static final String TAG = "VideoSurveillanceFragme";
    
    private String projectJid;
    private String projectName;

    /**
     * 创建示例数据
     */
    private List<VideoSurveillanceListResponse.DataBean> createSampleData() {
        // Every entry is built with the sample flag set to true, a bundled image and a fixed name,
        // so convertItem and onVideoItemClick treat it as a placeholder rather than as a channel.
        List<VideoSurveillanceListResponse.DataBean> samples = new ArrayList<>();
        samples.add(new VideoSurveillanceListResponse.DataBean(true, R.mipmap.video_sample1, "大门口"));
        samples.add(new VideoSurveillanceListResponse.DataBean(true, R.mipmap.video_sample2, "施工广场1"));
        samples.add(new VideoSurveillanceListResponse.DataBean(true, R.mipmap.video_sample3, "地下一层1"));
        samples.add(new VideoSurveillanceListResponse.DataBean(true, R.mipmap.video_sample4, "钢筋棚"));
        samples.add(new VideoSurveillanceListResponse.DataBean(true, R.mipmap.video_sample5, "地下一层2"));
        samples.add(new VideoSurveillanceListResponse.DataBean(true, R.mipmap.video_sample6, "施工广场2"));
        return samples;
    }

    /**
     * 创建 Fragment 实例
     * 
     * @param projectJid  项目ID
     * @param projectName 项目名称
     * @return Fragment 实例
     */
    public static VideoSurveillanceFragment2 newInstance(String projectJid, String projectName) {
        VideoSurveillanceFragment2 fragment = new VideoSurveillanceFragment2();
        // Both values are forwarded to ProjectVideoActivity when a real channel is opened.
        fragment.projectJid = projectJid;
        fragment.projectName = projectName;
        return fragment;
    }

    private void loadVideoList() {
        ApiRequests.getVideoSurveillanceList(projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VideoSurveillanceListResponse>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(VideoSurveillanceListResponse response) {
                        // A null response or a non-zero code never reaches setData, so the grid
                        // keeps its previous content. Only a non-zero code shows the server
                        // message as a toast.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                List<VideoSurveillanceListResponse.DataBean> data = response.getData();
                                // A null list and an empty list are handled the same way: the
                                // sample entries replace them.
                                if (ListUtil.isNotEmpty(data)) {
                                    setData(data);
                                    
                                    // 更新统计信息
                                    if (activity instanceof VideoSurveillanceActivity) {
                                        // Counts channels whose online field equals 1; for
                                        // example, five channels with three online gives
                                        // updateStatistics(5, 3).
                                        int onlineCount = 0;
                                        for (VideoSurveillanceListResponse.DataBean item : data) {
                                            if (item.getOnline() == 1) {
                                                onlineCount++;
                                            }
                                        }
                                        ((VideoSurveillanceActivity) activity).updateStatistics(data.size(), onlineCount);
                                    }
                                } else {
                                    // API 没有数据，显示示例数据
                                    setData(createSampleData());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }
                });
    }
    
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadVideoList();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 设置为两列网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        
        // 设置item子视图点击
        adapter.setOnItemChildClickListener((adapter, view, position) -> onVideoItemClick(adapter, view, position));
    }
    
    /**
     * 视频项子视图点击处理：示例数据弹出拨打电话提示框，真实数据进入视频页面
     */
    private void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoSurveillanceListResponse.DataBean item = getItem(position);
        
        // The hotline number comes from the jtg_tel string resource and is used both in the dialog
        // message and for the dial action.
        if (item.isSample()) {
            // 示例数据，提示拨打电话
            String tel = getString(R.string.jtg_tel);
            DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
            builder.setContentText("您暂时还未开通视频监控模块，此功能模块需付费开通，如需开通请拨打平台客服热线" + tel);
            builder.setCancelText("我知道了");
            builder.setCancelClickListener(v -> builder.dismiss());
            builder.setEnsureText("立即拨打");
            // Dials first, then closes the dialog.
            builder.setEnsureClickListener(v -> {
                PhoneUtils.call(activity, tel);
                builder.dismiss();
            });
            builder.show();
        } else {
            // 真实数据，跳转到实时视频直播页面
            ProjectVideoActivity.launch(activity, projectJid, projectName,
                    item.getDeviceKey(),
                    item.getChannelName(),
                    item.getChannelNo(),
                    item.getChannelId(),
                    item.getBrandId());
        }
    }

    @Override
    protected void convertItem(BaseViewHolder helper, VideoSurveillanceListResponse.DataBean item) {
        super.convertItem(helper, item);
        
        if (item.isSample()) {
            // 示例数据
            ImageView imageView = helper.getView(R.id.video);
            // Sample tiles use the local image and name and always show the play tag, so they stay
            // tappable.
            imageView.setImageResource(item.getSampleSrc());
            helper.setText(R.id.name, item.getSampleChannelName());
            helper.setVisible(R.id.play_tag, true); // 示例数据也显示播放标签
        } else {
            // 真实数据
            String status;
            boolean show;
            // Only online == 1 counts as online. Any other value appends "(离线)" to the name and
            // hides the play tag, so an offline channel's tile offers nothing to tap.
            if (item.getOnline() == 1) {
                show = true;
                status = "";
            } else {
                show = false;
                status = "(离线)";
            }
            helper.setText(R.id.name, item.getChannelName() + status);
            
            Log.d(TAG, "convertItem() called with: helper = [" + item.getPicUrl());
            
            // 加载视频封面图
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                ImageView imageView = helper.getView(R.id.video);
                // The cover loads from picUrl with the black drawable as placeholder; an empty or
                // null URL sets that black drawable directly.
                ImageLoader.loadWithPlaceholder(activity, item.getPicUrl(), R.drawable.black, imageView);
            } else {
                // 使用默认背景（黑色背景）
                helper.setImageDrawable(R.id.video, ContextCompat.getDrawable(activity, R.drawable.black));
            }
            
            helper.setVisible(R.id.play_tag, show);
        }
        
        // 确保添加点击事件
        helper.addOnClickListener(R.id.play_tag);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_video_surveillance;
    }

    @Override
    protected String getEmptyHint() {
        return "暂无监控设备";
    }
    
    @Override
    protected boolean isLoadMoreEnabled() {
        // No paging: the request sends only the project id and receives the whole list.
        return false;
    }
}
