/*
 * Turns queued dwell operations back into upload items, pairing each operation's UUID with its
 * parsed payload in the same order; with recording off it returns an empty list without reading
 * any payload.
 */
package app.sync3

import app.beacon.DwellEventUpload
import app.network.api.MoshiJson
import net.cylerel.app.core.network.model.beacons.BeaconDwellApiModel
import remoteops.RemoteOperation
import timber.log.Timber

class DwellEventsUploadContinuation {

    suspend operator fun invoke(transactions: List<RemoteOperation>, shouldRecordBeacons: Boolean): List<DwellEventUpload> {
        if (!shouldRecordBeacons) {
            return emptyList()
        }

        return transactions.map {
            Timber.d("Dwell event ${it.payload}")
            // A payload that parses to null throws here, which fails the whole batch.
            val input = MoshiJson.fromJson<BeaconDwellApiModel>(it.payload)!!
            DwellEventUpload(it.uuid, input)
        }
    }
}
