/*
 * Holds the beacon creation screen's state: the starting and edited beacon, choices for accounts,
 * containers and map configs, and errors, plus a flag telling whether the edited beacon differs.
 */
package app.beacon.create

import accounts.ui.AccountContainer
import app.account.AccountDomainModel
import app.error.UiError
import app.maps.config.MapConfigDomainModel
import app.sensor.CreateSensorDomainModel
import java.util.Date

data class CreateBeaconViewState(
    val originalBeacon: CreateSensorDomainModel,
    val createdBeacon: CreateSensorDomainModel,
    val photoModifiedDate: Date?,
    val creating: Boolean,
    val allAccounts: List<AccountDomainModel>,
    val containers: List<AccountContainer>,
    val mapConfigs: List<MapConfigDomainModel>,
    val currentMapFloorName: String?,
    val errors: List<UiError>
) {
    /**
     * Declared outside the primary constructor, so it is left out of equals and copy; each copy
     * reruns init and recomputes it by comparing the two beacons with their equals.
     */
    val modified: Boolean

    init {
        modified = createdBeacon != originalBeacon
    }
}
