/*
 * Selection contract over Photo items: count, membership test, toggle and clear.
 */
package com.veltevik.frame.ui.photopicker.event;

import com.veltevik.frame.ui.photopicker.entity.Photo;

public interface Selectable {
    int getSelectedItemCount();
    boolean isSelected(Photo photo);
    void toggleSelection(Photo photo);
    void clearSelection();
}
