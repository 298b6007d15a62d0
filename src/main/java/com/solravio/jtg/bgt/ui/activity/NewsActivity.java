/*
 * Shows the "hot news" screen. initViews sets the title and puts a NewsListFragment into
 * fragment_container; the back button finishes the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.NewsListFragment;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    public static void start(Context context){
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("热点新闻");
        // replace removes any fragment already in the container before it adds the new list
        // fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, NewsListFragment.newInstance())
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
