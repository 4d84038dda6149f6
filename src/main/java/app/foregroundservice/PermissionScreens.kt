/*
 * Defines composable lambdas for a location permission screen: uppercase grant-button labels,
 * three sample sensor cards and two lines of permission text. Every lambda takes a Composer and an
 * Int of change flags. It runs its body only when a masked flag check or composer.h() allows it,
 * and calls composer.D() otherwise. The sensor cards build a column layout node by hand in a fixed
 * order. They compute the measure policy, key hash, local map and modifier, check composer.i(),
 * call composer.C(), create or reuse the node, apply its properties, emit three texts, then call
 * composer.q(). Styling comes from values read through composer.j.
 */
package app.foregroundservice

import app.compose.internal.ComposableLambda
import app.containerselector.ui.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import alignment.AlignmentValues
import graphics.ColorAlpha
import material.ComposeErrors
import material.ContentColorLocals
import material.ContentColorValue
import material.TextComposable
import material.ThemeTypography
import material.ThemeTypographyKey
import node.LayoutNodes
import resources.StringResources
import text.ColorHolder
import textstyle.TextAlignment
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.G
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w

/**
 * Composable content used by the location permission screen.
 */
object PermissionScreens {

    /**
     * Label for a row-scoped button; the RowScope receiver is unused. The body runs when (changed
     * and 17) differs from 16 or when composer.h() is false. With changed = 16, 16 and 17 = 16, so
     * composer.h() decides; with changed = 17 the result is 17 and the body always runs. The
     * literal is uppercased on each run and renders "GRANT PERMISSIONS"; Kotlin's uppercase() uses
     * locale-invariant rules.
     */
    val grantPermissionsButton = ComposableLambda(
        63570298,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        when {
            (changed and 17) != 16 || !composer.h() ->
                TextComposable.b(
                    "Grant permissions".uppercase(), // text
                    j0_2.f(Modifier, 4f), // modifier
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    TextAlignment(3), // text alignment
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    48,
                    0,
                    130556
                )

            else -> composer.D()
        }

        // Both branches fall through to this explicit Unit, so the lambda returns the same value
        // whether it emitted text or called composer.D().
        Unit
    }

