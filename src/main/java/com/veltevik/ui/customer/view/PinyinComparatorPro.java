package com.veltevik.ui.customer.view;

import com.veltevik.logic.customer.model.CardBean;

import java.util.Comparator;

/**
 * Orders a card's projects by their index letter, "#" last.
 */
public class PinyinComparatorPro implements Comparator<CardBean> {

    @Override
    public int compare(CardBean o1, CardBean o2) {
        return com.veltevik.ui.home.plan.view.PinyinComparator.compareLetters(o1.getLetter(), o2.getLetter());
    }
}
