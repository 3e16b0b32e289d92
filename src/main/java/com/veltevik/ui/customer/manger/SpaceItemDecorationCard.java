/*
 * Card-list spacing: passes the given space unchanged to RecyclerSpace and adds nothing of its
 * own.
 */
package com.veltevik.ui.customer.manger;

import com.veltevik.frame.ui.recycleview.divider.RecyclerSpace;

public class SpaceItemDecorationCard extends RecyclerSpace {

    public SpaceItemDecorationCard(int space) {
        super(space);
    }
}
