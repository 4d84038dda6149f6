/*
 * Gesture listener that declines double taps and scrolls by returning false and does nothing on
 * show-press; all three are final.
 */
package mapgesture;

import android.view.MotionEvent;

import gestures.StandardDetector;

public class GestureAdapter extends StandardDetector.SimpleListener {

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean onScroll(MotionEvent event1, MotionEvent event2,
								  float distanceX, float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent event) {
	}

}
