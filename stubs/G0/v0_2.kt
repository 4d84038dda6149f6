@file:JvmName("v0_2")

package G0

import androidx.compose.material.Colors

/*
 * R8-renamed names (stubs/NAMES.md): material 1.7.6 Colors' renamed getters, giving a colour as
 * the packed Long the decompiled callers use. Java callers reach them through this file's class
 * G0.v0_2 (R8's name of Colors) as v0_2.g(colors).
 */

fun Colors.a(): Long = background.value.toLong()
fun Colors.b(): Long = error.value.toLong()
fun Colors.c(): Long = onBackground.value.toLong()
fun Colors.d(): Long = onPrimary.value.toLong()
fun Colors.e(): Long = onSecondary.value.toLong()
fun Colors.f(): Long = onSurface.value.toLong()
fun Colors.g(): Long = primary.value.toLong()
fun Colors.h(): Long = secondary.value.toLong()
fun Colors.i(): Long = surface.value.toLong()
fun Colors.j(): Boolean = isLight
