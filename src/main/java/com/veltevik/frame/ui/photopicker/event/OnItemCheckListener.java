package com.veltevik.frame.ui.photopicker.event;

import com.veltevik.frame.ui.photopicker.entity.Photo;

/**
 * Returning false refuses the check, which lets implementations cap the count using
 * selectedItemCount.
 */
public interface OnItemCheckListener {
    /**
     * @param position     对应图片的position
     * @param photo        该对象包含图片的路径
     * @param isCheck      该图片是否已经被选中
     * @param selectedItemCount 已经被选中的图片个数
     * @return true 如果可以选中。 false 如果不能选中
     */
    boolean OnItemCheck(int position, Photo photo, boolean isCheck, int selectedItemCount);
}
