/*
 * Extends the Material text input field so that registered listeners hear about each selection or
 * cursor change. Callers add CursorListener objects directly to the public selectionListeners
 * list, and every listener runs before the base class handles the change.
 */
package net.cylerel.app.core.ui.components.search

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class CursorUpdateEditText : TextInputEditText {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    val selectionListeners = ArrayList<CursorListener>()

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // the list is not yet initialized while the super constructor is running
        if (!selectionListeners.isNullOrEmpty())
            selectionListeners.forEach { listener -> listener.onCursorMoved() }
        super.onSelectionChanged(selStart, selEnd)
    }

    interface CursorListener {
        /**
         * No selection indices are passed, so a listener that needs them must read them from the
         * field itself.
         */
        fun onCursorMoved()
    }
}
