package com.veltevik.ui.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veltevik.ui.home.datastatistics.adapter.IntroductionFragmentAdapter;

import java.util.List;

/**
 * The review pages by grade, one fragment a page, in the order of the list.
 */
public class EvaluationFragmentAdapter extends IntroductionFragmentAdapter {

    public EvaluationFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
