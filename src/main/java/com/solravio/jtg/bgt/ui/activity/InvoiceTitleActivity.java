/*
 * Hosts an InvoiceListFragment showing invoice titles, plus a create button that opens
 * InvoiceActivity with no invoice. When InvoiceActivity returns RESULT_OK under REQUEST_CODE, the
 * fragment's list is refreshed. The "directReturn" extra is read once and passed to the fragment
 * unchanged.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.InvoiceListFragment;

public class InvoiceTitleActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1;

    /**
     * Read from the intent in initViews, defaulting to false when the extra is absent.
     */
    boolean directReturn;

    public static void start(Activity activity, int requestCode, boolean directReturn) {
        Intent intent = new Intent(activity, InvoiceTitleActivity.class);
        intent.putExtra("directReturn", directReturn);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        directReturn = getIntent().getBooleanExtra("directReturn", false);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.title)).setText("抬头列表");
        findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceActivity.start(InvoiceTitleActivity.this, null, REQUEST_CODE);
            }
        });
        // The fragment is also stored in the field here so onActivityResult can call refresh on it
        // later.
        replaceFragment(R.id.fragment_container, fragment = InvoiceListFragment.newInstance(directReturn));
    }

    private void onBackClick(View view) {
        finish();
    }

    private InvoiceListFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Matches only the create button's REQUEST_CODE. Any other request code, or a result
            // that is not OK, leaves the list as it is.
            if (requestCode == REQUEST_CODE) {
                fragment.refresh();
            }
        }
    }

    @Override
    protected void initData() {
    }
}
