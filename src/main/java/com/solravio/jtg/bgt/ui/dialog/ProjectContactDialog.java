/*
 * Shows a project's name with its manager and administrator, each with a call button that dials
 * the stored phone number, and a button that closes the dialog. The builder is its own click
 * listener and tells the three buttons apart by view id.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import cn.calririo.BaseDialog;

public class ProjectContactDialog {
    public static class Builder extends BaseDialog.BaseBuilder<Builder> {

        /**
         * Set by setManagerPhone and read when the manager call button is tapped;
         * administratorPhone works the same way.
         */
        private String managerPhone;

        private String administratorPhone;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialig_project_contact_layout);
            setGravity(Gravity.CENTER);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            findViewById(R.id.manager_call).setOnClickListener(this);
            findViewById(R.id.administrator_call).setOnClickListener(this);
            findViewById(R.id.known).setOnClickListener(this);
        }

        public Builder setAdministratorPhone(String phone) {
            administratorPhone = phone;
            // An empty or null number hides its call button, so a contact without a phone cannot
            // be dialed from here.
            findViewById(R.id.administrator_call).setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setAdministratorName(String name) {
            ((TextView) findViewById(R.id.administrator)).setText(name);
            return this;
        }

        public Builder setManagerPhone(String phone) {
            managerPhone = phone;
            findViewById(R.id.manager_call).setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setManagerName(String name) {
            ((TextView) findViewById(R.id.manager)).setText(name);
            return this;
        }

        public Builder setProjectName(String name) {
            ((TextView) findViewById(R.id.project_name)).setText(name);
            return this;
        }

        @Override
        public void onClick(View v) {
            // Clicks from any other view are ignored.
            if (v.getId() == R.id.manager_call) {
                PhoneUtils.callPhone(getContext(), managerPhone);
            } else if (v.getId() == R.id.administrator_call) {
                PhoneUtils.callPhone(getContext(), administratorPhone);
            } else if (v.getId() == R.id.known) {
                dismiss();
            }
        }
    }
}
