/*
 * Shows an invoice's company name, tax number and email in a dialog that slides up from the bottom
 * of the screen. The constructor looks up the three text views once and wires the cancel button to
 * dismiss the dialog. setInvoice copies the fields of an InvoiceResponse into those views.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.calririo.BaseDialog;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.InvoiceResponse;

import style.DialogStyle;

public class InvoiceDetailDialog {

    public static class InvoiceDetailBuilder extends BaseDialog.Builder<InvoiceDetailBuilder> {
        private final TextView companyName;
        private final TextView taxNum;
        private final TextView email;

        public InvoiceDetailBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_invoice_detail_layout);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(DialogStyle.BOTTOM);
            setOnClickListener(R.id.cancel, (baseDialog, view) -> onCancelClick(baseDialog, view));
            companyName = findViewById(R.id.company_name);
            taxNum = findViewById(R.id.tax_num);
            email = findViewById(R.id.email);
        }

        private static void onCancelClick(BaseDialog d, View v) {
            d.dismiss();
        }

        public InvoiceDetailBuilder setInvoice(InvoiceResponse data) {
            // With null data the views keep whatever text they already had.
            if (data != null) {
                companyName.setText(data.getName());
                taxNum.setText(data.getTaxNum());
                email.setText(data.getEmail());
            }
            return this;
        }

    }
}
