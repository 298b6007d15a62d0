/*
 * Shows a list of hour entries for one day, loaded off the main thread. start passes a day string
 * and a ShiChenBean as extras. initViews reads the bean into shiChenBean, and initData starts a
 * HandlerThread and sends it one message; LoadCallback then reads the day, fills a list and hands
 * it back on the main looper. convertItem renders each entry and highlights the one flagged as
 * current, and onDestroy stops the worker thread.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewActivity;
import com.solravio.jtg.bgt.entity.HourInfoBean;
import com.solravio.jtg.bgt.entity.ShiChenBean;

import java.util.ArrayList;

public class HourInfoActivity extends BaseRecyclerViewActivity<HourInfoBean>
{

    private static final String TAG = "HourInfoActivity";
    /**
     * Twelve entries indexed by hour position; directions has four and is indexed by position
     * modulo 4, so its values repeat every four hours.
     */
    static final         String[] hourTags   = new String[] { "冲马", "冲羊", "冲猴", "冲鸡", "冲狗", "冲猪", "冲鼠", "冲牛", "冲虎", "冲兔", "冲龙", "冲蛇" };
    static final         String[] directions = new String[] { "煞南", "煞东", "煞北", "煞西" };

    private HandlerThread workerThread;
    /**
     * Package-visible because LoadCallback reads it on the worker thread; it must be set before
     * that message is handled.
     */
    ShiChenBean           shiChenBean;

    public static void start(final Context context, final String day, final ShiChenBean hour)
    {
        final Intent intent = new Intent(context, HourInfoActivity.class);
        intent.putExtra("day", day);
        intent.putExtra("hour", hour);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        this.workerThread = new HandlerThread("hour_info");
        this.workerThread.start();
        // Created here but filled on the worker thread, and given to the UI only when
        // MarkCurrentHourRunnable runs on the main looper.
        final ArrayList<HourInfoBean> list = new ArrayList<HourInfoBean>();
        new Handler(this.workerThread.getLooper(), new LoadCallback(this, list)).sendMessage(Message.obtain());
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Refresh and load-more are both off because the list is a fixed set loaded once.
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_hour_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.titleView.setText("\u65f6\u8fb0\u5b9c\u5fcc");
        this.shiChenBean = (ShiChenBean)this.getIntent().getSerializableExtra("hour");
    }

    @Override
    protected void convertItem(final BaseViewHolder baseViewHolder, final HourInfoBean hourInfoBean) {
        super.convertItem(baseViewHolder, hourInfoBean);
        // The current entry gets the B3342A text colour and the red background, the others FF3333
        // and the white one; the state cell uses F5A623 only when getJx() equals "吉", otherwise
        // 9b9b9b.
        baseViewHolder.setText(R.id.sc, hourInfoBean.getName()).setText(R.id.hour, hourInfoBean.getTime() + "  " + hourInfoBean.getCs()).setText(R.id.yi, hourInfoBean.getYi()).setText(R.id.ji, hourInfoBean.getJi()).setText(R.id.state, hourInfoBean.getJx()).setTextColor(R.id.sc, ContextCompat.getColor(this.activity, hourInfoBean.isNow() ? R.color.B3342A : R.color.FF3333)).setTextColor(R.id.hour, ContextCompat.getColor(this.activity, hourInfoBean.isNow() ? R.color.B3342A : R.color.FF3333)).setBackgroundRes(R.id.linear, hourInfoBean.isNow() ? R.drawable.red_bg_red_stroke : R.drawable.white_bg_gray_stroke).setBackgroundColor(R.id.state, ContextCompat.getColor(this.activity, "吉".equals(hourInfoBean.getJx()) ? R.color.F5A623 : R.color.color_9b9b9b));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages already due finish and drops later ones; it has no effect on
        // the runnable posted to the main looper.
        this.workerThread.quitSafely();
    }
}
