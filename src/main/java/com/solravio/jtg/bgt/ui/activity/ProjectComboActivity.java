/*
 * Lets the user choose between two package tabs, retail and group purchase, each a fragment in a
 * non-swiping pager, and shows the chosen package's name and price in a shared panel. Tab clicks
 * go through switchCombo. It flips the selected state of both tab headers, moves the pager and
 * replays that fragment's selected record so the panel matches the visible tab. showComboInfo is
 * the public method that fills the panel. Other clicks close the screen, open payment, or open the
 * invoice application.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.ProjectPackageResponse;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.ProjectComboFragment;
import com.solravio.jtg.bgt.ui.fragment.RetailComboFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class ProjectComboActivity extends BaseActivity {

  /**
   * Titles and fragments share one order: index 0 is retail and index 1 is group, matching the
   * adds in initViews.
   */
  private String[] comboTitles = new String[]{"零售服务套餐", "集团采购套餐"};
  private List<Fragment> fragments = new ArrayList<>(comboTitles.length);

  private RetailComboFragment retailFragment;
  private ProjectComboFragment groupFragment;

  @BindView(R.id.title)
  TextView mTitle;

  @BindView(R.id.subtitle)
  TextView mSubtitle;

  @BindView(R.id.retail_combo_ll)
  LinearLayout mRetailComboLl;

  @BindView(R.id.group_combo_ll)
  LinearLayout mGroupComboLl;

  @BindView(R.id.fragment_container)
  NoScrollViewPager mFragmentContainer;

  @BindView(R.id.retail_combo_title)
  TextView mRetailComboTitle;

  @BindView(R.id.group_combo_title)
  TextView mGroupComboTitle;

  @BindView(R.id.combo_name)
  TextView mComboName;

  @BindView(R.id.combo_money)
  TextView mComboMoney;

  @BindView(R.id.first_year)
  TextView mFirstYear;

  public static void start(Context context) {
    Intent intent = new Intent(context, ProjectComboActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initViews() {
    super.initViews();

    mTitle.setText("选择项目服务套餐");

    mSubtitle.setText("申请开票");
    mSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.theme_color));
    mSubtitle.setVisibility(View.VISIBLE);

    fragments.add(retailFragment = RetailComboFragment.newInstance());
    fragments.add(groupFragment = ProjectComboFragment.newInstance());
    // The adapter is set before switchCombo, so setCurrentItem has pages to move to.
    mFragmentContainer.setAdapter(
        new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, comboTitles));
    // The screen opens on the retail tab.
    switchCombo(true);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_project_combo;
  }

  @OnClick({R.id.back, R.id.retail_combo_ll, R.id.group_combo_ll, R.id.to_buy, R.id.subtitle})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.retail_combo_ll:
        switchCombo(true);
        break;
      case R.id.group_combo_ll:
        switchCombo(false);
        break;
      case R.id.to_buy:
        startActivity(new Intent(activity, WXPayEntryActivity.class));
        break;
      case R.id.subtitle:
        startActivity(new Intent(activity, ApplyForInvoiceActivity.class));
        break;
      default:
        break;
    }
  }

  private void switchCombo(boolean isRetail) {
    if (isRetail) {
      mRetailComboLl.setSelected(true);
      mRetailComboTitle.setSelected(true);
      mGroupComboLl.setSelected(false);
      mGroupComboTitle.setSelected(false);
      mFragmentContainer.setCurrentItem(fragments.indexOf(retailFragment));

      // Only a fragment that already has a selection refreshes the panel; otherwise the panel
      // keeps what was last shown.
      if (retailFragment.getSelectedRecord() != null) {
        retailFragment.onRecordSelected(retailFragment.getSelectedRecord());
      }
    } else {
      mRetailComboLl.setSelected(false);
      mRetailComboTitle.setSelected(false);
      mGroupComboLl.setSelected(true);
      mGroupComboTitle.setSelected(true);
      mFragmentContainer.setCurrentItem(fragments.indexOf(groupFragment));

      if (groupFragment.getSelectedRecord() != null) {
        groupFragment.onRecordSelected(groupFragment.getSelectedRecord());
      }
    }
  }

  public void showComboInfo(ProjectPackageResponse.DataBean.RecordsBean record) {
    mComboName.setText(record.getSimpleName());
    // The price is shown as returned by getPrice, with a ¥ sign in front and no further
    // formatting.
    mComboMoney.setText("¥" + record.getPrice());
    // The first-year label follows the retail header's selected state set by switchCombo, so it
    // shows only while the retail tab is active.
    mFirstYear.setVisibility(mRetailComboLl.isSelected() ? View.VISIBLE : View.GONE);
  }
}
