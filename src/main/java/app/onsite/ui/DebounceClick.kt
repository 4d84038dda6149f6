package app.onsite.ui

import android.os.SystemClock
import android.view.View

/** Clicks on this view run [action], but at most once per half second (MapFloorItem's rows). */
fun View.withDebounceClick(action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            action()
        }
    }
}
