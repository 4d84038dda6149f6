/*
 * Builds the UI entry for one GenericDeviceThing from the thing's status, type and current
 * reading. Before any layout is emitted, the code picks colors from the disconnected and
 * out-of-range checks and asks SensorUiMapper for the trend icon, the primary value and a
 * secondary min/max or level line. It then nests groups: a header with the type icon and an
 * uppercased label, then the name and description beside the current value. The click handler is
 * cached across calls. Every L call must stay paired with a T(false), and every group opened with
 * C() must be closed by a T(true).
 */
package app.device.ui

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.W0_2
import G0.a2_2
import G0.v0_2
import G0.w0_2

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.t1_2

import app.density.DateTypeHasher
import app.incidents.ui2.TargetAction
import app.sensors.display.SensorUiMapper
import app.theme.ColorPalette
import app.things.AirQualityReading
import app.things.DeviceThingStatus.DeviceThingStatusChecks
import app.things.GenericDeviceThing
import app.things.NoiseLevelReading
import h1.F_2
import h1.Z_2
import java.util.Locale
import G0.e
import G0.f
import G0.i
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

/**
 * The changed flags come from the caller, and the same value is handed back when the item is
 * called again. The modifier argument is read only on the skip path; the drawing path uses a fixed
 * value instead.
 */
