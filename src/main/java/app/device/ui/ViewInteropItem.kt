/*
 * Shows an Android view as a list item through androidx.compose.ui.viewinterop.b_2.a. A
 * ViewFactory(4) is the factory, and an ActionCallback wrapping onAction is the update step.
 * LazyListContent adds it as the error item. Both callbacks are kept in composer slots, so they
 * are not rebuilt while their inputs stay the same.
 */
package app.device.ui

import androidx.compose.foundation.layout.v0_2

import app.lornetix.ActionCallback

import viewfactory.ViewFactory
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class ViewInteropItem(val onAction: () -> Unit) : (v0.e_2, androidx.compose.runtime.i_2, Int) -> Unit {

    override fun invoke(scope: v0.e_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val modifier = v0_2.c
            composer.L(-1954450497)
            var cachedFactory = composer.w()
            val empty = androidx.compose.runtime.i_2.a_2.a
            // The factory depends on no argument, so it is created only while the slot still holds
            // the empty sentinel and is then reused for as long as that slot lives.
            if (cachedFactory == empty) {
                cachedFactory = ViewFactory(4)
                composer.p(cachedFactory)
            }
            val factory = cachedFactory as (Any?) -> Any?
            composer.F()

            composer.L(-1954445320)
            val action = onAction
            val actionChanged = composer.K(action)
            var cachedUpdate = composer.w()
            // Unlike the factory, the update callback is rebuilt whenever K reports a different
            // onAction, so the view's update step always wraps the current action.
            if (actionChanged || cachedUpdate == empty) {
                cachedUpdate = ActionCallback(action, 3)
                composer.p(cachedUpdate)
            }
            val update = cachedUpdate as (Any?) -> Unit
            composer.F()
            androidx.compose.ui.viewinterop.b_2.a(factory, modifier, update, composer, 54, 0)
        }
    }
}
