package empty

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

/** The view of a list's empty state (kind 2: the task filter's, its text bound by EmptyTaskListBinder). */
class EmptyViewFactory(private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 48, 0, 48)
    }
}