public fun DeviceItem(
    deviceThing: GenericDeviceThing,
    onClick: Function0<Unit>,
    modifier: androidx.compose.ui.Modifier.Companion,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val composerImpl = composer.g(1621643046)
    // Per-argument flag bits: deviceThing adds 4 when K reports it changed and 2 otherwise;
    // onClick adds 32 when y reports it changed and 16 otherwise; 384 sets both 256 and 128 every
    // time. For example, changed=0 with both arguments unchanged gives 2|16|384 = 402.
    val dirty = changed or (if (composerImpl.K(deviceThing)) 4 else 2) or (if (composerImpl.y(onClick)) 32 else 16) or 384
    val modifierUsed: androidx.compose.ui.Modifier.Companion
    // Because infix `and` binds tighter than `!=`, this tests (dirty and 147). With dirty=402 the
    // result is 146, so the body is skipped only if h() also returns true. If either argument
    // changed, or changed carries bit 1, the result differs from 146 and the whole item is drawn.
    if (dirty and 147 != 146 || !composerImpl.h()) {
        modifierUsed = androidx.compose.ui.d_2.a_2.a
        // Background color depends on the device's status.
        composerImpl.L(962421054)
        // The disconnected check is tested first. A thing that is both disconnected and out of
        // range therefore gets disconnectedColor, while its text still takes the out-of-range
        // color chosen below.
        val backgroundColor = if (DeviceThingStatusChecks.isDisconnected(deviceThing)) ColorPalette.disconnectedColor else if (DeviceThingStatusChecks.isOutOfRange(deviceThing)) ColorPalette.outOfRangeColor else (composerImpl.j(w0_2.a_5) as v0_2).i()
        composerImpl.T(false)
        val contentColorVal: Long
        // The content color checks only the out-of-range status, so a thing that is only
        // disconnected keeps the f() color on its disconnectedColor background.
        if (DeviceThingStatusChecks.isOutOfRange(deviceThing)) {
            composerImpl.L(962428738)
            contentColorVal = (composerImpl.j(w0_2.a_5) as v0_2).e()
            composerImpl.T(false)
        } else {
            composerImpl.L(962430242)
            contentColorVal = (composerImpl.j(w0_2.a_5) as v0_2).f()
            composerImpl.T(false)
        }
        val reading = deviceThing.reading
        // With no reading, both the trend icon and the primary value are null. That later hides
        // the whole value column and the trend icon.
        val trendIcon = if (reading != null) SensorUiMapper.getTrendIconRes(reading) else null
        val primaryValue = if (reading != null) SensorUiMapper.getPrimaryValue(reading) else null
        val localMinMaxText: String?
        if (reading is NoiseLevelReading) {
            composerImpl.L(-229252466)
            localMinMaxText = B0.w0_2.l(2131952453, arrayOf<Any>(SensorUiMapper.formatMin(reading, (reading as NoiseLevelReading).min), SensorUiMapper.formatMax(reading, (reading as NoiseLevelReading).max)), composerImpl)
            composerImpl.T(false)
        } else if (reading is AirQualityReading) {
            composerImpl.L(-229007225)
            // Air-quality readings show a localized level string in place of a numeric range.
            localMinMaxText = B0.w0_2.k(SensorUiMapper.airQualityLevelString(reading), composerImpl)
            composerImpl.T(false)
        } else {
            composerImpl.L(-228907529)
            val secondaryValue = if (reading != null) SensorUiMapper.getSecondaryValue(reading) else null
            if (primaryValue != null) {
                // When there is no secondary value, the primary value is also used as the other
                // bound. For example, primary 21.5 with no secondary gives maxVal 21.5.
                val maxVal = secondaryValue ?: primaryValue
                // A negative primary value picks the formatRangeMin text and its format resource.
                // Zero or above picks formatRangeMax. For example, -3.0 takes the first branch and
                // 0.0 takes the second. In both cases the unit suffix is appended through
                // DateTypeHasher.concat.
                localMinMaxText = if (primaryValue < 0.0) {
                    composerImpl.L(-228715236)
                    val minText = SensorUiMapper.formatRangeMin(reading, primaryValue, maxVal)
                    val unitSuffix = SensorUiMapper.getUnitSuffix(reading)
                    val rangeText = B0.w0_2.l(2131952452, arrayOf<Any>(DateTypeHasher.concat(minText, unitSuffix)), composerImpl)
                    composerImpl.T(false)
                    rangeText
                } else {
                    composerImpl.L(-228537668)
                    val maxText = SensorUiMapper.formatRangeMax(reading, primaryValue, maxVal)
                    val unitSuffix2 = SensorUiMapper.getUnitSuffix(reading)
                    val rangeText2 = B0.w0_2.l(2131952451, arrayOf<Any>(DateTypeHasher.concat(maxText, unitSuffix2)), composerImpl)
                    composerImpl.T(false)
                    rangeText2
                }
            } else {
                // When there is no primary value there is no range line, and the text block near
                // the end is skipped.
                localMinMaxText = null
            }
            composerImpl.T(false)
        }
        val modifier2 = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.v0_2.b(modifierUsed, 1.0f),
                backgroundColor,
                Z_2.a
        )
        // The click handler is remembered until onClick changes.
        composerImpl.L(962471138)
        // The 112 mask keeps the onClick bits. Only 32 (onClick reported changed) makes
        // invalidated true. The values 16 (unchanged) and 0 both reuse the stored value.
        val invalidated = dirty and 112 == 32
        val rememberedValue = composerImpl.w()
        val clickAction: Function0<Unit>
        // A new TargetAction wrapping onClick is created and stored through p in two cases: when
        // onClick changed, or when w() returns the sentinel i_2.a_2.a because nothing has been
        // stored yet.
        if (!invalidated && rememberedValue !== androidx.compose.runtime.i_2.a_2.a) {
            clickAction = rememberedValue as Function0<Unit>
        } else {
            val newAction = TargetAction(onClick, 3)
            composerImpl.p(newAction)
            clickAction = newAction
        }
        composerImpl.T(false)
        val modifier3 = j0_2.i(
                androidx.compose.foundation.b_2.c(
                        7,
                        modifier2,
                        clickAction,
                        null,
                        false
                ),
                12f,
                4f,
                12f,
                4f
        )
        val horizontalArrangement = b_2.a
        val alignment = a1.d_2.a_2.k
        val arrangement = b_2.i(4f)
        val companion = a1.d_2.a_2.m
        val rowMeasurePolicy = o_2.a(arrangement, companion, composerImpl, 6)
        val compoundKeyHash = composerImpl.P
        val localCompositionLocalMap = composerImpl.P()
        val newModifier = androidx.compose.ui.c_2.c(composerImpl, modifier3)
        val constructor = y1.e_2.a_2.b_4
        // Each group follows the same sequence: capture P and P(), build the modifier with c_2.c,
        // call C(), then call r(constructor) when O is true or n() otherwise. After that the
        // measure policy, the local map and the modifier are set through t1_2.a using the shared
        // block values.
        composerImpl.C()
        if (composerImpl.O) {
            composerImpl.r(constructor)
        } else {
            composerImpl.n()
        }
        val block2 = y1.e_2.a_2.f
        t1_2.a(composerImpl, block2, rowMeasurePolicy)
        val block = y1.e_2.a_2.e_4
        t1_2.a(composerImpl, block, localCompositionLocalMap)
        val block3 = y1.e_2.a_2.g
        // The compound-key block runs only when O is true or when the value from w() no longer
        // equals the captured compoundKeyHash. The other groups repeat this with their own hash.
        if (composerImpl.O || composerImpl.w() != compoundKeyHash) {
            com.google.android.material.internal.h_2.c(compoundKeyHash, composerImpl, compoundKeyHash, block3)
        }
        val block5 = y1.e_2.a_2.d_4
        t1_2.a(composerImpl, block5, newModifier)
        // Header: sensor type icon and label.
        val columnModifier = j0_2.j(modifierUsed, 0f, 8f, 0f, 8f, 5)
        val columnHorizontalArrangement = b_2.a
        val columnMeasurePolicy = q0_2.a(columnHorizontalArrangement, alignment, composerImpl, 48)
        val columnCompoundKeyHash = composerImpl.P
        val columnLocalCompositionLocalMap = composerImpl.P()
        val columnNewModifier = androidx.compose.ui.c_2.c(composerImpl, columnModifier)
        composerImpl.C()
        if (composerImpl.O) {
            composerImpl.r(constructor)
        } else {
            composerImpl.n()
        }
        t1_2.a(composerImpl, block2, columnMeasurePolicy)
        t1_2.a(composerImpl, block, columnLocalCompositionLocalMap)
        if (composerImpl.O || composerImpl.w() != columnCompoundKeyHash) {
            com.google.android.material.internal.h_2.c(columnCompoundKeyHash, composerImpl, columnCompoundKeyHash, block3)
        }
        t1_2.a(composerImpl, block5, columnNewModifier)
        val rowScope = u0_2.a
        val type = deviceThing.type
        val iconRes = SensorUiMapper.getSensorIconRes(type)
        val painter = E1.c_2.a(iconRes, 0, composerImpl)
        val iconModifier = androidx.compose.foundation.layout.v0_2.l(modifierUsed, 20f)
        a2_2.a(painter, null, iconModifier, contentColorVal, composerImpl, 432, 0)
        // Locale.ROOT makes the uppercasing independent of the device locale, so locale-specific
        // rules such as the Turkish dotted i do not change the label.
        val text = B0.w0_2.k(SensorUiMapper.getSensorLabelRes(type), composerImpl).uppercase(Locale.ROOT)
        val typography = T6_2.b
        val labelStyle = (composerImpl.j(typography) as S6_2).j
        val modifier4 = j0_2.j(
                rowScope.b(1f, modifierUsed, false),
                8f,
                0f,
                0f,
                0f,
                14
        )
        J6_2.b(text, modifier4, contentColorVal, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 65528)
        // This T(true) closes the header group opened for columnMeasurePolicy. The next
        // divider-like call takes the content color at 0.25f.
        composerImpl.T(true)
        W0_2.a(null, F_2.b(0.25f, contentColorVal), 0.0f, 0.0f, composerImpl, 0, 13)
        // Body: name and description, with the current value on the side.
        val modifier5 = j0_2.j(modifierUsed, 0f, 8f, 0f, 8f, 5)
        val columnMeasurePolicy2 = q0_2.a(columnHorizontalArrangement, alignment, composerImpl, 48)
        val compoundKeyHash2 = composerImpl.P
        val localCompositionLocalMap2 = composerImpl.P()
        val newModifier2 = androidx.compose.ui.c_2.c(composerImpl, modifier5)
        composerImpl.C()
        if (composerImpl.O) {
            composerImpl.r(constructor)
        } else {
            composerImpl.n()
        }
        t1_2.a(composerImpl, block2, columnMeasurePolicy2)
        t1_2.a(composerImpl, block, localCompositionLocalMap2)
        if (composerImpl.O || composerImpl.w() != compoundKeyHash2) {
            com.google.android.material.internal.h_2.c(compoundKeyHash2, composerImpl, compoundKeyHash2, block3)
        }
        t1_2.a(composerImpl, block5, newModifier2)
        val modifier6 = rowScope.b(1f, modifierUsed, true)
        val arrangement2 = b_2.i(4f)
        val rowMeasurePolicy2 = o_2.a(arrangement2, companion, composerImpl, 6)
        val compoundKeyHash3 = composerImpl.P
        val localCompositionLocalMap3 = composerImpl.P()
        val newModifier3 = androidx.compose.ui.c_2.c(composerImpl, modifier6)
        composerImpl.C()
        if (composerImpl.O) {
            composerImpl.r(constructor)
        } else {
            composerImpl.n()
        }
        t1_2.a(composerImpl, block2, rowMeasurePolicy2)
        t1_2.a(composerImpl, block, localCompositionLocalMap3)
        if (composerImpl.O || composerImpl.w() != compoundKeyHash3) {
            com.google.android.material.internal.h_2.c(compoundKeyHash3, composerImpl, compoundKeyHash3, block3)
        }
        t1_2.a(composerImpl, block5, newModifier3)
        val nameStyle = (composerImpl.j(typography) as S6_2).i
        val nameFontSize = C9.f_2.d(18)
        val nameFontWeight = N1.o_2.f
        // The name uses the nameStyle typography with an explicit size of 18 and weight N1.o_2.f.
        // The description below uses style j with no overrides.
        J6_2.b(deviceThing.name, null, contentColorVal, nameFontSize, nameFontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 199680, 0, 65490)
        val descriptionStyle = (composerImpl.j(typography) as S6_2).j
        J6_2.b(deviceThing.description, null, contentColorVal, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 65530)
        // This closes the group opened for rowMeasurePolicy2, so the value group that follows sits
        // beside the name and description inside the body column.
        composerImpl.T(true)
        val end = a1.d_2.a_2.o
        val horizontalArrangement2 = b_2.e
        val boxMeasurePolicy = o_2.a(horizontalArrangement2, end, composerImpl, 54)
        val compoundKeyHash4 = composerImpl.P
        val localCompositionLocalMap4 = composerImpl.P()
        val newModifier4 = androidx.compose.ui.c_2.c(composerImpl, modifierUsed)
        composerImpl.C()
        if (composerImpl.O) {
            composerImpl.r(constructor)
        } else {
            composerImpl.n()
        }
        t1_2.a(composerImpl, block2, boxMeasurePolicy)
        t1_2.a(composerImpl, block, localCompositionLocalMap4)
        if (composerImpl.O || composerImpl.w() != compoundKeyHash4) {
            com.google.android.material.internal.h_2.c(compoundKeyHash4, composerImpl, compoundKeyHash4, block3)
        }
        t1_2.a(composerImpl, block5, newModifier4)
        composerImpl.L(-1242877587)
        // The value column exists only when a primary value was computed, so readings for which
        // getPrimaryValue returns null show no number and no trend icon.
        if (primaryValue != null) {
            val columnMeasurePolicy3 = q0_2.a(columnHorizontalArrangement, alignment, composerImpl, 48)
            val compoundKeyHash5 = composerImpl.P
            val localCompositionLocalMap5 = composerImpl.P()
            val newModifier5 = androidx.compose.ui.c_2.c(composerImpl, modifierUsed)
            composerImpl.C()
            if (composerImpl.O) {
                composerImpl.r(constructor)
            } else {
                composerImpl.n()
            }
            t1_2.a(composerImpl, block2, columnMeasurePolicy3)
            t1_2.a(composerImpl, block, localCompositionLocalMap5)
            if (composerImpl.O || composerImpl.w() != compoundKeyHash5) {
                com.google.android.material.internal.h_2.c(compoundKeyHash5, composerImpl, compoundKeyHash5, block3)
            }
            t1_2.a(composerImpl, block5, newModifier5)
            composerImpl.L(-121784963)
            // The trend icon is drawn only when SensorUiMapper returned an icon resource, at size
            // 24 with 4 of padding, in the content color.
            if (trendIcon != null) {
                val iconModifier2 = j0_2.j(
                        androidx.compose.foundation.layout.v0_2.l(modifierUsed, 24f),
                        0f,
                        0.0f,
                        4f,
                        0.0f,
                        11
                )
                a2_2.a(E1.c_2.a(trendIcon, 0, composerImpl), null, iconModifier2, contentColorVal, composerImpl, 432, 0)
            }
            composerImpl.T(false)
            // The displayed value is formatted with formatMin even though it is the current value,
            // and the unit suffix is then concatenated onto it.
            val formattedValue = SensorUiMapper.formatMin(reading, primaryValue)
            val valueUnitSuffix = SensorUiMapper.getUnitSuffix(reading)
            val valueText = DateTypeHasher.concat(formattedValue, valueUnitSuffix)
            val valueStyle = (composerImpl.j(typography) as S6_2).f
            val valueFontSize = C9.f_2.d(20)
            val modifier7 = rowScope.b(1f, modifierUsed, false)
            J6_2.b(valueText, modifier7, contentColorVal, valueFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    valueStyle, composerImpl, 3072, 0, 65520)
            // This T(true) sits inside the if, so it closes the optional value column only when
            // that column was opened.
            composerImpl.T(true)
        }
        composerImpl.T(false)
        composerImpl.L(-1242843324)
        // This line shows whichever text the reading produced: the noise min/max, the air-quality
        // level, or the range text. Nothing is drawn when that text is null.
        if (localMinMaxText != null) {
            J6_2.b(localMinMaxText, null, contentColorVal, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.j(typography) as S6_2).j, composerImpl, 0, 0, 65530)
        }
        composerImpl.T(false)
        // These three T(true) calls close, innermost first, the groups opened for
        // boxMeasurePolicy, columnMeasurePolicy2 and rowMeasurePolicy. Dropping one would leave
        // the outer groups unbalanced.
        composerImpl.T(true)
        composerImpl.T(true)
        composerImpl.T(true)
    } else {
        // The skip path draws nothing and keeps the caller's modifier, so the re-call below passes
        // that modifier back.
        composerImpl.D()
        modifierUsed = modifier
    }
    // Lets the recompose scope call this item again.
    val end2 = composerImpl.V()
    if (end2 != null) {
        // The stored lambda captures the original changed value, not dirty, along with the same
        // thing, click handler and modifier. This lets the item be called again with identical
        // arguments.
        end2.d = ThingsListDispatchLambda(deviceThing, onClick, modifierUsed, changed, 0)
    }
}
