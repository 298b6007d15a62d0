/*
 * Lists recommended articles page by page and opens an article's detail screen when a row is
 * tapped. lazyLoad requests the inherited page and pageSize and passes the page data to setData.
 * convert renders each article's title, its text parsed as HTML, and a shortened creation time.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.RecommendArticleListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.NewsDetailActivity;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsListFragment extends BaseRecyclerViewFragment<RecommendArticleListResponse.DataBean.PageDataBean> {
    public static NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listRecommendArticles(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RecommendArticleListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(RecommendArticleListResponse response) {
                        // A null response, or missing data or pageData, shows nothing and raises
                        // no error.
                        if (response != null) {
                           RecommendArticleListResponse.DataBean data = response.getData();
                            if (data != null && data.getPageData() != null) {
                                setData(data.getPageData());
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                // Looks up the tapped record in the adapter's list by position and sends its
                // article as the "news" extra, so the article type must be one that putExtra
                // accepts.
                RecommendArticleListResponse.DataBean.PageDataBean pageDataBean = NewsListFragment.this.adapter.getData().get(position);
                intent.putExtra("news", pageDataBean.getArticle());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_news;
    }

    @Override
    protected String getPageName() {
        // Uses the runtime class's simple name, so a subclass reports its own name.
        return getClass().getSimpleName();
    }

    @Override
    protected String getEmptyHint() {
        // Hint text for an empty list.
        return "暂无新闻";
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendArticleListResponse.DataBean.PageDataBean pageDataBean) {
        super.convert(holder, pageDataBean);
        RecommendArticleListResponse.DataBean.PageDataBean.ArticleBean article = pageDataBean.getArticle();
        // If a record has no article, nothing is set, so a reused row keeps the text from its
        // earlier bind.
        if (article != null) {
            holder.setText(R.id.tv_title, article.getTitle())
                    .setText(R.id.tv_content, Html.fromHtml(article.getPureText()))
                    .setText(R.id.tv_time, DateUtil.reformatDate(article.getCreateTime(),
                            "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        }
    }
}