    /**
     * Sample sensor item for basement location.
     */
    val basementSensorItem = ComposableLambda(
        1423104324,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.h()) {
            // This check masks with 3 instead of 17. With changed = 2, composer.h() decides; with
            // changed = 0 or 1 the card always renders. The modifier is built here and
            // materialized below, before the node exists.
            val selfModifier = j0_2.f(Modifier, 8f)
            // Column node: measure policy, locals, key hash and modifier are set on a new layout node.
            val measurePolicy = o_2.a(b_2.c, AlignmentValues.Companion.columnAlignment, composer, 0)
            // Captured before composer.C() runs. The same value is compared with composer.w() and
            // passed to the setter below.
            val compositeKeyHash = composer.G()
            val currentLocalMap = composer.l()
            val materializedModifier = c_2.c(composer, selfModifier)
            val constructor = LayoutNodes.Companion.nodeFactory
            // The node steps below need composer.i() to be non-null. The explicit throw stops
            // execution even if ComposeErrors.invalidApplier() returns normally.
            if (composer.i() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            // composer.e() picks the branch: true builds a node from nodeFactory through r, false
            // calls n instead. The property setters below run in both cases.
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            // Measure policy and local map are applied through t1_2.a on every run, before the key
            // hash, in the same order for fresh and reused nodes.
            t1_2.a(composer, LayoutNodes.Companion.setMeasurePolicy, measurePolicy)
            t1_2.a(composer, LayoutNodes.Companion.setLocalMap, currentLocalMap)
            val setter = LayoutNodes.Companion.setCompositeKeyHash
            // The key-hash setter is skipped only when composer.e() is false and composer.w()
            // already equals the captured hash. For example, a stored 42 against a captured 42 is
            // left alone, while a stored 41 against 42 calls applyCompositeKeyHash.
            if (composer.e() || composer.w() != compositeKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter)
            }
            t1_2.a(composer, LayoutNodes.Companion.setModifier, materializedModifier)
            val typographyKey = ThemeTypographyKey.localTypography
            // The cast throws ClassCastException if the value provided for the typography key is
            // not a ThemeTypography.
            val headingStyle = (composer.j(typographyKey) as ThemeTypography).headingStyle
            // The heading and the status line both pass this value. The coordinates line passes
            // null in that argument instead.
            val emphasis = ColorHolder.emphasis
            TextComposable.b(
                "Basement B3-F security sensor", null, 0L, 0L, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                headingStyle, composer, 196614, 0, 65502
            )
            // The Double literals are interpolated with Kotlin's default formatting, so the text
            // reads "Latitude: 51.5074 Longitude: -0.1278"; the minus sign comes from the literal
            // itself.
            TextComposable.b(
                "Latitude: ${51.5074} Longitude: ${-0.1278}", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, (composer.j(typographyKey) as ThemeTypography).bodyStyle, composer, 6, 0, 65534
            )
            // Looked up again instead of reusing the style read for the coordinates line, so each
            // read returns what the typography key provides at that point.
            val bodyStyle = (composer.j(typographyKey) as ThemeTypography).bodyStyle
            // The status color is the local content color passed with 0.9f to
            // ColorAlpha.withAlpha. It is read on each run, so it follows the surrounding
            // LocalContentColor.
            TextComposable.b(
                "Not scanned, out of range",
                null,
                ColorAlpha.withAlpha(
                    0.9f,
                    (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).contentColor()
                ),
                0L, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 196614, 0, 65498
            )
            // Pairs with the composer.C() call above. The three text calls between them are
            // emitted in this order, heading first.
            composer.q()
        } else {
            composer.D()
        }
        Unit
    }

    /**
     * Sample sensor item for reception area location.
     */
    val receptionSensorItem = ComposableLambda(
        980343995,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.h()) {
            // Same node-building sequence as basementSensorItem; only the heading and the
            // coordinates differ. A change to one card's steps has to be repeated in the other
            // two.
            val selfModifier = j0_2.f(Modifier, 8f)
            // Column node: measure policy, locals, key hash and modifier are set on a new layout node.
            val measurePolicy = o_2.a(b_2.c, AlignmentValues.Companion.columnAlignment, composer, 0)
            val compositeKeyHash = composer.G()
            val currentLocalMap = composer.l()
            val materializedModifier = c_2.c(composer, selfModifier)
            val constructor = LayoutNodes.Companion.nodeFactory
            if (composer.i() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, LayoutNodes.Companion.setMeasurePolicy, measurePolicy)
            t1_2.a(composer, LayoutNodes.Companion.setLocalMap, currentLocalMap)
            val setter = LayoutNodes.Companion.setCompositeKeyHash
            if (composer.e() || composer.w() != compositeKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter)
            }
            t1_2.a(composer, LayoutNodes.Companion.setModifier, materializedModifier)
            val typographyKey = ThemeTypographyKey.localTypography
            val headingStyle = (composer.j(typographyKey) as ThemeTypography).headingStyle
            val emphasis = ColorHolder.emphasis
            TextComposable.b(
                "Reception area security sensor", null, 0L, 0L, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                headingStyle, composer, 196614, 0, 65502
            )
            // Renders "Latitude: 51.8912 Longitude: -0.3456".
            TextComposable.b(
                "Latitude: ${51.8912} Longitude: ${-0.3456}", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, (composer.j(typographyKey) as ThemeTypography).bodyStyle, composer, 6, 0, 65534
            )
            val bodyStyle = (composer.j(typographyKey) as ThemeTypography).bodyStyle
            TextComposable.b(
                "Not scanned, out of range",
                null,
                ColorAlpha.withAlpha(
                    0.9f,
                    (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).contentColor()
                ),
                0L, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 196614, 0, 65498
            )
            composer.q()
        } else {
            composer.D()
        }
        Unit
    }

    /**
     * Sample sensor item for first floor location.
     */
    val firstFloorSensorItem = ComposableLambda(
        1559110140,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.h()) {
            // Third copy of the card sequence, with the first-floor heading and coordinates.
            val selfModifier = j0_2.f(Modifier, 8f)
            // Column node: measure policy, locals, key hash and modifier are set on a new layout node.
            val measurePolicy = o_2.a(b_2.c, AlignmentValues.Companion.columnAlignment, composer, 0)
            val compositeKeyHash = composer.G()
            val currentLocalMap = composer.l()
            val materializedModifier = c_2.c(composer, selfModifier)
            val constructor = LayoutNodes.Companion.nodeFactory
            if (composer.i() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, LayoutNodes.Companion.setMeasurePolicy, measurePolicy)
            t1_2.a(composer, LayoutNodes.Companion.setLocalMap, currentLocalMap)
            val setter = LayoutNodes.Companion.setCompositeKeyHash
            if (composer.e() || composer.w() != compositeKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter)
            }
            t1_2.a(composer, LayoutNodes.Companion.setModifier, materializedModifier)
            val typographyKey = ThemeTypographyKey.localTypography
            val headingStyle = (composer.j(typographyKey) as ThemeTypography).headingStyle
            val emphasis = ColorHolder.emphasis
            TextComposable.b(
                "First floor perimeter security sensor", null, 0L, 0L, emphasis, null, 0L, null, 0L, 0, false, 0, 0,
                null, headingStyle, composer, 196614, 0, 65502
            )
            // Renders "Latitude: 51.6398 Longitude: -0.2356".
            TextComposable.b(
                "Latitude: ${51.6398} Longitude: ${-0.2356}", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, (composer.j(typographyKey) as ThemeTypography).bodyStyle, composer, 6, 0, 65534
            )
            val bodyStyle = (composer.j(typographyKey) as ThemeTypography).bodyStyle
            TextComposable.b(
                "Not scanned, out of range",
                null,
                ColorAlpha.withAlpha(
                    0.9f,
                    (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).contentColor()
                ),
                0L, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                bodyStyle, composer, 196614, 0, 65498
            )
            composer.q()
        } else {
            composer.D()
        }
        Unit
    }

    /**
     * Unlike grantPermissionsButton, the literal is already uppercase, no modifier or alignment is
     * passed, and the color comes from actionColor() of the local content color.
     */
    val grantButton = ComposableLambda(
        -2123066012,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        when {
            (changed and 17) != 16 || !composer.h() ->
                TextComposable.b(
                    "GRANT",
                    null,
                    (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).actionColor(),
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131066
                )

            else -> composer.D()
        }
        Unit
    }

    /**
     * Same arguments as grantButton, but the text comes from a string resource looked up through
     * the composer. It is uppercased on each run, so any translation also shows in capitals.
     */
    val localizedGrantButton = ComposableLambda(
        -23327582,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        when {
            (changed and 17) != 16 || !composer.h() ->
                TextComposable.b(
                    StringResources.getString(2131951657, composer).uppercase(),
                    null,
                    (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).actionColor(),
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131066
                )

            else -> composer.D()
        }
        Unit
    }

    /**
     * Plain text with every styling argument left at its default. It uses the same mask-3 check as
     * the sensor cards.
     */
    val backgroundLocationText = ComposableLambda(
        -872882530,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.h()) {
            TextComposable.b(
                "Background location permission required",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.D()
        }
        Unit
    }

    /**
     * The disclosure wording is a literal rather than a resource, so unlike localizedGrantButton
     * it does not change with the app's language.
     */
    val locationDisclosureText = ComposableLambda(
        176986685,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.h()) {
            TextComposable.b(
                "Fieldwise collects location data to enable accurate monitoring of your activities while you complete tasks and respond to incidents even when the app is not in use.",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.D()
        }
        Unit
    }

}
