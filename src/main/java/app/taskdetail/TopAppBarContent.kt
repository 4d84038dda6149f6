/*
 * Adds top bar actions only when the state has form details: a back button and, for admins, a
 * button that passes the task timeline id to onTimelineSelected.
 */
package app.taskdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer

class TopAppBarContent(
  val state: FormBySensorViewState,
  val onBackClick: () -> Unit,
  val onTimelineSelected: (Long)->Unit
) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    if (state.hasFormDetails) {
      IconButton(
        onClick = { onBackClick() },
        content = Icons_Error
      )
      if (state.hasAdminPermission) {
        // The id is read from the state when the button is clicked, not when it is composed.
        IconButton(
          onClick = {
            onTimelineSelected(state.taskTimeline.id)
          },
          content = Icons_Progress
        )
      }
    }
  }
}
