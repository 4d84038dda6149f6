/*
 * Adapts a flow of NFC tags into a flow of results. Collecting it collects the tag flow, and each
 * tag is handled in turn. Each tag's id becomes a serial string, which is checked against the
 * account lookup. One result is emitted per tag.
 */
package app.zenrevo

import android.nfc.Tag
import app.content.firestore.toSerialString
import app.oneshot.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.exceptions.BadgeExistsException
import timber.log.Timber

class UniqueNfcSerialFlow(val upstream: Flow<Tag>): Flow<ApiResult<String>> {

    override suspend fun collect(collector: FlowCollector<ApiResult<String>>) {
        // Nothing is read until collection starts; each collect subscribes to upstream again
        // through a fresh wrapping collector.
        upstream.collect(UniqueNfcSerialCollector(collector))
    }

    class UniqueNfcSerialCollector(val downstream: FlowCollector<ApiResult<String>>) : FlowCollector<Tag> {

        override suspend fun emit(value: Tag) {
            val nfc = value.id.toSerialString()
            Timber.d("observeUniqueNfcBadge: $nfc")
            // A true lookup result yields Success with the serial. Any other result yields an
            // error with BadgeExistsException, and that error still carries the serial.
            val apiResult = if (ScanManager.accountDao.value.findAccountByName(nfc) as Boolean) {
                ApiResult.Success(nfc)
            } else {
                ApiResult.error(BadgeExistsException(), nfc)
            }
            downstream.emit(apiResult)
        }
    }
}
