/*
 * Lets a user enter a person number, checks it against the project on the server, and opens an
 * in-app web page for adding or deducting that worker's points. start puts the project id into the
 * "projectId" extra. initViews wires the back and confirm buttons, and confirm calls
 * submitWorkerCode only when the input is not empty. When the response data is a string, it is
 * taken as the worker id and put into the web page's query together with the project id, the
 * user's name and the user id.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 积分增减
 **/
public class ScoreEditActivity extends BaseActivity {
    private TextView titleView;
    private EditText codeInput;
    private ShapeTextView confirmView;
    private ImageView backView;

    /**
     * Uses a plain startActivity, so no result goes back to the caller.
     */
    public static void start(Context context, String projectId) {
        Intent intent = new Intent(context, ScoreEditActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.title);
        titleView.setText("积分加减");
        codeInput = findViewById(R.id.code);
        confirmView = findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StringUtils.getText reads the field's text; an empty result shows a toast and no
                // request is made.
                String code = StringUtils.getText(codeInput);
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入人员编号");
                } else {
                    submitWorkerCode(code);
                }
            }
        });
    }

    private void submitWorkerCode(String code) {
        showLoading();
        // The same project id is used both for the check request and, later, in the web page
        // query.
        String projectJid = getIntent().getStringExtra("projectId");
        ApiRequests.updatePersonNumber(code, projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        Object data = response.getData();
                        // Success is judged by the type of the data, not by the response code. A
                        // string body is the worker id; any other body, null included, shows the
                        // server's message instead.
                        if (data instanceof String) {
                            String workerJid = (String) data;
                            // The display name falls back to the stored phone value when the
                            // stored name is empty; getValue defaults both to an empty string.
                            String name = (String) getValue("name", "");
                            if (TextUtils.isEmpty(name)) {
                                name = (String) getValue("phone", "");
                            }
                            String userId = (String) getValue("user_uid", "");
                            // Each query value goes through Uri.encode, so special characters
                            // cannot break the query; for example a name "A&B" becomes "A%26B".
                            WebActivity.start12(ScoreEditActivity.this,
                                    String.format("%s/integral?projectJid=%s&workerJid=%s&name=%s&userId=%s",
                                            "https://mobile.example/#", Uri.encode(projectJid), Uri.encode(workerJid),
                                            Uri.encode(name), Uri.encode(userId)),
                                    "积分加减");
                        } else {
                            showToast(response.getMsg());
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
    protected int getLayoutId() {
        return R.layout.activity_score_edit;
    }

    /**
     * Nothing loads when the page opens; the only request is made from the confirm button.
     */
    @Override
    protected void initData() {

    }
}
