package app.permissions

import androidx.compose.runtime.j0_2
import androidx.compose.runtime.setValue

class TextChangeHandler(val onValueChange: Function1<String, Unit>, val state: j0_2<String>) : Function1<String, Unit> {
       override fun invoke(p1: String) {
              // The state is updated before the callback runs, so the callback already sees the
              // new text.
              state.setValue(p1)
              onValueChange.invoke(p1)
       }
}
