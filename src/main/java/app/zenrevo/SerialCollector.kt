/*
 * Turns each scanned NFC tag into the serial string of its id and forwards it after first running
 * a per-tag step on the IO dispatcher.
 */
package app.zenrevo

import android.nfc.Tag
import app.content.firestore.ioDispatcher
import app.content.firestore.toSerialString
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SerialCollector(val upstream: FlowCollector<String>) : FlowCollector<Tag> {

    override suspend fun emit(value: Tag) {
        // withContext suspends until this step completes, so the serial is emitted only
        // afterwards, back in the caller's context.
        withContext(ioDispatcher, ConfirmDismissCallback(value, null))
        upstream.emit(value.id.toSerialString())
    }
}
