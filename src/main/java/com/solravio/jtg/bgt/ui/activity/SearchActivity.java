/*
 * Abstract base for search screens. A subclass supplies the result fragment, the title and the
 * search action, while this class owns the search box, its clear button, the result count label
 * and the keyboard handling. initViews puts the subclass's fragment into the container and then
 * tracks every edit in keyword. The keyboard search key, the search button and the clear button
 * all pass keyword to doSearch. onSearchTextChanged is a hook that runs while the user types, and
 * showResultCount and setSearchHint let subclasses update the header.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.utils.KeyboardUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

/**
 * 搜索页
 */
public abstract class SearchActivity extends BaseActivity {

    @BindView(R.id.subtitle)
    TextView mSubTitle;
    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.search_container)
    LinearLayout mSearchContainer;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.content_container)
    RelativeLayout mContentContainer;
    /**
     * Copy of the search box text, updated in afterTextChanged. It starts empty, so a search
     * before any typing sends "".
     */
    private String keyword = "";

    @Override
    protected ImmersionBar configImmersionBar(@NonNull ImmersionBar immersionBar) {
        return immersionBar.keyboardEnable(true, 51);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        super.initViews();
        BaseFragment baseFragment = createFragment();
        // A subclass that returns null makes the screen fail at startup with a RuntimeException
        // instead of showing an empty container.
        if (baseFragment == null) {
            throw new RuntimeException("attached fragment is null");
        }
        // commit schedules the transaction to run later, so the fragment's views do not exist yet
        // when initViews returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, baseFragment).commit();
        mTitle.setText(getTitleText());
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box has text. The subclass hook runs
                // after keyword is updated, so getKeyword and keyword agree inside it.
                mIvDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                keyword = s.toString();
                onSearchTextChanged(keyword);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other editor actions return
                // false, so their default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                exitSearch();
                break;
            case R.id.iv_delete:
                // Clearing the box fires afterTextChanged, which resets keyword to "" before
                // doSearch runs, so the clear button searches with an empty string.
                clearInput();
                doSearch(keyword);
                break;
            case R.id.btn_search:
                doSearch(keyword);
                // The keyboard is hidden after the search starts, using whichever view holds
                // focus.
                KeyboardUtil.hideKeyboard(getCurrentFocus());
            default:
                break;
        }
    }

    protected void onSearchTextChanged(String text) {

    }

    /**
     * Used by the back button; a subclass can override it to leave the screen in another way.
     */
    protected void exitSearch() {
        finish();
        KeyboardUtil.hideKeyboard(mEtSearch);
    }

    protected void clearInput() {
        // Setting null empties the box and fires the watcher, which also updates keyword and calls
        // onSearchTextChanged with "".
        mEtSearch.setText(null);
        mIvDelete.setVisibility(View.GONE);
    }

    protected String getKeyword() {
        // Reads the text straight from the field through StringUtils.getText instead of returning
        // the keyword field.
        return StringUtils.getText(mEtSearch);
    }

    /**
     * Shows the count label and sets its text exactly as given, so callers must format the number
     * themselves.
     */
    protected void showResultCount(String number) {
        mTvNumber.setVisibility(View.VISIBLE);
        mTvNumber.setText(number);
    }

    protected void setSearchHint(String hint) {
        mEtSearch.setHint(hint);
    }

    @Override
    protected void initData() {

    }

    protected abstract BaseFragment createFragment();

    protected abstract void doSearch(String keyword);

    protected abstract String getTitleText();

}
