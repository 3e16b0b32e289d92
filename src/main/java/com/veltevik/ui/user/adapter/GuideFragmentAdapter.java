package com.veltevik.ui.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;

import java.util.List;

/**
 * The guide's pages, one fragment a page, in the order of the list.
 */
public class GuideFragmentAdapter extends IntroductionFragmentAdapter {

    public GuideFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
