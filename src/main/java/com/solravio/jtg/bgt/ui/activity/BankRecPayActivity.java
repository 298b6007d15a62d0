/*
 * A plain AppCompatActivity that only inflates its layout and uses none of the BaseActivity
 * helpers.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solravio.jtg.bgt.R;

/**
 * @ClassName: BankRecPayActivity
 * @Description: 银行回单充值
 */
public class BankRecPayActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_rec_pay);
    }
}
