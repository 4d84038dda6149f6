/** Renamed name jb.h_2: kotlin.ranges.IntRange (Kotlin users). */
package jb

typealias h_2 = IntRange
