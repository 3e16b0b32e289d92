/*
 * Touch-gesture detector contract that consumes motion events, reports scaling or dragging state
 * and forwards gestures to a listener.
 */
package com.veltevik.frame.ui.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
	
	public boolean onTouchEvent(MotionEvent ev);
	
	public boolean isScaling();
	
	public boolean isDragging();
	
	public void setOnGestureListener(OnGestureListener listener);

}
