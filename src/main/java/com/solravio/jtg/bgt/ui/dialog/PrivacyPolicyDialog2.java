/*
 * Shows a centered privacy consent dialog with two buttons and a message in which the service
 * agreement and privacy policy titles are links. The constructor inflates the layout and finds the
 * views, and the chained setters store text and listeners. onCreate, which runs when the dialog is
 * first shown, sizes the window, wires the buttons and builds the linked message. Both button taps
 * go through the one onClick, which picks the listener by view id and passes the dialog so the
 * caller decides whether to dismiss.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.activity.ProtocolActivity;

public class PrivacyPolicyDialog2 extends AppCompatDialog implements View.OnClickListener {
    private static final String TAG = "PrivacyPolicyDialog";

    /**
     * Inflated once in the constructor and installed in onCreate, so the setters can reach the
     * child views before the dialog is shown.
     */
    private final View rootView;

    private Context context;

    private TextView contentView;
    private TextView leftView;
    private TextView rightView;

    private OnPolicyLeftClickListener leftListener;
    private OnPolicyRightClickListener rightListener;

    public PrivacyPolicyDialog2(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy_policy, null);
        contentView = rootView.findViewById(R.id.tv_content);
        leftView = rootView.findViewById(R.id.tv_left);
        rightView = rootView.findViewById(R.id.tv_right);
    }

    /**
     * onCreate replaces the text with the built message, so content set here before the first show
     * is overwritten.
     */
    public PrivacyPolicyDialog2 setContent(CharSequence content) {
        contentView.setText(content);
        return this;
    }

    public PrivacyPolicyDialog2 setLeftListener(OnPolicyLeftClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public PrivacyPolicyDialog2 setRightListener(OnPolicyRightClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both listeners are called without a null check, so each must be set before its button
        // can be tapped.
        if (id == R.id.tv_left) {
            leftListener.onClick(this);
        } else if (id == R.id.tv_right) {
            rightListener.onClick(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(rootView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the screen width, e.g. 864 px on a 1080 px screen, while the height wraps the
        // content.
        params.width = (int) (QMUIDisplayHelper.getScreenWidth(getContext()) * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        // The two bracketed titles are passed as format arguments and then searched for, so the
        // placeholders in the string resource decide where the links appear.
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.privacy_policy_content, "《服务协议》", "《隐私政策》"));

        // indexOf returns the first occurrence of each title in the formatted text.
        int start1 = builder.toString().indexOf("《服务协议》");
        int start2 = builder.toString().indexOf("《隐私政策》");

        // Each span is six characters long, which is the length of each bracketed title including
        // its brackets. Changing either title text means changing this length too.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolActivity.startProtocol(getContext(),
                        "https://portal.example/htmlFile/app-agreement.html",
                        "服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Super is not called, so only the theme color and the removed underline set the
                // link's look.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, start1, start1 + 6,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolActivity.startProtocol(getContext(),
                        "https://portal.example/#/ggIndex",
                        "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, start2, start2 + 6,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The movement method lets the text view pass taps on to the two spans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder);
    }

    public interface OnPolicyLeftClickListener {
        void onClick(PrivacyPolicyDialog2 dialog);
    }

    public interface OnPolicyRightClickListener {
        void onClick(PrivacyPolicyDialog2 dialog);
    }
}
