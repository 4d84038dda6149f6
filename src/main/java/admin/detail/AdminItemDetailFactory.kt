/*
 * Builds the admin item detail card. It remembers two text states across recompositions and hands
 * them, with the kind and the callbacks, to AdminItemDetailCardContent inside AdminItemDetailCard.
 */
package admin.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.worker.AbstractWorkerFactory

@Composable
fun showAdminItemDetail(
    serial: String,
    label: String,
    type: AbstractWorkerFactory,
    onSerialChanged: (String) -> Unit,
    onPinChanged: (String) -> Unit,
    onScanTagTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // remember keeps the first serial across recompositions, so a later serial argument alone
    // would not reach the field.
    val serialState = remember {
        mutableStateOf(
            serial,
        )
    }
    val labelState = remember {
        mutableStateOf(
            label,
        )
    }

    // Keeps the edited serial in step with a new serial from the caller.
    LaunchedEffect(key1 = serial) {
        // The effect restarts only when the serial key changes, so user edits survive
        // recompositions that pass the same serial.
        serialState.value = serial
    }

    // A new content object is built on each recomposition, but the states it wraps persist through
    // remember.
    AdminItemDetailCard(
        modifier,
        stringResource(R.string.adminItemDetailTitle),
        AdminItemDetailCardContent(
            type = type,
            onSerialChanged = onSerialChanged,
            onPinChanged = onPinChanged,
            onScanTagTapped = onScanTagTapped,
            serialState = serialState,
            pinState = labelState,
        ),
    )
}
