/*
 * Renders the row inside the dropdown box and the menu under it, as the content DropdownField
 * hands to H1_2.a. A single invoke computes change bits for the p1_2 scope. It then emits a row
 * with a 1.0-wide border on a 30.0 rounded shape, a label, and a 24.0 icon. Border, label and icon
 * share one status-to-color rule, except that label and icon switch on whether text.element is
 * empty. After the row it opens G0.L_2.a, driven by the expanded state and filled by
 * AttachmentEntry. That entry gets the same four values, so state set in DropdownField reaches the
 * menu items.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // R8 inlined internal foundation-layout calls
package app.forms.compose

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.a2_2
import G0.p1_2
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.t1_2
import callbacks.StateCallback
import app.form.ComposeState
import kotlin.jvm.internal.Ref
import net.cylerel.app.core.enums.WidgetStatus
import theme.StatusColors
import G0.b
import G0.f
import G0.i
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2
import androidx.compose.ui.renamed.R

/**
 * Holds the widget, the shared expanded state, the change callback and the text Ref from
 * DropdownField. The Ref is read here but never written.
 */
class DropdownMenuBoxContent(
    val widget: ComposeState,
    val expanded: androidx.compose.runtime.j0_2<Boolean>,
    val onValueChanged: Function2<String, String, Unit>,
    val text: Ref.ObjectRef<String>
) : Function3<p1_2, androidx.compose.runtime.i_2, Int, Unit> {
    override operator fun invoke(scope: p1_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        var flags = changed
        // The scope's change value is computed only when the caller left bits 1 and 2 empty. Bit 3
        // picks K or y for the check, and the result adds 4 or 2.
        if (flags and 6 == 0) {
            val scopeChanged = if (flags and 8 == 0) composer.K(scope) else composer.y(scope)
            flags = flags or (if (scopeChanged) 4 else 2)
        }
        // Mask 19 covers bits 0, 1 and 4, so 18 needs an unchanged scope (2) plus bit 4 from the
        // caller. Example: changed = 16 with K false gives 18, which may be bypassed, while
        // changed = 0 gives 2 and always runs.
        if (flags and 19 == 18 && composer.h()) {
            composer.D()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val clipped = Ua.f_2.b(
                androidx.compose.foundation.layout.j0_2.h(
                    androidx.compose.foundation.layout.v0_2.r(
                        androidx.compose.foundation.layout.v0_2.b(
                            modifier,
                            1.0f
                        ), null, 3
                    ), 0.0f, 4, 1
                ), A0.g_2.a(30.0f)
            )
            val borderWidth = 1.0f
            val status = widget.status
            // Border color follows the widget status.
            val borderColor: Long
            // Statuses are compared by identity. DISABLED and COMPLETED share the disabled color,
            // and any status other than these three falls to the hint color. Unlike label and
            // icon, the border does not look at text.
            if (status === WidgetStatus.DISABLED || status === WidgetStatus.COMPLETED) {
                composer.L(-119557550)
                borderColor = StatusColors.disabledColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                composer.F()
            } else if (status === WidgetStatus.INPUT_ERROR) {
                composer.L(-119404038)
                borderColor = (composer.j(G0.w0_2.a_5) as G0.v0_2).b()
                composer.F()
            } else {
                composer.L(-119277930)
                borderColor = StatusColors.hintColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                composer.F()
            }

            // Built with the same 30.0 argument as the clip above, so border and clip follow one
            // outline.
            val shape = A0.g_2.a(30.0f)
            val brush = h1.g0_2(borderColor)
            val bordered = androidx.compose.foundation.layout.j0_2.g(
                clipped.R(
                    BorderModifierNodeElement(
                        borderWidth,
                        brush, shape
                    )
                ), 16.0f, 18.0f
            )
            val verticalAlignment = a1.d_2.a_2.k
            val rowPolicy = androidx.compose.foundation.layout.q0_2.a(
                androidx.compose.foundation.layout.b_2.a,
                verticalAlignment,
                composer,
                48
            )
            val keyHash = composer.G()
            val localMap = composer.l()
            val materialized = androidx.compose.ui.c_2.c(
                composer,
                bordered
            )
            val nodeFactory = y1.e_2.a_2.b_4
            // When i() returns null, G0.m0_2.e() runs and then a NullPointerException is thrown,
            // so no row is emitted.
            if (composer.i() == null) {
                G0.m0_2.e()
                throw NullPointerException()
            }

            // Emit the row node and apply its measure policy, locals and modifier.
            composer.C()
            if (composer.e()) {
                composer.r(nodeFactory)
            } else {
                composer.n()
            }
            val setMeasurePolicy = y1.e_2.a_2.f
            t1_2.a(composer, setMeasurePolicy, rowPolicy)
            val setLocalMap = y1.e_2.a_2.e_4
            t1_2.a(composer, setLocalMap, localMap)
            val setKeyHash = y1.e_2.a_2.g
            // The key hash is pushed only when e() is true or the stored value differs from
            // keyHash.
            if (composer.e() || composer.w() != keyHash) {
                Nc.i_2.b(
                    keyHash,
                    composer,
                    keyHash,
                    setKeyHash
                )
            }

            val setModifier = y1.e_2.a_2.d_4
            t1_2.a(composer, setModifier, materialized)
            // The emptiness test uses text.element, which DropdownField filled from its remembered
            // text state in this same composition. A length of 0 counts as nothing chosen and
            // selects the string resource.
            composer.L(1626277291)
            // Show the selected text, or the placeholder when nothing is selected.
            val label = if (text.element.length
                > 0
            ) text.element else B0.w0_2.k(2131951869, composer)
            composer.F()
            val wrapped =
                androidx.compose.foundation.layout.v0_2.r(
                    modifier,
                    null,
                    3
                )
            if (!(1.0f > 0.0f)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }

            val weighted = Kc.v0_2.a(
                1.0f,
                wrapped, true
            )
            val textStyle = (composer.j(T6_2.b) as S6_2).i
            val textColor: Long
            // Same status order as the border. In the default case, text of length above 0 takes
            // f() and empty text takes the hint color. Example: status neither disabled, completed
            // nor error, and text "Red", gives f(). Each branch calls F once for each L it opened.
            if (status === WidgetStatus.DISABLED || status === WidgetStatus.COMPLETED) {
                composer.L(-1124496805)
                textColor = StatusColors.disabledColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                composer.F()
            } else if (status === WidgetStatus.INPUT_ERROR) {
                composer.L(-1124355197)
                textColor = (composer.j(G0.w0_2.a_5) as G0.v0_2).b()
                composer.F()
            } else {
                composer.L(-1124235165)
                if (text.element.length
                    > 0
                ) {
                    composer.L(-1124187177)
                    textColor = (composer.j(G0.w0_2.a_5) as G0.v0_2).f()
                    composer.F()
                } else {
                    composer.L(-1124087977)
                    textColor = StatusColors.hintColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                    composer.F()
                }
                composer.F()
            }

            J6_2.b(
                label,
                weighted,
                textColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                2,
                false,
                2,
                0,
                null,
                textStyle,
                composer,
                0,
                3120,
                55288
            )
            val iconModifier = androidx.compose.foundation.layout.v0_2.l(modifier, 24.0f)
            val painter =
                E1.c_2.a(2131230994, 0, composer)
            val iconColor: Long
            // Repeats the label's color rule exactly, so icon and label always share one color.
            if (status === WidgetStatus.DISABLED || status === WidgetStatus.COMPLETED) {
                composer.L(-1123553413)
                iconColor = StatusColors.disabledColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                composer.F()
            } else if (status === WidgetStatus.INPUT_ERROR) {
                composer.L(-1123411805)
                iconColor = (composer.j(G0.w0_2.a_5) as G0.v0_2).b()
                composer.F()
            } else {
                composer.L(-1123291773)
                if (text.element.length
                    > 0
                ) {
                    composer.L(-1123243785)
                    iconColor = (composer.j(G0.w0_2.a_5) as G0.v0_2).f()
                    composer.F()
                } else {
                    composer.L(-1123144585)
                    iconColor = StatusColors.hintColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                    composer.F()
                }
                composer.F()
            }

            a2_2.a(
                painter,
                null,
                iconModifier,
                iconColor,
                composer,
                432,
                0
            )
            composer.q()
            val isExpanded = expanded.value
            composer.L(-835050014)
            var remembered = composer.w()
            // Built once with no key around the expanded state. That state is itself remembered
            // once in DropdownField, so the stored StateCallback keeps referring to it.
            if (remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = StateCallback(expanded, 4)
                composer.p(remembered)
            }

            val onDismiss = remembered as Function0<Unit>
            composer.F()
            val menuModifier = scope.b(
                androidx.compose.foundation.layout.v0_2.b(
                    modifier,
                    1.0f
                )
            )
            // The menu opens from expanded.value read at this composition. It closes through
            // onDismiss, and its entries receive the same widget, expanded, onValueChanged and
            // text as this row.
            G0.L_2.a(
                isExpanded,
                onDismiss,
                menuModifier,
                0L,
                null,
                null,
                V0.c_2.c(
                    -1115128650,
                    AttachmentEntry(
                        widget,
                        expanded,
                        onValueChanged,
                        text
                    ), composer
                ),
                composer,
                1572912, 56
            )
        }
    }
}
