package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.fragment.LoginFragment;
import com.solravio.jtg.bgt.ui.fragment.MeFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the Me and Home tab job tests share: their way to the tabs, lists, pickers and the map. */
abstract class MeJobsBase extends AppJobsBase {

    protected static JsonObject record(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** Back to the main screen (what was opened over it closes), then its Me tab. */
    protected View openMe() {
        while (!(host.current() instanceof MainActivity)) {
            host.back();
        }
        selectTab(R.id.action_tab3);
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

    /** On the login screen: signs in with the password; true when the main screen opens. */
    protected boolean signIn(String phone, String password) {
        View login = page(LoginFragment.class);
        type(login, "account", phone);
        type(login, "password", password);
        ((CheckBox) view(login, "cb_user_agreement")).setChecked(true);
        ShadowToast.reset();
        tap(login, "login_view");
        host.settleUntil(() -> host.current() instanceof MainActivity || lastToast() != null);
        return host.current() instanceof MainActivity;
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
        if (v instanceof RecyclerView && v.isShown()) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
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
        row(list, position, idName).performClick();
        host.settle(500);
    }

    protected View screen() {
        return host.current().getWindow().getDecorView();
    }

    protected static String texts(View v) {
        if (v instanceof android.widget.TextView) {
            return String.valueOf(((android.widget.TextView) v).getText());
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return b.toString();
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
        shown.performClick();
        host.settle(300);
        host.settleUntil(() -> true);
    }

    /** Taps the middle of the screen's map, as a finger picks a place. */
    protected void tapMap() {
        ViewGroup map = (ViewGroup) host.find("map_view");
        View surface = map.getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        float x = surface.getWidth() / 2f;
        float y = surface.getHeight() / 2f;
        surface.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.settle(300);
    }

    /** Turns the showing picker's wheel to that row and confirms, as the user does. */
    protected void pick(int row) {
        wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setCurrentItem(row);
        tapOnDialog("确定");
    }

    protected static com.contrarywind.view.WheelView wheel(View v) {
        if (v instanceof com.contrarywind.view.WheelView) {
            return (com.contrarywind.view.WheelView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            com.contrarywind.view.WheelView w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }
}
