/*
 * Holds fragments and their titles for a ViewPager, added in order through addFragment, and tracks
 * which fragment the pager currently shows. The pager is captured in startUpdate. After that, each
 * addition notifies the pager and resizes its offscreen limit: with preloading on, every page
 * stays loaded, and with it off only neighbouring pages do. Lookups by class or position read the
 * same list the pager pages through.
 */
package com.solravio.jtg.bgt.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * fragments and titles are parallel lists appended together, so title i belongs to fragment i;
     * a title may be null.
     */
    private final List<T> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();
    private T primaryFragment;
    private boolean preloadEnabled = true;
    /**
     * Null until the pager first calls startUpdate; before that, additions only fill the lists.
     */
    private ViewPager viewPager;

    public FragmentListPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentListPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public FragmentListPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the current page's fragment reaches RESUMED; the others stop at
        // STARTED.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    private void updateOffscreenPageLimit() {
        if (viewPager == null) {
            return;
        }
        if (preloadEnabled) {
            // With no fragments getCount is 0, which ViewPager raises to its minimum limit of 1.
            viewPager.setOffscreenPageLimit(getCount());
        } else {
            viewPager.setOffscreenPageLimit(1);
        }
    }

    public void addFragment(T fragment) {
        addFragmentWithTitle(fragment, null);
    }

    public void addFragment(T fragment, CharSequence title) {
        addFragmentWithTitle(fragment, title);
    }

    public void addFragmentWithTitle(T fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        // Without a pager there is nothing to notify; startUpdate applies the limit once the pager
        // attaches.
        if (viewPager == null) {
            return;
        }
        notifyDataSetChanged();
        if (preloadEnabled) {
            viewPager.setOffscreenPageLimit(getCount());
        } else {
            viewPager.setOffscreenPageLimit(1);
        }
    }

    public int getFragmentPosition(Class<? extends Fragment> clazz) {
        if (clazz == null) {
            return -1;
        }

        for (int i = 0, size = fragments.size(); i < size; i++) {
            // Class names are compared exactly, so a subclass of clazz does not match, and the
            // first equal entry wins.
            if (clazz.getName().equals(fragments.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    public T getFragmentByClass(Class<? extends Fragment> clazz) {
        int position = getFragmentPosition(clazz);
        return position == -1 ? null : getItem(position);
    }

    public T getPrimaryFragment() {
        return primaryFragment;
    }

    public void setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        updateOffscreenPageLimit();
    }

    public int getFragmentCount() {
        return getCount();
    }

    public T getFragment(int position) {
        return getItem(position);
    }

    public T getFragmentAt(int position) {
        return getItem(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (getPrimaryFragment() != object) {
            // The pager passes the object returned by instantiateItem, which for
            // FragmentPagerAdapter is the fragment itself.
            primaryFragment = (T) object;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            viewPager = (ViewPager) container;
            updateOffscreenPageLimit();
        }
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The base adapter builds its saved-fragment tag from this id, so reuse follows the
        // instance's hash code rather than its position.
        return getItem(position).hashCode();
    }
}
