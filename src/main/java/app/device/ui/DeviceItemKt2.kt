/*
 * Draws one people-counter device as a clickable card. An outer column holds three things: a
 * header row with the type icon and the upper-cased type label, then a W0_2.a call, then a content
 * row. The content row has the name and description on the left and the net head count plus the
 * last-reading text on the right. Colours and the derived texts are computed from deviceThing
 * before any node is opened. Each node opened by C() is closed by a later T(true), and the final
 * V() step stores a DispatchLambda built from the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.device.ui

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.W0_2
import G0.a2_2
import G0.v0_2
import G0.w0_2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.runtime.t1_2

import app.incidents.ui2.ChainedAction
import dates.DateFormats
import h1.Z_2
import app.forms.compose.DispatchLambda
import sensorui.getSensorIconRes
import sensorui.getSensorLabelRes
import app.theme.ColorPalette
import app.things.DeviceThing
import app.things.PeopleCounterDeviceThing

import java.util.Locale
import G0.e
import G0.f
import G0.i
import G0.j
import androidx.compose.runtime.C
import androidx.compose.runtime.D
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

fun DeviceItem(
    deviceThing: PeopleCounterDeviceThing,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier.Companion,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val itemComposer = composer.g(1264000336)
    // Each y() check adds 4 or 2 for deviceThing and 32 or 16 for onClick, and 0x180 is always
    // added. For example, changed 0 with both checks false gives 2 or 16 or 0x180 = 0x192.
    val features = changed or (if (itemComposer.y(deviceThing)) 4 else 2) or (if (itemComposer.y(onClick)) 32 else 16) or 0x180

    val itemModifier: androidx.compose.ui.Modifier.Companion
    // Masking with 0x93 keeps bits 0, 1, 4 and 7. Bit 7 is always set, so the result equals 146
    // (0x92) only when bit 0 of changed is clear and both y() checks returned false. In that case,
    // and when h() is also true, none of the card is built and the caller's modifier is kept for
    // the V() step.
    if ((features and 0x93) == 146 && itemComposer.h()) {
        itemComposer.D()
        itemModifier = modifier
    } else {
        // The passed modifier is always replaced by the plain companion modifier.
        itemModifier = androidx.compose.ui.Modifier.Companion

        itemComposer.L(-662234050)
        // Disconnected is checked before out of range, so a device that is both gets colorV; only
        // a device that is neither falls back to the i() value read through w0_2.a_5.
        val accentColor =
            if (DeviceThing.DeviceThingStatusChecks.isDisconnected(deviceThing)) ColorPalette.colorV
            else if (DeviceThing.DeviceThingStatusChecks.isOutOfRange(deviceThing)) ColorPalette.colorN
            else (itemComposer.j(w0_2.a_5) as v0_2).i()
        itemComposer.T(false)

        val onSurfaceColor: Long
        // Only the out-of-range status changes this colour; a disconnected device that is in range
        // still gets f(). Every icon and text below is tinted with this value.
        if (DeviceThing.DeviceThingStatusChecks.isOutOfRange(deviceThing)) {
            itemComposer.L(-662226366)
            onSurfaceColor = (itemComposer.j(w0_2.a_5) as v0_2).e()
            itemComposer.T(false)
        } else {
            itemComposer.L(-662224862)
            onSurfaceColor = (itemComposer.j(w0_2.a_5) as v0_2).f()
            itemComposer.T(false)
        }

        // The reading may be null. Because toInt truncates, periodIn 7.9 and periodOut 2.0 give
        // "5", while 12.0 and 15.0 give "0".
        val reading = deviceThing.reading
        // In minus out, never below zero; "--" when there is no reading.
        val netPeople = if (reading != null) {
            (reading.periodIn - reading.periodOut).let { diff -> if (diff < 0.0) 0.0 else diff }.toInt().toString()
        } else {
            "--"
        }

        // Picks the later of the two dates, and outDate when they are equal because after is
        // strict; a null reading leaves this null, which hides the last-reading text further down.
        val lastReadingDate =
            reading?.let { current ->
                if (current.inDate.after(current.outDate)) current.inDate else current.outDate
            }

        // accentColor is read only here, so the card's status colour reaches the layout through
        // this modifier alone.
        val cardModifier = androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.v0_2.b(itemModifier, 1.0f),
            accentColor,
            Z_2.a
        )

        itemComposer.L(-662205438)
        // Bits 4 to 6 equal 32 only when y(onClick) returned true, so a changed onClick forces a
        // new ChainedAction.
        val clickChanged = (features and 0x70) == 32
        var deviceItemClick = itemComposer.w()
        // Otherwise the stored ChainedAction is reused, so the clickable receives the same
        // instance from run to run while onClick is unchanged.
        if (clickChanged || deviceItemClick == androidx.compose.runtime.i_2.a_2.a) {
            deviceItemClick = ChainedAction(2, onClick)
            itemComposer.p(deviceItemClick)
        }
        val noClickLambda = deviceItemClick as () -> Unit
        itemComposer.T(false)

        // The click is attached to the whole card modifier, and the 12, 4, 12, 4 insets are
        // applied outside it, so the padded area around the content is clickable too.
        val clickable = androidx.compose.foundation.b_2.c(7, cardModifier, noClickLambda, null, false)
        val paddedIconModifier = j0_2.i(clickable, 12f, 4f, 12f, 4f)

        val startArrangement = b_2.a
        val wrapContentHeight = a1.d_2.a_2.k
        val spacing = b_2.i(4f)
        val startAlignment = a1.d_2.a_2.m
        // Every node below follows the same fixed order: build the policy, read the key hash P and
        // the locals, combine the modifier, call C(), pick r(nodeFactory) or n() by O, then set
        // the policy, the locals, the hash and the modifier. Reordering these calls would break
        // the match between the setters and the node.
        val rowMeasurePolicy = androidx.compose.foundation.layout.o_2.a(spacing, startAlignment, itemComposer, 6)
        val columnKeyHash = itemComposer.P
        val columnLocals = itemComposer.P()
        val iconModifierComposed = androidx.compose.ui.c_2.c(itemComposer, paddedIconModifier)
        val nodeFactory = y1.e_2.a_2.b_4
        itemComposer.C()
        if (itemComposer.O) itemComposer.r(nodeFactory) else itemComposer.n()
        t1_2.a(itemComposer, y1.e_2.a_2.f, rowMeasurePolicy)
        t1_2.a(itemComposer, y1.e_2.a_2.e_4, columnLocals)
        // The hash setter runs only for a new node or when the stored value differs from
        // columnKeyHash, so an unchanged node is not written again.
        if (itemComposer.O || itemComposer.w() != columnKeyHash) {
            com.google.android.material.internal.h_2.c(columnKeyHash, itemComposer, columnKeyHash, y1.e_2.a_2.g)
        }
        t1_2.a(itemComposer, y1.e_2.a_2.d_4, iconModifierComposed)

        // This is built from itemModifier, not from clickable, so only the outer column carries
        // the click and the background.
        val containerModifier = j0_2.j(itemModifier, 0f, 8f, 0f, 8f, 5)
        val headerRowPolicy = q0_2.a(b_2.a, wrapContentHeight, itemComposer, 48)
        val headerKeyHash = itemComposer.P
        val headerLocals = itemComposer.P()
        val rowModifierComposedContainer = androidx.compose.ui.c_2.c(itemComposer, containerModifier)
        itemComposer.C()
        if (itemComposer.O) itemComposer.r(nodeFactory) else itemComposer.n()
        t1_2.a(itemComposer, y1.e_2.a_2.f, headerRowPolicy)
        t1_2.a(itemComposer, y1.e_2.a_2.e_4, headerLocals)
        if (itemComposer.O || itemComposer.w() != headerKeyHash) {
            com.google.android.material.internal.h_2.c(headerKeyHash, itemComposer, headerKeyHash, y1.e_2.a_2.g)
        }
        t1_2.a(itemComposer, y1.e_2.a_2.d_4, rowModifierComposedContainer)

        // The icon resource depends only on the device type and is drawn with size 20f, in the
        // same colour as the texts.
        val iconRes = getSensorIconRes(deviceThing.type)
        val iconPainter = E1.c_2.a(iconRes, 0, itemComposer)
        a2_2.a(
            iconPainter,
            null,
            androidx.compose.foundation.layout.v0_2.l(itemModifier, 20f),
            onSurfaceColor,
            itemComposer,
            432,
            0
        )

        val sensorLabel = B0.w0_2.k(getSensorLabelRes(deviceThing.type), itemComposer)
        // Locale.ROOT keeps the upper-casing the same under any device locale.
        val upperCaseLabel = sensorLabel.uppercase(Locale.ROOT)
        val bodySmallTimestamp = (itemComposer.j(T6_2.b) as S6_2).j

        // The weight is the constant 1, which passes this check and stays below Float.MAX_VALUE;
        // with fill false, the label takes the row's leftover width.
        if (!(1.0f > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        J6_2.b(
            upperCaseLabel,
            j0_2.j(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false),
                8f, 0f, 0f, 0f, 14
            ),
            onSurfaceColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmallTimestamp, itemComposer, 0, 0,
            65528
        )

        // Closes the header row opened above; the outer column stays open.
        itemComposer.T(true)
        W0_2.a(
            null,
            h1.F_2.b(0.25f, onSurfaceColor),
            0f,
            0f,
            itemComposer,
            0,
            13
        )

        val contentModifier = j0_2.j(itemModifier, 0f, 8f, 0f, 8f, 5)
        val contentRowPolicy = q0_2.a(b_2.a, wrapContentHeight, itemComposer, 48)
        val contentKeyHash = itemComposer.P
        val contentLocals = itemComposer.P()
        val contentModifierComposed = androidx.compose.ui.c_2.c(itemComposer, contentModifier)
        itemComposer.C()
        if (itemComposer.O) itemComposer.r(nodeFactory) else itemComposer.n()
        t1_2.a(itemComposer, y1.e_2.a_2.f, contentRowPolicy)
        t1_2.a(itemComposer, y1.e_2.a_2.e_4, contentLocals)
        if (itemComposer.O || itemComposer.w() != contentKeyHash) {
            com.google.android.material.internal.h_2.c(contentKeyHash, itemComposer, contentKeyHash, y1.e_2.a_2.g)
        }
        t1_2.a(itemComposer, y1.e_2.a_2.d_4, contentModifierComposed)

        if (!(1.0f > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true makes the text column take all width left beside the end column.
        val cardContentModifier = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val textColumnPolicy = androidx.compose.foundation.layout.o_2.a(b_2.i(4f), startAlignment, itemComposer, 6)
        val textColumnKeyHash = itemComposer.P
        val textColumnLocals = itemComposer.P()
        val cardContentComposed = androidx.compose.ui.c_2.c(itemComposer, cardContentModifier)
        itemComposer.C()
        if (itemComposer.O) itemComposer.r(nodeFactory) else itemComposer.n()
        t1_2.a(itemComposer, y1.e_2.a_2.f, textColumnPolicy)
        t1_2.a(itemComposer, y1.e_2.a_2.e_4, textColumnLocals)
        if (itemComposer.O || itemComposer.w() != textColumnKeyHash) {
            com.google.android.material.internal.h_2.c(textColumnKeyHash, itemComposer, textColumnKeyHash, y1.e_2.a_2.g)
        }
        t1_2.a(itemComposer, y1.e_2.a_2.d_4, cardContentComposed)

        val headlineString = deviceThing.name
        val bodyLargeHeadline = (itemComposer.j(T6_2.b) as S6_2).i
        val headlineSize = C9.f_2.d(18)

        // The device name uses size 18 and N1.o_2.f on top of the i text style, while the
        // description below uses the smaller j style.
        J6_2.b(headlineString, null, onSurfaceColor, headlineSize, N1.o_2.f, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLargeHeadline, itemComposer, 199680, 0, 65490)

        val descriptionString = deviceThing.description
        val bodySmallDescription = (itemComposer.j(T6_2.b) as S6_2).j
        J6_2.b(descriptionString, null, onSurfaceColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmallDescription, itemComposer, 0, 0, 65530)

        // Closes the text column, so the next column becomes its sibling in the content row.
        itemComposer.T(true)

        val endModifier = j0_2.j(itemModifier, 8f, 0f, 0f, 0f, 14)
        // Unlike the other columns, this one uses b_2.e and a1.d_2.a_2.o with flags 54.
        val endColumnPolicy = androidx.compose.foundation.layout.o_2.a(b_2.e, a1.d_2.a_2.o, itemComposer, 54)
        val endKeyHash = itemComposer.P
        val endLocals = itemComposer.P()
        val endModifierComposed = androidx.compose.ui.c_2.c(itemComposer, endModifier)
        itemComposer.C()
        if (itemComposer.O) itemComposer.r(nodeFactory) else itemComposer.n()
        t1_2.a(itemComposer, y1.e_2.a_2.f, endColumnPolicy)
        t1_2.a(itemComposer, y1.e_2.a_2.e_4, endLocals)
        if (itemComposer.O || itemComposer.w() != endKeyHash) {
            com.google.android.material.internal.h_2.c(endKeyHash, itemComposer, endKeyHash, y1.e_2.a_2.g)
        }
        t1_2.a(itemComposer, y1.e_2.a_2.d_4, endModifierComposed)

        val netPeopleStyle = (itemComposer.j(T6_2.b) as S6_2).f
        J6_2.b(
            netPeople,
            null,
            onSurfaceColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            netPeopleStyle,
            itemComposer, 0, 0,
            65530
        )

        itemComposer.L(1917945182)
        // The lookup and formatting run only when there is a reading; the L/T(false) pair around
        // this block is kept whether or not the text is drawn.
        if (lastReadingDate != null) {
            val lastReadingText = B0.w0_2.l(
                2131952537,
                arrayOf<Any>(DateFormats.format(DateFormats.fromDate(lastReadingDate), true)),
                itemComposer
            )
            val lastReadingTextStyle = (itemComposer.j(T6_2.b) as S6_2).j

            J6_2.b(lastReadingText, null, onSurfaceColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, lastReadingTextStyle, itemComposer, 0, 0, 65530)
        }
        itemComposer.T(false)

        // These three calls close the end column, the content row and the outer column, in that
        // order.
        itemComposer.T(true)
        itemComposer.T(true)
        itemComposer.T(true)
    }

    // The stored lambda gets the original changed value rather than features, together with
    // itemModifier from whichever branch ran.
    val scope = itemComposer.V()
    if (scope != null) {
        scope.d = DispatchLambda(deviceThing, onClick, itemModifier, changed, 3)
    }
}
