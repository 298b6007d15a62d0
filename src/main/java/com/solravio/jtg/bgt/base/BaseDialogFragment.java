/*
 * Gives dialog fragments a layout-driven setup. A subclass returns a layout id. onCreateView
 * inflates it without a title bar, binds views through ButterKnife and calls initViews.
 * onViewCreated then calls initData, so views are bound before data is loaded. onDestroyView
 * releases the bindings, and show adds the fragment through a plain transaction.
 */
package com.solravio.jtg.bgt.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseDialogFragment extends DialogFragment {

    protected View rootView;
    protected Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this runs before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layoutResId = getLayoutResId();
        // A layout id of 0 means no layout, so nothing is bound and unbinder stays null.
        if (layoutResId != 0) {
            rootView = inflater.inflate(layoutResId, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        // Null when getLayoutResId returned 0.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void initViews() {
    }

    protected void initData() {

    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the dialog and commits. The commit is queued rather than run at once, and like any
        // commit it throws if the host state has already been saved.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commit();
    }
}
