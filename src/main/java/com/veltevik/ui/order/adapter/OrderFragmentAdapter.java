package com.veltevik.ui.order.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;

import java.util.List;

/**
 * The order lists' pages (to do, done), one fragment a page, in the order of the list.
 */
public class OrderFragmentAdapter extends IntroductionFragmentAdapter {

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
