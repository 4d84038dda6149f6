package net.cylerel.app

import android.os.Parcelable
import cafe.adriel.voyager.core.screen.Screen

/**
 * A Voyager screen (destination) that is Parcelable, so the navigator's back stack can be saved
 * and restored with the activity state. Each destination writes its own arguments.
 */
interface ParcelableScreen : Screen, Parcelable
