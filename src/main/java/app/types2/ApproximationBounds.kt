/*
 * Immutable pair of a lower and an upper bound of one type.
 */
package app.types2

data class ApproximationBounds<T>(val lower: T, val upper: T)
