package com.veltevik.ui.home.plan.view;

import com.veltevik.logic.plan.model.ConsumerBean;

import java.util.Comparator;

/**
 * Orders customers by their index letter, "#" last. Customers under the same letter keep their
 * order, so the first of each letter still carries its header after a stable sort.
 */
public class PinyinComparator implements Comparator<ConsumerBean> {

    @Override
    public int compare(ConsumerBean o1, ConsumerBean o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    /**
     * "#" after every letter; other keys in alphabetical order.
     */
    public static int compareLetters(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }
}
