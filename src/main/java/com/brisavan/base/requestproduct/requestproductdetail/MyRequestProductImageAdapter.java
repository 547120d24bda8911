/*
 * Serves a prepared list of MyFragment pages to a ViewPager; the caller builds the list and swaps
 * it whole through refreshList.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages through the images of a product request, one MyFragment per image.
 */
public class MyRequestProductImageAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragmentList;

    public MyRequestProductImageAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        // With this behavior only the page on screen reaches the resumed state; the neighbouring
        // pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void refreshList(List<Fragment> fragmentList) {
        // The caller's list is kept by reference, and getCount reads its size each time the pager
        // asks.
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }
}
