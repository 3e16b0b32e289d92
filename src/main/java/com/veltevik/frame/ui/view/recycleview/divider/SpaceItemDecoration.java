/*
 * Hands a space value unchanged to the RecyclerSpace constructor and adds nothing else.
 */
package com.veltevik.frame.ui.view.recycleview.divider;

import com.veltevik.frame.ui.recycleview.divider.RecyclerSpace;

public class SpaceItemDecoration extends RecyclerSpace {

    public SpaceItemDecoration(int space) {
        super(space);
    }
}
