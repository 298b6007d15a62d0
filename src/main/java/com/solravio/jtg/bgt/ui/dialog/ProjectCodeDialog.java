package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Explains the project code and password; one button closes it.
 */
public class ProjectCodeDialog extends BaseMessageDialog {

    public ProjectCodeDialog(Context context) {
        super(context);
        titleView.setText("项目编码与密码");
        TextView content = new TextView(context);
        content.setText("项目编码和密码用于考勤设备、第三方平台绑定本项目。请妥善保管，勿泄露给无关人员。");
        containerView.addView(content);
        cancelView.setVisibility(View.GONE);
        confirmView.setText("我知道了");
        confirmView.setOnClickListener(v -> dismiss());
    }
}
