package com.veltevik.ui.home.plan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;

import java.util.List;

/**
 * A plan's pages (the plan, its daily summaries), one fragment a page, in the order of the list.
 */
public class PlanFragmentAdapter extends IntroductionFragmentAdapter {

    public PlanFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
