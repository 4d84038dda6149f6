package design

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's screen frame (app.ui.design.IncidentScaffold) under the name the edit-group screen imports. */
@Composable
fun IncidentScaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, content: @Composable (PaddingValues) -> Unit) =
    app.ui.design.IncidentScaffold(modifier = modifier, topBar = topBar, content = content)

/**
 * Where an edit screen shows the outcome of a save: a toast, which stays on screen after the
 * screen closes (the edit-group screen leaves right after showing it).
 */
class MessageHostState {
    fun show(context: Context, message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
