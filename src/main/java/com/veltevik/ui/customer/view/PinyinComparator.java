package com.veltevik.ui.customer.view;

import com.veltevik.logic.customer.model.CustomerBeanNew;

import java.util.Comparator;

/**
 * Orders customers by their index letter, "#" last, as ui.home.plan.view.PinyinComparator orders
 * the plan's customers.
 */
public class PinyinComparator implements Comparator<CustomerBeanNew> {

    @Override
    public int compare(CustomerBeanNew o1, CustomerBeanNew o2) {
        return com.veltevik.ui.home.plan.view.PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
