/*
 * Lets the user choose projects to hand over before phone verification. The select-all and invert
 * states live in the tags of the two image views as Booleans, and setCheckState keeps each tag in
 * step with its icon. HandOverProjectFragment does the selection work, and next passes its
 * selected items to FormerManagerPhoneCheckActivity. The public resetReverseCheck and
 * setAllChecked let other code change the icons.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.OwnerProjectListResponse;
import com.solravio.jtg.bgt.ui.fragment.HandOverProjectFragment;
import com.solravio.jtg.bgt.utils.ListUtil;

import java.util.List;

public class HandOverProjectListActivity extends BaseActivity {

    private final static String TAG = "HandOverProjectListActi";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.top_bar)
    RelativeLayout mTopBar;
    @BindView(R.id.reverse_check_img)
    ImageView mReverseCheckImg;
    @BindView(R.id.all_check_img)
    ImageView mAllCheckImg;

    private HandOverProjectFragment ownerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hand_over_project_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("选择变更项目");
        // Both tags must be set here before any getTag cast; an unset tag is null, and unboxing it
        // to boolean would throw.
        setCheckState(mAllCheckImg, false);
        setCheckState(mReverseCheckImg, false);
        ownerFragment = HandOverProjectFragment.newInstance((Boolean) mAllCheckImg.getTag());
        replaceFragment(R.id.fragment_container, ownerFragment);
    }

    @Override
    protected void initData() {

    }

    /**
     * Stores the state as the view's tag so click handling can read it back; the icon and tag
     * always change together.
     */
    private void setCheckState(ImageView view, boolean isChecked) {
        if (isChecked) {
            view.setImageResource(R.mipmap.icon_bgcl_selected);
        } else {
            view.setImageResource(R.mipmap.icon_bgcl_default);
        }
        view.setTag(isChecked);
    }

    @OnClick({R.id.back, R.id.all_check_container, R.id.reverse_check_container, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.all_check_container:
                // Flips select-all, passes the new value to the fragment, then clears the invert
                // mark, since selecting or clearing everything replaces any inverted state.
                boolean isAllChecked = (boolean) mAllCheckImg.getTag();
                setCheckState(mAllCheckImg, !isAllChecked);
                ownerFragment.selectAllItems((Boolean) mAllCheckImg.getTag());
                resetReverseCheck();
                break;
            case R.id.reverse_check_container:
                // Invert does nothing unless hasMixedSelection returns true; only then do the icon
                // and the fragment's selection flip.
                if (!ownerFragment.hasMixedSelection()) {
                    return;
                }
                boolean isReverseChecked = (boolean) mReverseCheckImg.getTag();
                setCheckState(mReverseCheckImg, !isReverseChecked);
                ownerFragment.invertSelection();
                break;
            case R.id.next:
                List<OwnerProjectListResponse.DataBean> selectedItems = ownerFragment.getSelectedItems();
                // When ListUtil.isNotEmpty is false, a toast is shown and the screen does not move
                // on.
                if (ListUtil.isNotEmpty(selectedItems)) {
                    //跳转到下一个页面（FormerManagerPhoneCheckActivity）
                    FormerManagerPhoneCheckActivity.start(this, selectedItems);
                } else {
                    showToast("请选择要移交的项目");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears only the invert icon and tag; the fragment's selection is left as it is.
     */
    public void resetReverseCheck() {
        setCheckState(mReverseCheckImg, false);
    }

    /**
     * Updates only the select-all icon and tag and does not call the fragment, so the selection
     * does not change.
     */
    public void setAllChecked(boolean isChecked) {
        setCheckState(mAllCheckImg, isChecked);
    }

}
