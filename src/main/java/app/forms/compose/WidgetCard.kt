/*
 * Renders one widget card: a full-width column with EmptyContent for the state, then a clipped,
 * clickable row with the selected user's avatar and display name. The user comes from a
 * SelectedUserLookup over userList and state, and the name from a UserNameCalculation over that
 * user and the Android Context. Each is kept through w()/p() and rebuilt only when its own key
 * check reports a change. The row's enabled flag and background color both follow state.status,
 * and a click runs a WidgetClickAction built from listener and state.
 */
package app.forms.compose

import G0.J6_2
import G0.S6_2
import G0.T6_2

import android.content.Context

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.t1_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import avatars.UserAvatar
import app.form.ComposeState
import app.contentlist.FormScope
import modifiers.withShape
import net.cylerel.app.core.enums.WidgetStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import theme.accentColor
import theme.mutedColor
import usernames.UserNameCalculation
import widgetactions.WidgetClickAction
import G0.e
import G0.i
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
import androidx.compose.runtime.getValue

fun WidgetCard(
    state: ComposeState,
    userList: com.google.common.collect.r_2,
    listener: FormScope,
    modifier: androidx.compose.ui.Modifier.Companion?,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val composerImpl = composer.g(191471408)
    // Bits 4/2 hold the y(state) result, 32/16 the K(userList) result and 256/128 the K(listener)
    // result, and 3072 is always added. With all three checks false and changed 0, dirty is 3218,
    // and 3218 and 1171 gives 1170, so h() alone decides the skip. If y(state) were true, bit 2
    // would be missing, the masked value would be 1168 and the card would be drawn.
    val dirty = changed or (if (composerImpl.y(state)) 4 else 2) or (if (composerImpl.K(userList)) 32 else 16) or (if (composerImpl.K(listener)) 256 else 128) or 3072
    var currentModifier: androidx.compose.ui.Modifier.Companion?
    // Skip when nothing changed since the last composition.
    if ((dirty and 1171) == 1170 && composerImpl.h()) {
        composerImpl.D()
        // On the skip path currentModifier keeps the caller's modifier, and that value goes to the
        // recompose lambda at the end.
        currentModifier = modifier
    } else {
        // On the drawing path currentModifier becomes d_2.a_2.a, and every modifier chain below
        // starts from it.
        currentModifier = androidx.compose.ui.d_2.a_2.a
        composerImpl.L(808712457)
        // This is true only when K(userList) set bit 32 and changed carries neither bit 16 nor bit
        // 64. State is not part of this key, so a new state alone keeps the earlier lookup.
        val usersChanged = (dirty and 112) == 32
        var userState = composerImpl.w()
        val empty = androidx.compose.runtime.i_2.a_2.a
        if (usersChanged || userState == empty) {
            userState = e1_2.c(SelectedUserLookup(userList, state, 1))
            composerImpl.p(userState)
        }
        val selectedUserState = userState as p1_2<*>
        composerImpl.T(false)
        // The user may be null. That decides below whether an avatar is drawn and which value the
        // row's j0_2.h call gets.
        val user = selectedUserState.getValue() as UserSummaryDomainModel?
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b_4) as Context
        composerImpl.L(808718135)
        // The name is keyed on user alone, so a null user still gets a UserNameCalculation, and a
        // different context by itself does not rebuild it.
        val userChanged = composerImpl.K(user)
        var nameState = composerImpl.w()
        if (userChanged || nameState == empty) {
            nameState = e1_2.c(UserNameCalculation(5, user, context))
            composerImpl.p(nameState)
        }
        val displayNameState = nameState as p1_2<*>
        composerImpl.T(false)
        val displayName = displayNameState.getValue() as String?
        val columnModifier = androidx.compose.foundation.layout.v0_2.r(
            androidx.compose.foundation.layout.v0_2.b(currentModifier, 1.0f), null, 3
        )
        val localColors = G0.w0_2.a_5
        val background = androidx.compose.foundation.a_2.a(
            columnModifier, (composerImpl.j(localColors) as G0.v0_2).i(), h1.Z_2.a
        )
        val horizontalPadding = 16f
        val verticalPadding = 8f
        val padded = androidx.compose.foundation.layout.j0_2.g(background, horizontalPadding, verticalPadding)
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.b_2.c, a1.d_2.a_2.m, composerImpl, 0
        )
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.P()
        val columnMaterialized = androidx.compose.ui.c_2.c(composerImpl, padded)
        val constructor = y1.e_2.a_2.b_4
        composerImpl.C()
        if (composerImpl.O) {
            composerImpl.r(constructor)
        } else {
            composerImpl.n()
        }
        val setMeasurePolicy = y1.e_2.a_2.f
        t1_2.a(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocals = y1.e_2.a_2.e_4
        t1_2.a(composerImpl, setLocals, columnLocals)
        val setHash = y1.e_2.a_2.g
        if (composerImpl.O || composerImpl.w() != columnHash) {
            com.google.android.material.internal.h_2.c(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = y1.e_2.a_2.d_4
        t1_2.a(composerImpl, setModifier, columnMaterialized)
        // EmptyContent gets only the state bits of dirty (mask 14).
        EmptyContent(state, null, composerImpl, dirty and 14)
        val rowOuter = androidx.compose.foundation.layout.j0_2.h(
            androidx.compose.foundation.layout.v0_2.r(
                androidx.compose.foundation.layout.v0_2.b(currentModifier, 1.0f), null, 3
            ), 0.0f, verticalPadding, 1
        )
        val cornerRadius = 30f
        // The clip here and the row fill below each build their shape from the same cornerRadius
        // of 30.
        val clipped = withShape(rowOuter, A0.g_2.a(cornerRadius))
        val status = state.status
        // Completed and disabled widgets can't be clicked.
        val enabled = status != WidgetStatus.COMPLETED && status != WidgetStatus.DISABLED
        composerImpl.L(1725513832)
        // The action is rebuilt when dirty masked by 896 equals 256 (K(listener) true, with no bit
        // 128 or 512 from changed) or when y(state) is true. This keeps the listener and state it
        // captures current.
        val clickChanged = ((dirty and 896) == 256) or composerImpl.y(state)
        var click = composerImpl.w()
        if (clickChanged || click == empty) {
            click = WidgetClickAction(6, listener, state)
            composerImpl.p(click)
        }
        val onClick = click as Function0<Unit>
        composerImpl.T(false)
        val clickable = androidx.compose.foundation.b_2.c(6, clipped, onClick, null, enabled)
        val rowColor: Long
        // The same two statuses that turn enabled off select mutedColor, and every other status
        // selects accentColor.
        when (status) {
            WidgetStatus.DISABLED, WidgetStatus.COMPLETED -> {
                composerImpl.L(1951703534)
                rowColor = mutedColor(composerImpl.j(localColors) as G0.v0_2)
                composerImpl.T(false)
            }
            else -> {
                composerImpl.L(1951825643)
                rowColor = accentColor(composerImpl.j(localColors) as G0.v0_2)
                composerImpl.T(false)
            }
        }
        // The second value is 16 when there is no user and 8 when an avatar is drawn.
        val rowModifier = androidx.compose.foundation.layout.j0_2.h(
            androidx.compose.foundation.a_2.a(clickable, rowColor, A0.g_2.a(cornerRadius)),
            0.0f, if (user == null) horizontalPadding else verticalPadding, 1
        )
        val rowPolicy = androidx.compose.foundation.layout.q0_2.a(
            androidx.compose.foundation.layout.b_2.e, a1.d_2.a_2.k, composerImpl, 54
        )
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.P()
        val rowMaterialized = androidx.compose.ui.c_2.c(composerImpl, rowModifier)
        composerImpl.C()
        if (composerImpl.O) {
            composerImpl.r(constructor)
        } else {
            composerImpl.n()
        }
        t1_2.a(composerImpl, setMeasurePolicy, rowPolicy)
        t1_2.a(composerImpl, setLocals, rowLocals)
        if (composerImpl.O || composerImpl.w() != rowHash) {
            com.google.android.material.internal.h_2.c(rowHash, composerImpl, rowHash, setHash)
        }
        t1_2.a(composerImpl, setModifier, rowMaterialized)
        composerImpl.L(-496685741)
        // The avatar is composed only for a non-null user; with no user the row holds only the
        // text.
        if (user != null) {
            UserAvatar(
                user, androidx.compose.foundation.layout.v0_2.l(currentModifier, 32f), null, 0.0f, composerImpl, 48
            )
        }
        composerImpl.T(false)
        composerImpl.L(-496678537)
        // A null display name falls back to the string B0.w0_2.k returns for a fixed id.
        val s = displayName ?: B0.w0_2.k(
            2131951883, composerImpl
        )
        composerImpl.T(false)
        val textModifier = androidx.compose.foundation.layout.j0_2.j(currentModifier, verticalPadding, 0.0f, 0.0f, 0.0f, 14)
        val textStyle = (composerImpl.j(T6_2.b) as S6_2).i
        // The text color comes from e() of the local colors value, not from rowColor.
        J6_2.b(
            s, textModifier, (composerImpl.j(localColors) as G0.v0_2).e(), 0L, null, null, 0L, U1.h_2(
                3
            ), 0L, 2, false, 2, 0, null, textStyle, composerImpl, 48, 3120, 54776
        )
        // There is one T(true) for each of the two C() calls above, with the row's first.
        composerImpl.T(true)
        composerImpl.T(true)
    }
    // Recompose with the same arguments when this scope is invalidated.
    composerImpl.V()?.d = OptionsWidgetLambda(state, userList, listener, currentModifier, changed)
}
