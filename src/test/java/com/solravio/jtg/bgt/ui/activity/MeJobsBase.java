package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.fragment.MeFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the Me and Home tab job tests share: their way to the tabs (back, as the user), lists and dialog rows. */
abstract class MeJobsBase extends AppJobsBase {

    /** Back to the main screen (what was opened over it closes, as the user's back does), then that tab. */
    protected View openTab(int tabId) {
        while (!(host.current() instanceof MainActivity)) {
            host.back();
        }
        return selectTab(tabId);
    }

    /** The Me tab's page (openTab). */
    protected View openMe() {
        openTab(R.id.action_tab3);
        return page(MeFragment.class);
    }

    /** Me → 设置 → 退出登录, confirmed: the login screen follows. */
    protected void signOut() {
        tap(openMe(), "setting");
        host.tap("tv_logout");
        tapOnDialog("确定");
        host.settleUntil(() -> host.current() instanceof LoginActivity);
        host.settle(300);
    }

    /** The first shown list under root (the screen's own list, its rows laid out). */
    protected RecyclerView list(View root) {
        RecyclerView found = firstList(root);
        assertTrue("no list on " + host, found != null);
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        found.layout(0, 0, 1080, Math.max(found.getMeasuredHeight(), 1920));
        return found;
    }

    protected static RecyclerView firstList(View v) {
        return all(v, RecyclerView.class).stream().filter(View::isShown).findFirst().orElse(null);
    }

    /** The view of that id name in the list's row at that position. */
    protected View row(RecyclerView list, int position, String idName) {
        int row = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertTrue("row " + position + " is not laid out", holder != null);
        return idName == null ? holder.itemView : view(holder.itemView, idName);
    }

    protected void tapRow(RecyclerView list, int position, String idName) {
        ShadowToast.reset();
        AppHost.click(row(list, position, idName));
        host.settle(500);
    }

    /** The row of the shown list whose view of that id shows the text. */
    protected int rowShowing(RecyclerView list, String idName, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text.equals(text(row(list, i, null), idName))) {
                return i;
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /** Taps the list row showing that text on the showing dialog (a picker's levels). */
    protected void tapRowOnDialog(String text) {
        tapRowIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the list row showing that text under root (a dialog's or a popup's list). */
    protected void tapRowIn(View root, String text) {
        View shown = withText(root, text);
        assertTrue("no row " + text, shown != null);
        while (!(shown.getParent() instanceof RecyclerView)) {
            shown = (View) shown.getParent();
        }
        AppHost.click(shown);
        host.settle(300);
        host.settleUntil(() -> true);
    }

}
