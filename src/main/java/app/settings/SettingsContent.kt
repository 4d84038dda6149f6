/*
 * Lays out a settings screen as one column inside the padding given to invoke. The column holds
 * two switch rows, then theme, language and buttons sections, and a privacy button only when
 * uiState.privacyVisible is true. Each container is opened by the same sequence of composer calls.
 * It then gets its policy, locals, hash and modifier in that order, and is closed by composer.q()
 * after its children. Opens and closes must stay balanced when content is moved.
 */
package app.settings

import B0.w0_2
import G0.D5_2
import G0.J6_2
import G0.W0_2
import G0.h2_2
import G0.m0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t1_2
import com.google.android.gms.measurement.internal.F_2
import net.cylerel.app.core.Theme
import G0.f
import G0.g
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
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.ui.a_2

/**
 * The four click callbacks become row or button lambdas, and onThemeSelected and onLicenses are
 * handed to themePicker. uiState supplies both switch values, the theme selection and the privacy
 * flag.
 */
class SettingsContent(
    val onRestoreDefaults: () -> Unit,
    val onClearCache: () -> Unit,
    val uiState: SettingsUiState,
    val onSignOut: () -> Unit,
    val onPrivacy: () -> Unit,
    val onThemeSelected: (Theme?) -> Unit,
    val onLicenses: () -> Unit,
    val onFeedback: () -> Unit
) : Function3<l0_2, i_2, Int, Unit> {
    override fun invoke(paddingValues: l0_2, composer: i_2, flags: Int) {
        // Bits 2 and 4 are filled in only when neither is set in flags: 4 if
        // composer.K(paddingValues) is true, else 2. For example, flags 16 becomes 18 when K is
        // false, which can pass the skip test below. It becomes 20 when K is true, and 20 and 19
        // is 16, not 18, so the body runs.
        val changedFlags = if ((flags and 6) == 0) flags or (if (composer.K(paddingValues)) 4 else 2) else flags
        // The body is skipped only when the masked value is exactly 18 and composer.h() is also
        // true.
        if ((changedFlags and 19) == 18 && composer.h()) {
            composer.D()
        } else {
            // modifier is the base for both rows, all three sections and both buttons.
            // paddedModifier is used only by the outer column.
            val modifier = androidx.compose.ui.d_2.a_2.a
            val paddedModifier = j0_2.h(j0_2.e(v0_2.c, paddingValues), 16f, 0.0f, 2)
            val columnArrangement = androidx.compose.foundation.layout.b_2.h(20f)
            val start = a1.d_2.a_2.m
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(columnArrangement, start, composer, 6)
            // hash and locals are read before the node is opened and written to it afterwards
            // through setHash and setLocals. Every container below repeats this read-then-write
            // pattern with its own copies.
            val hash = composer.G()
            val locals = composer.l()
            val columnModifier = androidx.compose.ui.c_2.c(composer, paddedModifier)
            val constructor = y1.e_2.a_2.b_4
            // Emits the outer column layout node
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            val setMeasurePolicy = y1.e_2.a_2.f
            t1_2.a(composer, setMeasurePolicy, columnPolicy)
            val setLocals = y1.e_2.a_2.e_4
            t1_2.a(composer, setLocals, locals)
            val setHash = y1.e_2.a_2.g
            // composer.e() also picks composer.r(constructor) over composer.n() above. So a node
            // on the r branch always gets setHash written, while a node on the n branch skips it
            // when composer.w() still equals hash.
            if (composer.e() || composer.w() != hash) {
                Nc.i_2.b(hash, composer, hash, setHash)
            }
            val setModifier = y1.e_2.a_2.d_4
            t1_2.a(composer, setModifier, columnModifier)

            // First toggle row
            val modifierB = v0_2.b(modifier, 1f)
            // Each cached lambda is read between composer.L with its own numeric key and a
            // matching composer.F. These pairs must stay matched, including around the conditional
            // privacy block further down.
            composer.L(1970683144)
            val restoreDefaults = onRestoreDefaults
            val restoreChanged = composer.K(restoreDefaults)
            var objW = composer.w()
            val empty = i_2.a_2.a
            // A new lambda calling restoreDefaults is built and given to composer.p only when
            // restoreChanged is true or composer.w() returned the empty marker. Otherwise the
            // stored object is cast and reused, so the row keeps one lambda instance while
            // onRestoreDefaults is unchanged.
            if (restoreChanged || objW === empty) {
                objW = { restoreDefaults() }
                composer.p(objW)
            }
            val onRestoreClick = objW as () -> Unit
            composer.F()
            // The row's lambda reaches the layout only through this modifier; the switch call
            // below gets no callback from this class.
            val modifierC2 = androidx.compose.foundation.b_2.c(7, modifierB, onRestoreClick, null, false)
            val horizontal = androidx.compose.foundation.layout.b_2.g
            val vertical = a1.d_2.a_2.k
            val rowPolicy = q0_2.a(horizontal, vertical, composer, 54)
            val rowHash = composer.G()
            val rowLocals = composer.l()
            val rowModifier = androidx.compose.ui.c_2.c(composer, modifierC2)
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, setMeasurePolicy, rowPolicy)
            t1_2.a(composer, setLocals, rowLocals)
            if (composer.e() || composer.w() != rowHash) {
                Nc.i_2.b(rowHash, composer, rowHash, setHash)
            }
            t1_2.a(composer, setModifier, rowModifier)
            val title = w0_2.k(2131952319, composer)
            val titleStyle = h2_2.f(composer).g
            val fontWeight = N1.o_2.f
            // Each of the five section titles repeats this call with the same color, fontWeight
            // and trailing constants. They differ only in text and style object, so a styling
            // change must be made at every call.
            J6_2.b(title, null, h2_2.d(composer).f(), 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498)
            val state = uiState
            // restoreChecked is read from uiState on each invoke, and nothing in this class
            // changes it.
            val restoreChecked = state.restoreDefaultsChecked
            val trackColor = qe.c_2.h(h2_2.d(composer))
            // D5_2.a gets the checked value, a null second argument, and colors built from the
            // scheme's g() color plus trackColor.
            D5_2.a(restoreChecked, null, false, Ba.b_2.c(h2_2.d(composer).g(), trackColor, composer, 1014), composer, 48)
            composer.q()

            // Second toggle row
            val aVar10 = v0_2.b(modifier, 1f)
            // The second row repeats the first with onClearCache and clearCacheChecked, under the
            // same caching rule. It reuses empty, horizontal, vertical and fontWeight from the
            // first row, but uses its own group key.
            composer.L(1970716933)
            val clearCache = onClearCache
            val clearChanged = composer.K(clearCache)
            var objW2 = composer.w()
            if (clearChanged || objW2 === empty) {
                objW2 = { clearCache() }
                composer.p(objW2)
            }
            val onClearClick = objW2 as () -> Unit
            composer.F()
            val modifierC3 = androidx.compose.foundation.b_2.c(7, aVar10, onClearClick, null, false)
            val rowPolicy2 = q0_2.a(horizontal, vertical, composer, 54)
            val rowHash2 = composer.G()
            val rowLocals2 = composer.l()
            val rowModifier2 = androidx.compose.ui.c_2.c(composer, modifierC3)
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, setMeasurePolicy, rowPolicy2)
            t1_2.a(composer, setLocals, rowLocals2)
            if (composer.e() || composer.w() != rowHash2) {
                Nc.i_2.b(rowHash2, composer, rowHash2, setHash)
            }
            t1_2.a(composer, setModifier, rowModifier2)
            val title2 = w0_2.k(2131952320, composer)
            val titleStyle2 = h2_2.f(composer).g
            J6_2.b(title2, null, h2_2.d(composer).f(), 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle2, composer, 196608, 0, 65498)
            val trackColor2 = qe.c_2.h(h2_2.d(composer))
            val switchColors2 = Ba.b_2.c(h2_2.d(composer).g(), trackColor2, composer, 1014)
            D5_2.a(state.clearCacheChecked, null, false, switchColors2, composer, 48)
            composer.q()

            // Theme section
            val fX = 8f
            // fX is shared by the theme, language and buttons sections. Each section takes the
            // plain modifier rather than the 1f row derivation.
            val sectionPolicy = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.h(fX), start, composer, 6)
            val sectionHash = composer.G()
            val sectionLocals = composer.l()
            val sectionModifier = androidx.compose.ui.c_2.c(composer, modifier)
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, setMeasurePolicy, sectionPolicy)
            t1_2.a(composer, setLocals, sectionLocals)
            if (composer.e() || composer.w() != sectionHash) {
                Nc.i_2.b(sectionHash, composer, sectionHash, setHash)
            }
            t1_2.a(composer, setModifier, sectionModifier)
            val title3 = w0_2.k(2131952309, composer)
            val titleStyle3 = h2_2.f(composer).g
            J6_2.b(title3, null, h2_2.d(composer).f(), 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle3, composer, 196608, 0, 65498)
            // themePicker receives state.themeSelection together with onThemeSelected and
            // onLicenses, with null and 0 as its last two arguments.
            themePicker(state.themeSelection, onThemeSelected, onLicenses, null, composer, 0)
            composer.q()

            // Language section
            val sectionPolicy2 = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.h(fX), start, composer, 6)
            val sectionHash2 = composer.G()
            val sectionLocals2 = composer.l()
            val sectionModifier2 = androidx.compose.ui.c_2.c(composer, modifier)
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, setMeasurePolicy, sectionPolicy2)
            t1_2.a(composer, setLocals, sectionLocals2)
            if (composer.e() || composer.w() != sectionHash2) {
                Nc.i_2.b(sectionHash2, composer, sectionHash2, setHash)
            }
            t1_2.a(composer, setModifier, sectionModifier2)
            val title4 = w0_2.k(2131952310, composer)
            val titleStyle4 = h2_2.f(composer).g
            J6_2.b(title4, null, h2_2.d(composer).f(), 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle4, composer, 196608, 0, 65498)
            languagePicker(null, composer, 0)
            composer.q()
            // The empty L/F pair and W0_2.a sit between the language and buttons sections,
            // directly in the outer column.
            composer.L(1970782712)
            composer.F()
            W0_2.a(null, 0L, 0f, 0f, composer, 0, 15)

            // Buttons section
            val sectionPolicy3 = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.h(fX), start, composer, 6)
            val sectionHash3 = composer.G()
            val sectionLocals3 = composer.l()
            val sectionModifier3 = androidx.compose.ui.c_2.c(composer, modifier)
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, setMeasurePolicy, sectionPolicy3)
            t1_2.a(composer, setLocals, sectionLocals3)
            if (composer.e() || composer.w() != sectionHash3) {
                Nc.i_2.b(sectionHash3, composer, sectionHash3, setHash)
            }
            t1_2.a(composer, setModifier, sectionModifier3)
            val title5 = w0_2.k(2131952318, composer)
            val titleStyle5 = h2_2.f(composer).g
            J6_2.b(title5, null, h2_2.d(composer).f(), 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle5, composer, 196608, 0, 65498)
            val modifierT = v0_2.t(modifier)
            val f = 1f
            // Both buttons use a 1f border colored from the scheme's g() and a shape from
            // h2_2.e(composer), each computed separately.
            val borderStrokeA = F_2.a(f, h2_2.d(composer).g())
            val buttonShape = qe.c_2.b(h2_2.e(composer))
            composer.L(-68369056)
            val feedback = onFeedback
            val feedbackChanged = composer.K(feedback)
            var objW3 = composer.w()
            if (feedbackChanged || objW3 === empty) {
                objW3 = { feedback() }
                composer.p(objW3)
            }
            val onFeedbackClick = objW3 as () -> Unit
            composer.F()
            // The feedback button's content is the fixed
            // ComposableSingletons4.feedbackButtonContent, and onFeedbackClick is its first
            // argument.
            G0.j0_2.c(onFeedbackClick, modifierT, false, buttonShape, borderStrokeA, null, null, ComposableSingletons4.feedbackButtonContent, composer, 805306416, 412)
            // Closes the buttons section, so the privacy divider and button below land in the
            // outer column, not in this section.
            composer.q()
            composer.L(1970870222)
            // When privacyVisible is false, only the surrounding L/F pair is emitted.
            if (state.privacyVisible) {
                W0_2.a(null, 0L, 0f, 0f, composer, 0, 15)
                val modifierT2 = v0_2.t(modifier)
                val borderStrokeA2 = F_2.a(f, h2_2.d(composer).g())
                val buttonShape2 = qe.c_2.b(h2_2.e(composer))
                composer.L(1970873314)
                val privacy = onPrivacy
                val privacyChanged = composer.K(privacy)
                var objW4 = composer.w()
                if (privacyChanged || objW4 === empty) {
                    objW4 = { privacy() }
                    composer.p(objW4)
                }
                val onPrivacyClick = objW4 as () -> Unit
                composer.F()
                G0.j0_2.c(onPrivacyClick, modifierT2, false, buttonShape2, borderStrokeA2, null, null, ComposableSingletons4.privacyButtonContent, composer, 805306416, 412)
            }
            // Ends the group opened before the privacyVisible check, on both branches.
            composer.F()
            // Closes the outer column opened at the top of the body.
            composer.q()
        }
    }
}
