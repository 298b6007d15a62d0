/*
 * Pages over a caller-supplied fragment list paired with a separate title array. The page count
 * comes from the list, so every position the pager asks for must also exist in titles. Title
 * changes call notifyDataSetChanged so the tab strip reads them again.
 */
package com.solravio.jtg.bgt.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * tab title
     */
    private String[] titles;

    public void setTitle(int position, String title) {
        // Positions outside the current title array are ignored instead of throwing.
        if (position >= 0 && position < titles.length) {
            titles[position] = title;

            notifyDataSetChanged();
        }
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public FragmentTitlePagerAdapter(FragmentManager fm, List<Fragment> mFragments, String[] titles) {
        super(fm);
        this.fragments = mFragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public Fragment getFragment(int position) {
        return getItem(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
