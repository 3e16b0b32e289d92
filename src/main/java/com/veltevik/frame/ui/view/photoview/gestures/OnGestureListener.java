/*
 * Callbacks a gesture detector invokes for drags by delta, for flings with start point and
 * velocity, and for scaling around a focus.
 */
package com.veltevik.frame.ui.view.photoview.gestures;

public interface OnGestureListener {
	
	public void onDrag(float dx, float dy);
	
	public void onFling(float startX, float startY, float velocityX,
			float velocityY);
	
	public void onScale(float scaleFactor, float focusX, float focusY);
	
}
