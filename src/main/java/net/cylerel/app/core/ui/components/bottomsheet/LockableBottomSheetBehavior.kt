/*
 * Lets a single flag freeze user interaction with a Material bottom sheet. While locked is true,
 * every touch and nested-scroll callback overridden here returns false or does nothing instead of
 * reaching the base class. Calls that are not overridden here, such as setting the sheet state
 * from code, are not affected by the flag.
 */
package net.cylerel.app.core.ui.components.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behaviour that ignores touch and nested scroll events while [locked] is true.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * Only the context-and-attributes constructor is declared.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Is Bottom sheet Should be Locked
     */
    var locked: Boolean = false

    /**
     * Returning false keeps the behaviour from taking over the gesture, so it is not dragged while
     * locked.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!locked) {
            return super.onInterceptTouchEvent(parent, child, event)
        }
        return false
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        if (!locked) {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        }
        return false
    }

    /**
     * consumed stays untouched, so a locked sheet takes none of the scroll distance.
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    /**
     * Refusing the start means CoordinatorLayout sends no further nested-scroll calls to this
     * behaviour for that scroll. The other checks cover a lock that is set in the middle of a
     * scroll.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        if (!locked) {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
        }
        return false
    }

    /**
     * Skipped while locked, so the base class does not settle the sheet into a new state when the
     * scroll ends.
     */
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (!locked) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!locked) {
            return super.onTouchEvent(parent, child, event)
        }
        return false
    }
}
