package app.belnorix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.cylerel.app.core.Theme

/** Renamed name (see stubs/NAMES.md): a task feed row (ItemContentLambda kind 1), the built taskitem.TaskItem. */
@Composable
fun BelnoRixItem(task: BelnoRixDomainModel, theme: Theme, onTaskClick: (BelnoRixDomainModel) -> Unit, modifier: Modifier?) =
    taskitem.TaskItem(task, theme, onTaskClick, modifier)
