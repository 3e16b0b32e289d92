/*
 * Single callback that receives an item position when an item is clicked.
 */
package com.veltevik.frame.ui.view.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
