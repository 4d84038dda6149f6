package app.beacon

import net.cylerel.app.core.network.model.beacons.BeaconDwellApiModel

/** A queued dwell event ready to send: its remote operation's [uuid] and the [event] it carries (app/sync3/DwellEventsUploadContinuation). */
data class DwellEventUpload(val uuid: String, val event: BeaconDwellApiModel)
