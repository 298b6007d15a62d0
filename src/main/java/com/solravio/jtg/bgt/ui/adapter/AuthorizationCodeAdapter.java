/*
 * Renders each authorization code with a validity suffix, its package, its company and its usable
 * area, and colours the row by whether the code is usable and checked. The suffix depends on
 * payStatus. A payStatus of 0 uses the remaining validity days, or an expired label when the days
 * are null. Any other payStatus uses useYear for type 1 and a permanent label for all other types.
 * Unusable codes get a fixed pink background, show the area_unusable view and draw all four texts
 * in one red.
 */
package com.solravio.jtg.bgt.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.EnableAuthorizationCodeResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;

public class AuthorizationCodeAdapter extends BaseQuickAdapter<EnableAuthorizationCodeResponse.DataBean, BaseViewHolder> {

    public AuthorizationCodeAdapter() {
        super(R.layout.item_authorization_code);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EnableAuthorizationCodeResponse.DataBean item) {
        if (item.getPayStatus() == 0) {
            // Validity days is an Integer, so it can be null, and null selects the expired label;
            // for example, 30 gives the code followed by a 30-day suffix.
            Integer day = item.getValidityDays();
            if (day != null) {
                helper.setText(R.id.check, item.getCode() + String.format("(有效期：%d天)", day));
            } else {
                helper.setText(R.id.check, item.getCode() + "已到期");
            }
        } else {
            if (item.getType() == 1) {
                // useYear is passed through ParseUtils.normalizeNumber and inserted into the year
                // suffix as a string.
                helper.setText(R.id.check, item.getCode() + String.format("(有效期：%s年)", ParseUtils.normalizeNumber(item.getUseYear())));
            } else {
                helper.setText(R.id.check, item.getCode() + "(有效期：永久)");
            }
        }
        helper.setText(R.id.strategy, item.getPackageNameDetail())
                .setText(R.id.remark, item.getCompanyName())
                .setGone(R.id.area_unusable, !item.isUsable())
                .setText(R.id.area, String.format("可用区域：%s", item.getUsableAreaCodeStr()));

        // Usable rows switch between the highlight and white depending on checked; unusable rows
        // ignore checked and always get the pink shade.
        if (item.isUsable()) {
            if (item.isChecked()) {
                helper.setBackgroundColor(R.id.ll_all, ContextCompat.getColor(mContext, R.color.E1ECF8));
            } else {
                helper.setBackgroundColor(R.id.ll_all, ContextCompat.getColor(mContext, R.color.white));
            }
        } else {
            helper.setBackgroundColor(R.id.ll_all, Color.parseColor("#fffff2f1"));
        }

        int colorCode;
        int colorPackage;
        int colorCompany;
        int colorArea;

        // Usable codes use one colour resource for the code and another for the other three texts;
        // unusable codes use the single parsed red for all four.
        if (item.isUsable()) {
            colorCode = ContextCompat.getColor(mContext, R.color.FF3333);
            colorPackage = ContextCompat.getColor(mContext, R.color.FF9999);
            colorCompany = ContextCompat.getColor(mContext, R.color.FF9999);
            colorArea = ContextCompat.getColor(mContext, R.color.FF9999);
        } else {
            colorCode = Color.parseColor("#FF3B30");
            colorPackage = Color.parseColor("#FF3B30");
            colorCompany = Color.parseColor("#FF3B30");
            colorArea = Color.parseColor("#FF3B30");
        }

        helper.setTextColor(R.id.check, colorCode);
        helper.setTextColor(R.id.strategy, colorPackage);
        helper.setTextColor(R.id.remark, colorCompany);
        helper.setTextColor(R.id.area, colorArea);
    }
}
