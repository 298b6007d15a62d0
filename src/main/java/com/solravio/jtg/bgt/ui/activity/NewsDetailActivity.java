/*
 * Shows one news article. The article object comes from the serializable "news" extra; its title
 * and creation time go into text views, and a page built from its id is loaded into a WebView with
 * JavaScript enabled. The loading indicator shown at the start is dismissed when the WebView
 * reports the page finished.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.RecommendArticleListResponse;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    protected void initViews() {
        super.initViews();
        showLoading();
        mTitle.setText("热点新闻");

        // The extra must hold this article type. If it is missing, news is null and the next line
        // throws NullPointerException.
        RecommendArticleListResponse.DataBean.PageDataBean.ArticleBean news =
                (RecommendArticleListResponse.DataBean.PageDataBean.ArticleBean) getIntent()
                        .getSerializableExtra("news");
        mTvTitle.setText(news.getTitle());
        mTvTime.setText(news.getCreateTime());
        mWeb.getSettings().setJavaScriptEnabled(true);
        // This client's onPageFinished is where the loading indicator started above is dismissed.
        mWeb.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
        // The article id is appended to a fixed address, so an id of 42 ends the address with
        // "articleId=42".
        mWeb.loadUrl("https://www.news.example/wdShare/article.html?articleId=" + news.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
