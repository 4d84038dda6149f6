/** Renamed name Qa.x_2 for Kotlin users: they import kotlin.Unit as x_2, and x_2.a (the value) reads through this. */
@file:JvmName("UnitA")

package Qa

val Unit.a: Unit
    get() = this
