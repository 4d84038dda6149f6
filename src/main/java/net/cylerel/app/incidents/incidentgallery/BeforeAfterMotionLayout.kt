/*
 * A MotionLayout that takes over a touch gesture only once the finger moves mostly vertically
 * beyond the touch slop, and otherwise leaves events to its children. onInterceptTouchEvent
 * records the start point on down and decides on each move. onTouchEvent hands intercepted events
 * to MotionLayout unless layoutMotionDisabled is set.
 */
package net.cylerel.app.incidents.incidentgallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.motion.widget.MotionLayout

class BeforeAfterMotionLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

	/** When true, touch events are not handled by this layout. */
	var layoutMotionDisabled: Boolean = false

	private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
	private var lastY: Float = 0f
	private var lastX: Float = 0f
	private var initialY: Float = 0f
	private var isDragging: Boolean = false
	private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		when (ev.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				lastX = ev.x
				lastY = ev.y
				initialY = ev.y
				activePointerId = ev.getPointerId(0)
				// The down event goes to MotionLayout's own handling, while returning false still
				// lets children receive it.
				super.onTouchEvent(ev)
				return false
			}
			MotionEvent.ACTION_MOVE -> {
				if (activePointerId == MotionEvent.INVALID_POINTER_ID) return false
				val pointerIndex = ev.findPointerIndex(activePointerId)
				// The tracked pointer is no longer in this event, so dragging is reset rather than
				// measured against a missing pointer.
				if (pointerIndex == -1) {
					isDragging = false
					return false
				}
				val x = ev.getX(pointerIndex)
				val y = ev.getY(pointerIndex)
				val dx = kotlin.math.abs(x - lastX)
				val dy = y - lastY
				val adjy = kotlin.math.abs(dy)

				// The vertical distance must exceed the slop, and half of it must exceed the
				// horizontal distance. With slop 16, dy 20 and dx 8 intercepts (10 > 8), but dx 12
				// does not.
				if (adjy > touchSlop && adjy * 0.5f > dx) {
					isDragging = true
					lastX = x
					// Re-anchor lastY one touch slop past the initial touch point
					lastY = if (dy > 0) initialY + touchSlop else initialY - touchSlop
				} else {
					isDragging = false
				}
				return isDragging
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				isDragging = false
				return false
			}
		}
		return false
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		if(layoutMotionDisabled || event == null) {
			return false
		}
		return super.onTouchEvent(event)
	}
}
