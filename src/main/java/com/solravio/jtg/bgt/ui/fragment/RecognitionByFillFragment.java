/*
 * Collects a worker's name and ID number typed by hand and hands them out through the DeviceHandle
 * methods. initViews attaches watchers to both fields: each field's delete icon shows only while
 * the field has text, and any edit clears the tip line. The delete icons empty their own field.
 * isConnected validates the current input and reports the first problem both as a toast and in
 * mTip. getName and getAddress read the live field text through StringUtils.getText.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.utils.StringUtils;

import device4.DeviceHandle;

public class RecognitionByFillFragment extends BaseFragment implements DeviceHandle {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.name_del)
    ImageView mNameDel;
    @BindView(R.id.et_idcard)
    EditText mEtIdcard;
    @BindView(R.id.idcard_del)
    ImageView mIdcardDel;
    @BindView(R.id.tip)
    TextView mTip;

    /**
     * Creates the fragment with an empty argument Bundle; this class reads no arguments back.
     */
    public static RecognitionByFillFragment newInstance() {
        Bundle bundle = new Bundle();
        RecognitionByFillFragment fragment = new RecognitionByFillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recognition_by_fill_layout;
    }

    /**
     * Nothing to load, since all state lives in the two input fields.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Both delete icons share this handler, and the switch on the clicked view's id picks which
     * field to empty.
     */
    @OnClick({R.id.idcard_del, R.id.name_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_del:
                // Emptying the field also fires the watcher added in initViews, so mTip is cleared
                // as well.
                mEtName.setText(null);
                mNameDel.setVisibility(View.GONE);
                break;
            case R.id.idcard_del:
                mEtIdcard.setText(null);
                mIdcardDel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is visible only while the field holds text: typing one character shows
                // it and deleting the last one hides it. Clearing mTip removes a stale validation
                // message as soon as the user edits.
                mNameDel.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                mTip.setText(null);
            }
        });
        mEtIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name field: the icon tracks emptiness, and any change clears
                // the tip.
                mIdcardDel.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                mTip.setText(null);
            }
        });
    }

    /**
     * Checks run in order: name, ID presence, ID length. They stop at the first failure, so only
     * one message reaches showToast and mTip.
     */
    @Override
    public boolean isConnected() {
        if (TextUtils.isEmpty(getName())) {
            showToast("请填写姓名");
            mTip.setText("请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(getAddress())) {
            showToast("请填写身份证号码");
            mTip.setText("请填写身份证号码");
            return false;
        }
        // Only the length is checked, not the characters, so any 18-character string passes and a
        // 15-character one fails here.
        if (getAddress().length() != 18) {
            showToast("请输入正确的身份证号码");
            mTip.setText("请输入正确的身份证号码");
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        // Reads the field at call time, so the value is whatever is typed now, not what was last
        // validated.
        return StringUtils.getText(mEtName);
    }

    @Override
    public String getAddress() {
        // Callers of getAddress receive the ID number field's text, the same value isConnected
        // checks.
        return StringUtils.getText(mEtIdcard);
    }
}
