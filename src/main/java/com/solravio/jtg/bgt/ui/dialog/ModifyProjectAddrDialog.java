/*
 * Presents a dialog fragment for picking a project location. It holds a keyword field and an
 * embedded PlaceSearchFragment that shows the search results. initViews fills the field and starts
 * the child fragment with the starting address. Search re-runs that fragment with the typed
 * keyword. Confirm validates the selected place and passes its coordinates and address to
 * AddrResultListener in an Intent, then dismisses. Cancelling can also finish the host activity
 * when the finishOnCancel flag is set.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.BaseDialogFragment;
import com.solravio.jtg.bgt.entity.WrapAddrBean;
import com.solravio.jtg.bgt.ui.fragment.PlaceSearchFragment;

public class ModifyProjectAddrDialog extends BaseDialogFragment {
    private static final String TAG = "ModifyProjectAddrDialog";
    @BindView(R.id.input)
    EditText mInput;
    private String address;
    /**
     * When true, cancelling the dialog also finishes the host activity; a successful confirm
     * clears it.
     */
    private boolean finishOnCancel;
    private AddrResultListener callback;
    private PlaceSearchFragment fragment;
    private BaseActivity host;

    /**
     * The listener must not be null, because confirm calls it without a check.
     */
    public ModifyProjectAddrDialog(String address, boolean finishOnCancel,AddrResultListener listener) {
        this.address = address;
        this.finishOnCancel = finishOnCancel;
        this.callback = listener;
    }

    private void showToast(@NonNull String text) {
        ToastUtils.show(text);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_project_addr_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A null address is turned into an empty string so that trim() is safe, and the search
        // then starts with an empty keyword.
        if (address == null) address = "";
        mInput.setText(address.trim());
        // The second argument is passed to PlaceSearchFragment as false; its meaning is defined in
        // that class.
        fragment = PlaceSearchFragment.newInstanceWithKeyword(address.trim(),false);
        // Uses replace rather than add, so any fragment already in fragment_container is swapped
        // out for this search.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a BaseActivity, or this cast throws ClassCastException; host is
        // later used for the screen width and for finishing.
        host = (BaseActivity) context;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (finishOnCancel) {
            host.finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The dialog window is 90% of the screen width and wraps its content height; on a 1080 px
        // screen that is 972 px wide.
        layoutParams.width = (int) (QMUIDisplayHelper.getScreenWidth(host) * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // The window background is made transparent so that only the layout's own background
        // shows, with the area behind it dimmed to 60%.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.6f);
    }


    @OnClick({R.id.search, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // fragment is set in initViews, so this relies on the views having been
                // initialised before a confirm tap.
                WrapAddrBean wrapAddrBean = fragment.getSelectedBean();
                if (wrapAddrBean == null) {
                    showToast("请选择项目位置");
                    return;
                }
                PoiInfo mPoiInfo = wrapAddrBean.mPoiInfo;
                LatLng location = mPoiInfo.location;
                // A place needs both coordinates and a non-empty address; otherwise the user is
                // asked to search again and the dialog stays open.
                if (location == null || TextUtils.isEmpty(mPoiInfo.address)) {
                    showToast("无效地址，请重新搜索");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("latlng", location);
                // The address and name are joined with no separator, so address "A Road" and name
                // "Tower" produce "A RoadTower".
                intent.putExtra("address", wrapAddrBean.mPoiInfo.address+wrapAddrBean.mPoiInfo.name);
                // The flag is cleared before the callback and dismiss, so onCancel no longer
                // finishes the host after a successful pick.
                finishOnCancel = false;
                callback.onResult(intent);
                dismiss();
                break;
            case R.id.search:
                // A blank or whitespace-only keyword shows a toast and leaves the current results
                // unchanged.
                if (TextUtils.isEmpty(mInput.getText().toString().trim())) {
                    showToast("请输入要搜索的内容");
                    return;
                }
                fragment.setKeyword(mInput.getText().toString().trim());
                break;
        }
    }

    public interface AddrResultListener{
        void onResult(Intent intent);
    }
}
