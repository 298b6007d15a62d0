/*
 * Screen offering three share targets for one fixed image URL. The title view and the four click
 * targets are bound by InviteActivity_ViewBinding, which routes every click into onViewClicked.
 * That method then chooses the share channel from the clicked view's id.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.share.ShareCallback;
import com.solravio.jtg.bgt.share.qq.QqShare;
import com.solravio.jtg.bgt.share.wechat.friends.WeChatFriendsShare;
import com.solravio.jtg.bgt.share.wechat.moments.WechatMomentsShare;

public class InviteActivity extends BaseActivity {
    private static final String TAG = "InviteActivity";

    /**
     * Filled by InviteActivity_ViewBinding from R.id.title. It must stay non-private because that
     * class assigns it directly.
     */
    @BindView(R.id.title)
    TextView mTitle;

    public static void start(Context context) {
        Intent starter = new Intent(context, InviteActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("邀请分享");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    /**
     * Each branch creates a fresh share object with a new ShareCallback and shares the same image
     * URL. Only the channel differs: WeChat friends, WeChat moments, or QQ. Ids not listed fall
     * through to default and do nothing.
     */
    @OnClick({R.id.back, R.id.we_chat, R.id.moment, R.id.qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.we_chat:
                WeChatFriendsShare friendsShare = new WeChatFriendsShare(new ShareCallback());
                friendsShare.shareImageUrl("https://cdn.example/share/20231215/2ce5c8b9b6524abcaa52692792dd5f37.png");
                break;
            case R.id.moment:
                WechatMomentsShare momentsShare = new WechatMomentsShare(new ShareCallback());
                momentsShare.shareImageUrl("https://cdn.example/share/20231215/2ce5c8b9b6524abcaa52692792dd5f37.png");
                break;
            case R.id.qq:
                QqShare qqShare = new QqShare(new ShareCallback());
                qqShare.shareImageUrl("https://cdn.example/share/20231215/2ce5c8b9b6524abcaa52692792dd5f37.png");
                break;
            default:
                break;
        }
    }
}
