package net.cylerel.app.core.navigation

import cafe.adriel.voyager.core.screen.Screen

/** A key for [screen] that stays the same across instances and restores: its class name. */
fun screenKeyOf(screen: Screen): String = screen::class.java.name

/** This screen's [screenKeyOf] key. */
fun Screen.stableKey(): String = screenKeyOf(this)
