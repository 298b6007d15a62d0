/*
 * Keeps a mutable list of models behind a BaseAdapter and calls notifyDataSetChanged after every
 * change made through its own methods. getView passes convertView, parent and the stored layout id
 * to b_2.a to get a holder. It then sets the position and the three stored listeners on the
 * holder's t_2, calls the r hook, and calls the abstract g to bind the model at that position. The
 * flag read by k() is true from the start of each bind until binding ends.
 */
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import j.q0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter
 */
public abstract class a_2<M> extends BaseAdapter {
    protected Context b;
    protected final int a;
    protected List<M> c;
    /**
     * Starts true, is set true at the start of getView and false once g returns, so k() reports
     * true during binding and before the first row is built.
     */
    private boolean g = true;

    protected i_2 f;
    protected j_2 d;
    protected k_2 e;

    public a_2(Context context, int layoutId) {
        this.b = context;
        this.a = layoutId;
        c = new ArrayList<>();
    }

    public void a(M model) {
        b(0, model);
    }

    /**
     * The index must be in 0..size, or List.add throws IndexOutOfBoundsException; a(model) inserts
     * at 0 and c(model) appends at size.
     */
    public void b(int index, M model) {
        c.add(index, model);
        notifyDataSetChanged();
    }

    public void c(M model) {
        b(c.size(), model);
    }

    public void d(List<M> items) {
        // When c_2.e(items) returns false, nothing is added and no change is signalled.
        if (c_2.e(items)) {
            this.c.addAll(this.c.size(), items);
            notifyDataSetChanged();
        }
    }

    public void e(List<M> items) {
        if (c_2.e(items)) {
            this.c.addAll(0, items);
            notifyDataSetChanged();
        }
    }

    public void f() {
        c.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return c.size();
    }

    @Override
    public M getItem(int position) {
        return c.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        g = true;
        final b_2 viewHolder = b_2.a(convertView, parent, a);
        // The position and listeners are set before r and g run, so binding code already sees
        // them.
        viewHolder.c().z(position);
        viewHolder.c().w(d);
        viewHolder.c().x(e);
        viewHolder.c().v(f);
        r(viewHolder.c());
        g(viewHolder.c(), position, getItem(position));
        g = false;
        return viewHolder.b();
    }

    public List<M> h() {
        return c;
    }

    @q0_2
    public M i() {
        // Returns null on an empty list instead of throwing.
        return getCount() > 0 ? getItem(0) : null;
    }

    @q0_2
    public M j() {
        return getCount() > 0 ? getItem(getCount() - 1) : null;
    }

    public boolean k() {
        return g;
    }

    public void l(int fromPosition, int toPosition) {
        // toPosition counts in the list after the removal: for [A,B,C], l(0,2) removes A to give
        // [B,C], then inserts at 2 to give [B,C,A].
        c.add(toPosition, c.remove(fromPosition));
        notifyDataSetChanged();
    }

    public void m(int index) {
        c.remove(index);
        notifyDataSetChanged();
    }

    public void n(M model) {
        // List.remove(Object) drops only the first equal element, and the list still notifies when
        // there is no match.
        c.remove(model);
        notifyDataSetChanged();
    }

    public void o(List<M> items) {
        if (c_2.e(items)) {
            // The caller's list is kept by reference, so later changes through this adapter also
            // change that list; the else branch clears whatever list is currently held.
            this.c = items;
        } else {
            this.c.clear();
        }
        notifyDataSetChanged();
    }

    public void p(int index, M model) {
        c.set(index, model);
        notifyDataSetChanged();
    }

    public void q(M originModel, M newModel) {
        // indexOf returns -1 when originModel is absent, and set(-1, ...) then throws
        // IndexOutOfBoundsException.
        p(c.indexOf(originModel), newModel);
    }

    public void s(i_2 childClickListener) {
        this.f = childClickListener;
    }

    public void t(j_2 clickListener) {
        this.d = clickListener;
    }

    public void u(k_2 longClickListener) {
        this.e = longClickListener;
    }

    /**
     * Empty hook that getView calls before g on every bind.
     */
    protected void r(t_2 viewHolderHelper) {
    }

    protected abstract void g(t_2 viewHolderHelper, int position, M model);
}
