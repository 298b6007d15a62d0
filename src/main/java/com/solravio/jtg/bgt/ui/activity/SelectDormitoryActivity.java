/*
 * Runs a four-step picker for building, floor, room and bed in one screen, using a pager that the
 * user cannot swipe plus a step indicator. Each step is a fragment added to the pager in that
 * order. The Next handler checks that the current step's choice is filled in the public name and
 * id fields before it moves on. On the last step it returns a joined description and the bed id
 * with RESULT_OK. The Previous control moves back one page and hides itself on the first page.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.BedSelectFragment;
import com.solravio.jtg.bgt.ui.fragment.FloorSelectFragment;
import com.solravio.jtg.bgt.ui.fragment.SelectRoomFragment;
import com.solravio.jtg.bgt.ui.fragment.SubareaSelectFragment;
import com.solravio.jtg.bgt.ui.widget.NoScrollViewPager;
import com.solravio.jtg.bgt.ui.widget.StepProgressView;

public class SelectDormitoryActivity extends BaseActivity {
    private static final String TAG = "SelectDormitoryActivity" ;
    /**
     * Set from the intent in initViews; public so other code can read them.
     */
    public String projectId;
    public String projectName;

    public int stepIndex;
    /**
     * Each name/id pair holds one step's choice and is tested by the Next handler before it
     * advances.
     */
    public String buildingName;
    public String buildingId;
    public String floorName;
    public String floorId;
    public String roomName;
    public String roomId;
    public String bedName;
    public String bedId;

    private NoScrollViewPager viewPager;
    private StepProgressView stepView;
    private FragmentListPagerAdapter<Fragment> pagerAdapter;
    private TextView tvPrevious;
    private ShapeTextView tvNext;

    public int pageIndex;
    private TextView tvTitle;
    private ImageView ivIcon;

    /**
     * The caller receives "desc" and "bedId" in onActivityResult under requestCode.
     */
    public static void start(Activity activity, String projectId,
                             String projectName, int requestCode) {
        Intent intent = new Intent(activity, SelectDormitoryActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void initViews() {
        super.initViews();
        projectId = getIntent().getStringExtra("project_id");
        projectName = getIntent().getStringExtra("project_name");

        // The subtitle view in the title bar serves as the Previous button.
        tvPrevious = findViewById(R.id.subtitle);
        int white = ContextCompat.getColor(this, R.color.theme_color);
        tvPrevious.setTextColor(white);
        tvPrevious.setText("上一步");
        // tvNext is assigned further down in initViews, but this listener only reads it on a
        // click, by which time it is set.
        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page there is nothing to go back to, so the click does nothing.
                int position = viewPager.getCurrentItem();
                if (position <= 0){
                    return;
                }
                --position;
                showStep(position);
                // Reaching the first page hides Previous; Next shows it again after the next step
                // forward.
                if (position == 0){
                    tvPrevious.setVisibility(View.GONE);
                }
                // 设置按钮文本
                tvNext.setText("下一步");
            }
        });


        findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));
        TextView title = findViewById(R.id.title);
        title.setText("选择宿舍");


        stepView = findViewById(R.id.step_view);
        viewPager = findViewById(R.id.fragment_container);
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager());
        pagerAdapter.addFragment(SubareaSelectFragment.newInstance());
        pagerAdapter.addFragment(FloorSelectFragment.newInstance());
        pagerAdapter.addFragment(SelectRoomFragment.newInstance());
        pagerAdapter.addFragment(BedSelectFragment.newInstance());
        // A limit equal to the page count keeps all four fragments alive, so a step keeps its
        // state when the user goes back and forth.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // Starts on the building step.
        showStep(pagerAdapter.getFragmentPosition(SubareaSelectFragment.class));




        //下一步
        tvNext = findViewById(R.id.next);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = viewPager.getCurrentItem();
                if (currentItem == pagerAdapter.getFragmentPosition(SubareaSelectFragment.class)){
                    // Blocks only when both the id and the name are empty; either one alone lets
                    // the step pass.
                    if (TextUtils.isEmpty(buildingId) && TextUtils.isEmpty(buildingName)){
                        showToast("请选择宿舍楼");
                        return;
                    }
                }else if (currentItem == pagerAdapter.getFragmentPosition(FloorSelectFragment.class)){
                    if (TextUtils.isEmpty(floorId) && TextUtils.isEmpty(floorName)){
                        showToast("请选择楼层");
                        return;
                    }
                }else if (currentItem == pagerAdapter.getFragmentPosition(SelectRoomFragment.class)){
                    if (TextUtils.isEmpty(roomId) && TextUtils.isEmpty(roomName)){
                        showToast("请选择房间");
                        return;
                    }
                }else if (currentItem == pagerAdapter.getFragmentPosition(BedSelectFragment.class)){
                    if (TextUtils.isEmpty(bedId) && TextUtils.isEmpty(bedName)){
                        showToast("请选择床位");
                        return;
                    }
                }


                // Steps before the bed page advance one page. For example, with the pages at 0–3
                // in the order added, a click on page 2 moves to page 3, and the label changes to
                // the finish text.
                if (currentItem < pagerAdapter.getFragmentPosition(BedSelectFragment.class)){
                    showStep(++currentItem);
                    if (currentItem == pagerAdapter.getFragmentPosition(BedSelectFragment.class)){
                        tvNext.setText("完成");
                    }
                    // Any forward move leaves the first page, so Previous becomes visible.
                    tvPrevious.setVisibility(View.VISIBLE);
                }else if (currentItem >= pagerAdapter.getFragmentPosition(BedSelectFragment.class)){
                    // 完成
                    Intent intent = new Intent();

                    // Joins the four names with hyphens, so B1, F2, R3, D4 give "B1-F2-R3-D4"; a
                    // name that is null is written as "null".
                    intent.putExtra("desc", String.format("%s-%s-%s-%s",  buildingName, floorName, roomName, bedName));
                    intent.putExtra("bedId", bedId);
                    setResult(RESULT_OK, intent);
                    finish();
                }


            }
        });
    }



    /**
     * The step indicator index equals the pager position; the page change does not animate.
     */
    private void showStep(int position){
        int step = position;
        stepView.goToStep(step);
        viewPager.setCurrentItem(position, false);
    }

    private void onBackClicked(View view) {
        finish();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dormitory;
    }



    @Override
    protected void initData() {

    }
}
