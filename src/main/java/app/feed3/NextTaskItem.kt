/*
 * Shows the next ending task in an Android view hosted in Compose, with a countdown of the seconds
 * left. The countdown state is keyed on the task, so a new task resets it and restarts the effect.
 * The effect ticks it down and calls onTaskEnded, and each tick rebinds the view through update.
 */
package app.feed3

import app.home.feed.Task
import app.time.TimeSpan
import app.time.TimeSpanType
import app.time.Timestamp
import app.util.toTimestamp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay

@Composable
fun NextTaskItem(
  nextEndingTask: Task,
  onNextTaskClick: (Task) -> Unit,
  onTaskEnded: () -> Unit,
  modifier: Modifier = Modifier,
) {
    // Seconds from now until the task's end date, measured again whenever the task changes.
    val remainingSeconds = remember(nextEndingTask) {
      mutableLongStateOf(
        TimeSpan(Timestamp(), nextEndingTask.endDate?.toTimestamp(), TimeSpanType.seconds())
          .measureFrom(Timestamp())
          .value
      )
    }
    // Counts down once per second and reports when the task has ended.
    LaunchedEffect(remainingSeconds) {
      // A zero or negative start skips the loop, so onTaskEnded runs at once; a task 3 seconds out
      // ends after three one-second ticks.
      while (remainingSeconds.longValue > 0) {
        delay(1000)
        remainingSeconds.longValue -= 1
      }
      onTaskEnded()
    }
    AndroidView(
      factory = { context -> NextTaskView(context) },
      modifier = modifier.fillMaxSize(),
      update = { view -> view.bind(nextEndingTask, remainingSeconds.longValue, onNextTaskClick) },
    )
}
