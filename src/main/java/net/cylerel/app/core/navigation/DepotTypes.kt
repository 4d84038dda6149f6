package net.cylerel.app.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Types that the depot, transmitter and media-history arguments of NavigationArgs name. No screen of
// this version builds those arguments, so only what the arguments themselves use is here: the
// enums travel by constant name, the sensor as a Parcelable.

/** Kind of depot equipment whose details EquipmentDetailsArgs opens. */
enum class EquipmentType {
    TRANSMITTER
}

/** Transmitter type a transmitter selection can be limited to. No constant is named by the code. */
enum class TRANSMITTER_TYPE_CODE

/** Transmitter status a transmitter selection can be limited to. No constant is named by the code. */
enum class TRANSMITTER_STATUS_CODE

/** The sensor whose media history HistoryOfMediaArgs opens. */
@Parcelize
class Sensor : Parcelable
