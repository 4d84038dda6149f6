/*
 * Inside a box node, calls A6_2.b with the query, a listener, a background modifier, SearchHint,
 * SearchBarLambdas.leadingIcon, SearchTrailingIcon, keyboard options and actions, and derived
 * colors. Each parameter gets a slot in dirty, and the combined value decides whether the body
 * runs. Three objects are kept on the composer and rebuilt only when needed: a state created from
 * query, the keyboard action and the text listener.
 */
package app.ui.compose

import B0.G0_2
import B0.H0_2

import G0.A6_2
import G0.C0_2
import G0.R0_2
import G0.S6_2
import G0.T6_2
import G0.f6_2

import androidx.compose.runtime.B0_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.t1_2

import z1.x1_2
import G0.a
import G0.f
import G0.g
import G0.j
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.a_2
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

fun SearchBar(
    changed: Int,
    composer: androidx.compose.runtime.i_2,
    modifier: androidx.compose.ui.d_2,
    onTextChange: (String) -> Unit,
    query: String,
    hint: String
) {
    val restartComposer = composer.g(1074704596)
    // The slots are query 0x6, hint 0x30, onTextChange 0x180 and modifier 0xc00. A slot that is
    // already nonzero in changed is kept. An empty slot gets the higher value (4, 32, 256, 2048)
    // when K or y returns true, and the lower value (2, 16, 128, 1024) otherwise.
    var dirty = if (changed and 6 == 0) {
        (if (restartComposer.K(query)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.K(hint)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.y(onTextChange)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (restartComposer.K(modifier)) 2048 else 1024)
    }
    // 0x493 tests bit 0 and the low bit of each slot. With changed = 0 and every comparison false,
    // dirty = 2|16|128|1024 = 1170, so this is the only case where h() can route to D().
    if (dirty and 0x493 == 1170 && restartComposer.h()) {
        restartComposer.D()
    } else {
        val keyboardController = restartComposer.j(z1.w0_2.p_3) as x1_2?
        restartComposer.L(1729065757)
        var rememberedState = restartComposer.w()
        val empty = androidx.compose.runtime.i_2.a_2.a
        // The state is created from query only when nothing is stored. Later query values do not
        // reset it here; they reach A6_2.b directly as its first argument.
        if (rememberedState === empty) {
            rememberedState = e1_2.e(query)
            restartComposer.p(rememberedState)
        }
        val queryState = rememberedState as androidx.compose.runtime.j0_2<String>
        restartComposer.T(false)
        val boxPolicy = androidx.compose.foundation.layout.f_2.d(a1.d_2.a_2.a, false)
        val keyHash = restartComposer.P
        val localMap = restartComposer.P()
        val boxModifier = androidx.compose.ui.c_2.c(restartComposer, modifier)
        val nodeConstructor = y1.e_2.a_2.b_4
        restartComposer.C()
        if (restartComposer.O) {
            restartComposer.r(nodeConstructor)
        } else {
            restartComposer.n()
        }
        t1_2.a(restartComposer, y1.e_2.a_2.f, boxPolicy)
        t1_2.a(restartComposer, y1.e_2.a_2.e_4, localMap)
        val setKeyHash = y1.e_2.a_2.g
        if (restartComposer.O || restartComposer.w() != keyHash) {
            com.google.android.material.internal.h_2.c(keyHash, restartComposer, keyHash, setKeyHash)
        }
        t1_2.a(restartComposer, y1.e_2.a_2.d_4, boxModifier)
        val fieldModifier = androidx.compose.foundation.layout.v0_2.b(androidx.compose.ui.d_2.a_2.a, 1.0f)
        val colorsLocal = G0.w0_2.a_5
        val backgroundModifier = androidx.compose.foundation.a_2.a(
            fieldModifier,
            (restartComposer.j(colorsLocal) as G0.v0_2).a(),
            A0.g_2.a(8f)
        )
        val textStyle = J1.S_2(0L, (restartComposer.j(T6_2.b) as S6_2).g.a.b, null, 0L, 0, 0L, 16777213)
        val keyboardOptions = H0_2(0, 0, 3, 119)
        restartComposer.L(-178332100)
        val controllerChanged = restartComposer.K(keyboardController)
        var rememberedAction = restartComposer.w()
        // The action is rebuilt when K(keyboardController) is true or nothing is stored. The
        // controller may be null, because the lookup is cast to x1_2?.
        if (controllerChanged || rememberedAction === empty) {
            rememberedAction = keyboard.KeyboardControllerLambda(keyboardController, 7)
            restartComposer.p(rememberedAction)
        }
        val onSearch = rememberedAction as (Any?) -> Unit
        restartComposer.T(false)
        val keyboardActions = G0_2(null, null, onSearch, 47)
        val textColor = (restartComposer.j(colorsLocal) as G0.v0_2).f()
        val transparent = h1.F_2.g
        val cursorBase = (restartComposer.j(colorsLocal) as G0.v0_2).g()
        val contentColor = h1.F_2.a(restartComposer.j(C0_2.a_5))
        // Higher alpha when the content color contrasts with the theme brightness
        val cursorAlpha = if (
            if ((restartComposer.j(colorsLocal) as G0.v0_2).j()) {
                // For example, with j() true and s(contentColor) = 0.8 the alpha is 0.74, and at
                // 0.3 it is 0.6. The comparison is reversed when j() is false.
                T9.b_2.s(contentColor) > 0.5
            } else {
                T9.b_2.s(contentColor) < 0.5
            }
        ) 0.74f else 0.6f
        val colors: R0_2 = f6_2.g(
            textColor, transparent,
            h1.F_2.b(cursorAlpha, cursorBase),
            transparent, transparent, transparent, transparent, restartComposer, 2096658
        )
        restartComposer.L(-178400151)
        // 0x380 covers the onTextChange slot, and 256 is present when y(onTextChange) returned
        // true or the caller passed 256. A new QueryChangeListener is made in that case or when
        // none is stored.
        val callbackChanged = dirty and 0x380 == 256
        var rememberedListener = restartComposer.w()
        if (callbackChanged || rememberedListener === empty) {
            rememberedListener = input.QueryChangeListener(onTextChange, queryState)
            restartComposer.p(rememberedListener)
        }
        val onValueChange = rememberedListener as (Any?) -> Unit
        restartComposer.T(false)
        // The final flags keep only query's slot bits (dirty and 0xe) beside a fixed constant.
        A6_2.b(
            query, onValueChange, backgroundModifier, false, textStyle,
            V0.c_2.c(-1045255851, SearchHint(hint), restartComposer), SearchBarLambdas.leadingIcon,
            V0.c_2.c(1746613139, SearchTrailingIcon(query, onTextChange), restartComposer), null, keyboardOptions,
            keyboardActions, true, 0, 0, null, colors, restartComposer,
            dirty and 0xe or 0x36c00000
        )
        restartComposer.T(true)
    }
    // The restart object receives the caller's changed, not dirty. When V() returns null, nothing
    // is stored.
    val scope: B0_2? = restartComposer.V()
    if (scope != null) {
        scope.d = SearchBarRestart(changed, modifier, onTextChange, query, hint)
    }
}
