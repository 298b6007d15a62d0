/*
 * Hosts a ValuedServiceFragment under a back button and a fixed title. initViews finds the back
 * and title views by id, sets the title text and places the fragment in the container; back simply
 * finishes the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.ValuedServiceFragment;

public class ValuedServiceActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;

    /**
     * Needs no extras, because the screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ValuedServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valued_service;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> onBackClicked(v));

        titleView = findViewById(R.id.title);
        titleView.setText("增值服务");

        // Adds a fresh fragment instance every time initViews runs.
        replaceFragment(R.id.fragment_container, ValuedServiceFragment.newInstance());
    }

    private void onBackClicked(View v) {
        finish();
    }
}
