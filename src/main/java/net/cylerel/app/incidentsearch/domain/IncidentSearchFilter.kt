/*
 * Sealed Parcelable root of every filter kind, so `when` matching over filters can be exhaustive.
 */
package net.cylerel.app.incidentsearch.domain

import android.os.Parcelable

sealed interface IncidentSearchFilter : Parcelable
