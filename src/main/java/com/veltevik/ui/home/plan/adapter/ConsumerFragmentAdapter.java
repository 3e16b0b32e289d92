package com.veltevik.ui.home.plan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;

import java.util.List;

/**
 * The pages of my customers and other customers, one fragment a page, in the order of the list.
 */
public class ConsumerFragmentAdapter extends IntroductionFragmentAdapter {

    public ConsumerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
