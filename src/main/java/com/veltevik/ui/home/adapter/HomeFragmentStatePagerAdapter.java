/*
 * Supplies fragments and tab titles to a pager from two parallel lists. The fragment list drives
 * both the page count and each page, while the title list only labels tabs and may be shorter. A
 * null fragment list yields an empty pager. The setters replace either list reference without
 * notifying the pager.
 */
package com.veltevik.ui.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Elements are cast to Fragment in getItem, so any other element type throws
     * ClassCastException when that page is requested.
     */
    private List<?> fragments;
    private List<String> titles;

    public HomeFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public HomeFragmentStatePagerAdapter(FragmentManager fm, List<?> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * 重写这个方法，将设置每个Tab的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or a position past its end, gives an empty title; e.g. three
        // fragments with two titles leave the third tab blank.
        return (titles != null && position < titles.size()) ? titles.get(position) : "";
    }

    public List<?> getFragments() {
        return fragments;
    }

    public void setFragments(List<?> fragments) {
        this.fragments = fragments;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
