/*
 * Base fragment that inflates getLayoutId() in onCreateView, keeps the inflated view in rootView,
 * and calls initViews. findViewById and getView both read rootView. onResume calls lazyLoad once
 * per created view, then reports visibility through onVisible or onVisibilityChanged. Most
 * interface methods forward to static helpers in the action package, passing this fragment. The
 * activity field lives from onAttach to onDetach, and rootView from onCreateView to onDestroyView.
 */
package cn.calririo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import action.ActivityAction;
import action.ActivityActions;
import action.BundleAction;
import action.BundleActions;
import action.ClickAction;
import action.ClickActions;
import action.HandlerAction;
import action.HandlerActions;
import action.KeyboardAction;
import action.KeyboardActions;
import action.ResourcesAction;
import action.ResourcesActions;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements
        BundleAction, ResourcesAction, HandlerAction, ClickAction, ActivityAction , KeyboardAction {

    /**
     * Set false by each onCreateView and by onDestroy; the next onResume sets it true, so lazyLoad
     * runs once per view creation.
     */
    protected boolean loaded;
    protected View rootView;
    public FragmentActivity activity;
    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // rootView is null before onCreateView, after onDestroyView, or when no layout was
        // inflated; this call then throws NullPointerException.
        return rootView.findViewById(id);
    }


    @Override
    public @NonNull
    View getView() {
        // Returns rootView itself, so it is null in the same cases as findViewById.
        return rootView;
    }


    @Override
    public Bundle getBundle() {
        // Fragment arguments, which are null when none were set.
        return getArguments();
    }


    public boolean isLoaded(){
        return loaded;
    }


    protected abstract int getLayoutId();
    protected abstract void initViews();
    protected void lazyLoad() {}


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached after super.onAttach, when the host activity is available to requireActivity;
        // onDetach sets it back to null.
        activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // With no layout, the view is null, initViews is skipped, and loaded keeps its old value.
        if(layoutId <= 0 ){
            return null;
        }
        // Reset before inflating, so the first onResume for this new view calls lazyLoad again.
        loaded =false;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutId, container, false);

        initViews();

        return rootView;
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        loaded = false;
        // Runs after super.onDestroy and after loaded is reset, passing this fragment to
        // HandlerActions.removeCallbacks.
        removeCallbacks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view is not kept; later findViewById calls fail until
        // onCreateView runs again.
        rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    protected void onVisibilityChanged(boolean visible){
    }

    protected void onVisible(){
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume after onCreateView calls lazyLoad, then onVisibilityChanged(true). Later
        // resumes call onVisible only when the host lifecycle state is exactly STARTED. Any other
        // state, or a null activity, calls onVisibilityChanged(false).
        if(!loaded){
            loaded = true;
            lazyLoad();
            onVisibilityChanged(true);
        }else {
            if(activity!=null &&  activity.getLifecycle().getCurrentState() == Lifecycle.State.STARTED ){
                onVisible();
            }else {
                onVisibilityChanged(false);
            }
        }
    }

    // implements ClickListener
    @Override
    public void setOnClickListener(View.OnClickListener l, int... ids) {
        ClickActions.setOnClickListener(this,l,ids);
    }

    @Override
    public void setOnClickListener(int... ids) {
         ClickActions.setOnClickListener(this, ids);
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardActions.showKeyboard(this, v);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l, View... v) {
        ClickActions.setOnClickListener(this,l,v);
    }

    @Override
    public void setOnClickListener(View... v) {
         ClickActions.setOnClickListener(this, v);
    }

    @Override
    public void onClick(View v) {
        // Each click reaching this fragment goes to ClickActions.onClick; a subclass that
        // overrides onClick replaces that handling.
        ClickActions.onClick(this,v);
    }

    @Override
    public int getColor(int resId) {
        return ResourcesActions.getColor(this, resId);
    }

    @Override
    public Drawable getDrawable(int resId) {
        return ResourcesActions.getDrawable(this, resId);
    }


    @Override
    public Object getSystemService(Class clazz) {
        return ResourcesActions.getSystemService(this,clazz);
    }

    // Bundle

    @Override
    public String getString(String key) {
        return BundleActions.getString(this, key);
    }


    @Override
    public int getInt(String key, int defaultValue) {
        return BundleActions.getInt(this, key, defaultValue);
    }

    @Override
    public long getLong(String key, int defaultValue) {
        // The getLong, getDouble and getFloat overloads take an int default, which is widened to
        // the return type.
        return BundleActions.getLong(this, key, defaultValue);
    }

    @Override
    public double getDouble(String key, int defaultValue) {
        return BundleActions.getDouble(this, key, defaultValue);
    }

    @Override
    public float getFloat(String key, int defaultValue) {
        return BundleActions.getFloat(this, key, defaultValue);
    }

    @Override
    public int getInt(String key) {
        return BundleActions.getInt(this, key);
    }

    @Override
    public long getLong(String key) {
        return BundleActions.getLong(this, key);
    }

    @Override
    public double getDouble(String key) {
        return BundleActions.getDouble(this, key);
    }

    @Override
    public float getFloat(String key) {
        return BundleActions.getFloat(this, key);
    }

    @Override
    public ArrayList getStringArrayList(String key) {
        return BundleActions.getStringArrayList(this, key);
    }

    @Override
    public ArrayList getIntegerArrayList(String key) {
        return BundleActions.getIntegerArrayList(this, key);
    }

    @Override
    public Parcelable getParcelable(String key) {
        return BundleActions.getParcelable(this, key);
    }

    @Override
    public Serializable getSerializable(String key) {
        return BundleActions.getSerializable(this, key);
    }

    @Override
    public void startActivity(Class clazz) {
         ActivityActions.startActivity(this, clazz);
    }


    public void finishActivity() {
        // Uses the activity cached in onAttach; after onDetach it is null and this throws
        // NullPointerException.
        activity.finish();
    }

    @Override
    public void hideKeyboard(View v) {
         KeyboardActions.hideKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardActions.toggleSoftInput(this, v);
    }


    @Override
    public Handler getHandler() {
        // The handler methods key on this fragment in HandlerActions, so posts and removals from
        // one fragment go through the same entry.
        return HandlerActions.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActions.post(this, r);
    }

    @Override
    public void removeCallbacks() {
         HandlerActions.removeCallbacks(this);
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActions.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActions.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        HandlerActions.removeCallbacks(this, r);
    }
}
