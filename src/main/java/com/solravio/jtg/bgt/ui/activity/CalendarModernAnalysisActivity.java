/*
 * Shows one day's almanac entries with explanations looked up in the glossary repository, beside a
 * tag list that follows the scroll position. initViews builds one tag per section name and starts
 * the worker thread. initData then fills the nouns from the bean given to start and sends one
 * message to that thread. There, buildAnalysis looks up every explanation and posts the results to
 * showAnalysis, which adds the views and sets contentLoaded; scrolling moves the checked tag only
 * after that. Tapping a tag scrolls to that section's title.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.db.CalendarRepository;
import com.solravio.jtg.bgt.entity.CalendarModernAnalysisBean;
import com.solravio.jtg.bgt.entity.CalendarModernAnalysisTagBean;
import com.solravio.jtg.bgt.ui.adapter.CalendarModernAnalysisTagAdapter;
import com.solravio.jtg.bgt.ui.widget.AlmanacGlossaryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 现代文
 */
public class CalendarModernAnalysisActivity extends BaseActivity {

    private static final String TAG = "CalendarModernAnalysisA";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cs)
    AlmanacGlossaryView mCs;
    @BindView(R.id.wx)
    AlmanacGlossaryView mWx;
    @BindView(R.id.zs)
    AlmanacGlossaryView mZs;
    @BindView(R.id.pzbj)
    AlmanacGlossaryView mPzbj;
    @BindView(R.id.jcses)
    AlmanacGlossaryView mJcses;
    @BindView(R.id.esbxx)
    AlmanacGlossaryView mEsbxx;
    @BindView(R.id.jrts)
    AlmanacGlossaryView mJrts;
    @BindView(R.id.ll_yi)
    LinearLayout mLlYi;
    @BindView(R.id.ll_ji)
    LinearLayout mLlJi;
    @BindView(R.id.title_jsyq)
    TextView mTitleJsyq;
    @BindView(R.id.ll_jsyq)
    LinearLayout mLlJsyq;
    @BindView(R.id.title_xsyj)
    TextView mTitleXsyj;
    @BindView(R.id.ll_xsyj)
    LinearLayout mLlXsyj;
    @BindView(R.id.title_cs)
    TextView mTitleCs;
    @BindView(R.id.title_wx)
    TextView mTitleWx;
    @BindView(R.id.title_zs)
    TextView mTitleZs;
    @BindView(R.id.title_pzbj)
    TextView mTitlePzbj;
    @BindView(R.id.title_jcses)
    TextView mTitleJcses;
    @BindView(R.id.title_esbxx)
    TextView mTitleEsbxx;
    @BindView(R.id.title_jrts)
    TextView mTitleJrts;
    @BindView(R.id.title_yj)
    TextView mTitleYj;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_placeholder)
    FrameLayout mContentPlaceholder;
    @BindView(R.id.content_container)
    FrameLayout mContentContainer;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.top_bar)
    RelativeLayout mTopBar;
    @BindView(R.id.jrtx_explain)
    TextView mJrtxExplain;
    private CalendarModernAnalysisTagAdapter tagAdapter;

    /**
     * Section order shared by the tag list, the titleViews keys and scrollPositions, so index i
     * means the same section in all three. syncTagWithScroll assumes the positions grow with the
     * index, so this order must match the top-to-bottom order of the titles in the layout.
     */
    private String[] sectionNames = {"宜忌", "冲煞", "五行", "值神", "吉神", "凶神", "彭祖", "建除", "星宿", "胎神"};

    private HashMap<String, View> titleViews = new HashMap<>();

    /**
     * Y of each section title in sectionNames order. It is filled on the first scroll after the
     * content loads and is never rebuilt, so layout changes after that point are not reflected.
     */
    private List<Integer> scrollPositions;


    /**
     * lastCheckedIndex is the tag currently shown as checked, currentIndex is the section the
     * scroll is in, and lookaheadIndex is the next section, capped at the last index. Starting at
     * 0 and 1 matches the first tag, which initViews checks.
     */
    private int lastCheckedIndex = 0;
    private int currentIndex = 0;
    private int lookaheadIndex = 1;

    /**
     * Set by showAnalysis. Before that, the section titles have no final positions, so
     * syncTagWithScroll returns at once.
     */
    private boolean contentLoaded = false;

    private CalendarModernAnalysisBean almanacBean;

    private CalendarRepository glossaryDb;

    /**
     * Glossary lookups run on this thread. It is started in initViews, its looper is used in
     * initData, and it is quit in onDestroy.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;

    /**
     * Explanation lists that run parallel to the bean's yi, ji, jiShen and xiongShen lists. They
     * are built on the worker thread and read later by showAnalysis.
     */
    private List<String> yiGlossaries;
    private List<String> jiGlossaries;
    private List<String> jiShenGlossaries;
    private List<String> xiongShenGlossaries;

    /**
     * The bean travels as a serializable extra under "tags", and initViews reads it back under
     * that key.
     */
    public static void start(Context context, CalendarModernAnalysisBean bean) {
        Intent intent = new Intent(context, CalendarModernAnalysisActivity.class);
        intent.putExtra("tags", bean);
        context.startActivity(intent);
    }

    /**
     * 填充解释
     */
    private void fillGlossaries(List<String> models, List<String> glossaries) {
        // Adds exactly one entry per model, or "" when the lookup finds nothing. The glossary list
        // therefore keeps the size and order of the model list, and showAnalysis can pair the two
        // lists by index.
        for (String model : models) {
            String explainAncient = glossaryDb.findExplainAncient(model);
            if (TextUtils.isEmpty(explainAncient)) {
                glossaries.add("");
            } else {
                glossaries.add(explainAncient);
            }
        }
    }

    /**
     * An empty noun is shown as a fixed placeholder word. Each item is added below the previous
     * one, with a 20-pixel bottom margin between items.
     */
    private void addAlmanacItem(LinearLayout layout, String noun, String glossary, @ColorRes int nounColor) {
        AlmanacGlossaryView glossaryView = new AlmanacGlossaryView(activity);
        glossaryView.setNoun(TextUtils.isEmpty(noun) ? "无" : noun);
        glossaryView.setGlossary(glossary);
        glossaryView.setGravity(Gravity.START);
        glossaryView.setNounColor(nounColor);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);
        glossaryView.setLayoutParams(params);
        layout.addView(glossaryView);
    }

    private void bindTitleViews() {
        // Keys must equal the sectionNames entries. A name missing here has no scroll target when
        // its tag is tapped and no entry in scrollPositions.
        titleViews.put("宜忌", mTitleYj);
        titleViews.put("冲煞", mTitleCs);
        titleViews.put("五行", mTitleWx);
        titleViews.put("值神", mTitleZs);
        titleViews.put("吉神", mTitleJsyq);
        titleViews.put("凶神", mTitleXsyj);
        titleViews.put("彭祖", mTitlePzbj);
        titleViews.put("建除", mTitleJcses);
        titleViews.put("星宿", mTitleEsbxx);
        titleViews.put("胎神", mTitleJrts);
    }

    private void showAnalysis(StringBuilder ccSb, String wx, String jrzs, String jrjc, String jrxs, String jrts) {
        //日解析
        for (int i = 0; i < yiGlossaries.size(); i++) {
            // Each loop runs over the glossary list and reads the bean's list at the same index,
            // which fillGlossaries keeps aligned. yi and jiShen share one colour, and ji and
            // xiongShen share another.
            addAlmanacItem(mLlYi, almanacBean.getYi().get(i), yiGlossaries.get(i), R.color.FF2B8C4B);
        }

        for (int i = 0; i < jiGlossaries.size(); i++) {
            addAlmanacItem(mLlJi, almanacBean.getJi().get(i), jiGlossaries.get(i), R.color.B84137);
        }

        for (int i = 0; i < jiShenGlossaries.size(); i++) {
            addAlmanacItem(mLlJsyq, almanacBean.getJiShen().get(i), jiShenGlossaries.get(i), R.color.FF2B8C4B);
        }


        for (int i = 0; i < xiongShenGlossaries.size(); i++) {
            addAlmanacItem(mLlXsyj, almanacBean.getXiongShen().get(i), xiongShenGlossaries.get(i), R.color.B84137);
        }

        // The chong and sha explanations arrive as one text joined by a newline, matching the two
        // nouns that initData puts on mCs.
        mCs.setGlossary(ccSb.toString());
        mWx.setGlossary(wx);
        mZs.setGlossary(jrzs);
        mJcses.setGlossary(jrjc);
        mEsbxx.setGlossary(jrxs);
        mJrts.setGlossary(jrts);

        // From this point on, scroll events may build scrollPositions and move the checked tag.
        contentLoaded = true;
        dismissLoading();
        // The placeholder's minimum height lets the last section's title scroll to the top. For
        // example, container 1600, title Y 3000 and placeholder Y 3400 give 1600 − 400 = 1200. The
        // listener sets it again after a layout pass only when it changed: setting it requests a
        // new layout, so setting it every pass would lay the screen out without end.
        mJrts.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = (int) (mContentContainer.getHeight() - (mContentPlaceholder.getY() - mTitleJrts.getY()));
                if (height != mContentPlaceholder.getMinimumHeight()) {
                    mContentPlaceholder.setMinimumHeight(height);
                }
            }
        });
        // Computes the same height once on a later turn of the message queue, whether or not
        // another layout pass calls the listener.
        mJrts.post(new Runnable() {
            @Override
            public void run() {
                mContentPlaceholder.setMinimumHeight((int) (mContentContainer.getHeight() -
                        (mContentPlaceholder.getY() - mTitleJrts.getY())));
            }
        });
    }

    /**
     * Runs on the worker thread and ignores the message's contents. Every repository lookup
     * happens here and no view is touched; the results reach the views only through the posted
     * showAnalysis call. Returning true marks the message as handled.
     */
    private boolean buildAnalysis(Message msg) {
        yiGlossaries = new ArrayList<>();
        jiGlossaries = new ArrayList<>();
        jiShenGlossaries = new ArrayList<>();
        xiongShenGlossaries = new ArrayList<>();
        fillGlossaries(almanacBean.getYi(), yiGlossaries);
        fillGlossaries(almanacBean.getJi(), jiGlossaries);
        fillGlossaries(almanacBean.getJiShen(), jiShenGlossaries);
        fillGlossaries(almanacBean.getXiongShen(), xiongShenGlossaries);
        //冲/煞
        String chong = glossaryDb.findExplainAncient(almanacBean.getChong());
        String sha = glossaryDb.findExplainAncient(almanacBean.getSha());
        StringBuilder ccSb = new StringBuilder();
        // The two explanations become one text, chong first and sha on the next line.
        ccSb.append(chong).append("\n").append(sha);
        String wx = glossaryDb.findExplainAncient(almanacBean.getWuXing());
        String jrzs = glossaryDb.findExplainAncient(almanacBean.getZhiShen());
        String jrjc = glossaryDb.findExplainAncient(almanacBean.getJianChu());
        String jrxs = glossaryDb.findExplainAncient(almanacBean.getXingXiu());
        String jrts = glossaryDb.findExplainAncient(almanacBean.getTaiShen());
        post(() -> showAnalysis(ccSb, wx, jrzs, jrjc, jrxs, jrts));
        return true;
    }

    private void onTagClicked(BaseQuickAdapter adapter, View view, int position) {
        CalendarModernAnalysisTagBean bean = tagAdapter.getData().get(position);
        // Tapping the tag that is already checked does nothing.
        if (bean.isChecked()) {
            return;
        }
        currentIndex = position;
        // For example, tapping position 9 of 10 gives a lookahead of min(10, 9) = 9, so the
        // lookahead never runs past the last section.
        lookaheadIndex = Math.min(currentIndex + 1, sectionNames.length - 1);
        clearTagChecked();
        bean.setChecked(true);
        tagAdapter.notifyDataSetChanged();
        //滚动主页面
        View titleView = titleViews.get(bean.getName());
        if (titleView != null) {
            // Scrolls to the title's Y so the title sits at the top. The scroll then triggers
            // syncTagWithScroll, which finds the scroll position equal to that title's position
            // and so keeps this tag.
            mScrollView.scrollTo(0, (int) titleView.getY());
        }
        // Recording the tap here lets syncTagWithScroll see no change, so it does not uncheck the
        // tapped tag.
        lastCheckedIndex = currentIndex;
    }

    private void syncTagWithScroll() {
        Log.d(TAG, "onScrollChanged() called");
        if (!contentLoaded) {
            return;
        }
        if (scrollPositions == null) {
            scrollPositions = new ArrayList<>();
            for (String name : sectionNames) {
                View titleView = titleViews.get(name);
                if (titleView != null) {
                    scrollPositions.add((int) titleView.getY());
                    Log.d(TAG, "initView() called" + titleView.getY());
                }
            }

        }
        // Moves at most one section per callback in each direction. Example: with positions 0, 400
        // and 900, current 0 and lookahead 1, a scrollY of 450 makes current 1 and lookahead 2.
        // Scrolling back to 300, which is below 400, makes lookahead 1 and current 0.
        if (mScrollView.getScrollY() >= scrollPositions.get(lookaheadIndex)) {
            currentIndex = lookaheadIndex;
            lookaheadIndex = Math.min(currentIndex + 1, scrollPositions.size() - 1);
        }
        if (mScrollView.getScrollY() < scrollPositions.get(currentIndex)) {
            lookaheadIndex = currentIndex;
            currentIndex = Math.max(lookaheadIndex - 1, 0);
        }

        // Only the two rows that changed are rebound, not the whole list.
        if (lastCheckedIndex != currentIndex) {
            tagAdapter.getData().get(lastCheckedIndex).setChecked(false);
            tagAdapter.getData().get(currentIndex).setChecked(true);
            tagAdapter.notifyItemChanged(lastCheckedIndex);
            tagAdapter.notifyItemChanged(currentIndex);
            lastCheckedIndex = currentIndex;
        }
    }

    private void clearTagChecked() {
        for (CalendarModernAnalysisTagBean bean : tagAdapter.getData()) {
            bean.setChecked(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_modern_analysis;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("黄历现代文");
        tagAdapter = new CalendarModernAnalysisTagAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(tagAdapter);
        bindTitleViews();
        List<CalendarModernAnalysisTagBean> tags = new ArrayList<>();
        for (String name : sectionNames) {
            CalendarModernAnalysisTagBean model = new CalendarModernAnalysisTagBean();
            model.setName(name);
            model.setChecked(false);
            tags.add(model);
        }
        // The first tag starts checked, matching currentIndex 0.
        tags.get(0).setChecked(true);
        tagAdapter.setNewData(tags);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> onTagClicked(adapter, view, position));
        // This listener fires on every scroll, including the scroll caused by a tag tap.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> syncTagWithScroll());
        almanacBean = (CalendarModernAnalysisBean) getIntent().getSerializableExtra("tags");
        workerThread = new HandlerThread("analysis");
        workerThread.start();
    }

    @Override
    protected void initData() {
        showLoading();
        mCs.setNoun(almanacBean.getChong() + "  " + almanacBean.getSha());
        mWx.setNoun(almanacBean.getWuXing());
        mZs.setNoun(almanacBean.getZhiShen());
        // The peng-zu text must split on single spaces into at least two parts of eight or more
        // characters each. Each part is shown as its first four and next four characters with a
        // space between, so "ABCDEFGH" becomes "ABCD EFGH", and the two parts go on separate
        // lines.
        String[] split = almanacBean.getPengZu().trim().split(" ");
        String noun = split[0].substring(0, 4) + " " + split[0].substring(4, 8) + "\n" +
                split[1].substring(0, 4) + " " + split[1].substring(4, 8);
        mPzbj.setNoun(noun);
        mJcses.setNoun(almanacBean.getJianChu());
        mEsbxx.setNoun(almanacBean.getXingXiu());
        mJrts.setNoun(almanacBean.getTaiShen());
        glossaryDb = CalendarRepository.getInstance();
        // The handler runs on the worker thread's looper, so buildAnalysis and all its lookups
        // stay off the thread that calls initData.
        workerHandler = new Handler(workerThread.getLooper(), msg -> buildAnalysis(msg));
        Message msg = Message.obtain();
        // The message carries no data. Sending it starts the single analysis run.
        workerHandler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due finish before the worker looper stops.
        workerThread.quitSafely();
    }
}
