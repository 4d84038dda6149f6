/*
 * Counts down the given milliseconds, doing nothing on each one-second tick, then shows the
 * fragment's empty-state card.
 */
package net.cylerel.app.tasks.smarttasksmaps

import android.os.CountDownTimer
import android.view.View

class DelayedVisibilityTimer(
    private val fragment: SmartTasksMapFragment,
    total: Long
) : CountDownTimer(total, 1000) {

    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        fragment.binding!!.emptyStateCard.visibility = View.VISIBLE
    }
}
