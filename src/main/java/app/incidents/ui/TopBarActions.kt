/*
 * Supplies the Compose lambdas of a top app bar text action. TopBarActions keeps a ClickCallback
 * around onClick across calls and passes it, enabled and a label lambda built from TextButtonLabel
 * to j0_2.c. TextButtonLabel passes the upper-cased string resource and a colour chosen by enabled
 * to J6_2.b. In both classes the variant only changes the integer keys handed to the composer and
 * to V0.c_2.c; the steps are otherwise the same.
 */
package app.incidents.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import G0.J6_2
import G0.j0_2
import java.util.Locale
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.a

/**
 * Top app bar action: a text button calling [onClick], enabled by [enabled].
 * [variant] selects the composition keys of the call site.
 */
internal class TopBarActions(
    val variant: Int,
    val onClick: () -> Unit,
    val enabled: Boolean
) : (RowScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, num: Int) {
        when (variant) {
            0 -> {
                // The body runs unless num masked with 17 equals 16 and composer.h() returns true:
                // num 17 gives 17 and always runs it, while num 16 gives 16 and defers to
                // composer.h().
                if ((num and 17) != 16 || !composer.h()) {
                    composer.L(109769919)
                    val changed = composer.K(onClick)
                    var remembered = composer.w()
                    // The value read from composer.w() is reused unless composer.K(onClick)
                    // returns true or that value equals Composer.Companion.a; only then is a new
                    // ClickCallback built and handed to composer.p.
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = ClickCallback(0, onClick)
                        composer.p(remembered)
                    }
                    val callback = remembered as () -> Unit
                    // Runs on both paths of the branch above, after composer.L.
                    composer.F()
                    // The label lambda gets the same variant and enabled flag, so text colour and
                    // button enabled state agree.
                    j0_2.c(callback, null, this.enabled, null, null, null, null, V0.c_2.c(-1016398320, TextButtonLabel(0, this.enabled), composer), composer, 805306368, 506)
                } else {
                    composer.D()
                }
            }
            else -> {
                // Same steps as variant 0, with other keys and ClickCallback(1, onClick).
                if ((num and 17) != 16 || !composer.h()) {
                    composer.L(-1628305005)
                    val changed = composer.K(onClick)
                    var remembered = composer.w()
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = ClickCallback(1, onClick)
                        composer.p(remembered)
                    }
                    val callback = remembered as () -> Unit
                    composer.F()
                    j0_2.c(callback, null, this.enabled, null, null, null, null, V0.c_2.c(1277616937, TextButtonLabel(1, this.enabled), composer), composer, 805306368, 506)
                } else {
                    composer.D()
                }
            }
        }
    }
}

/**
 * Upper-cased label of the top app bar text button, coloured by [enabled].
 * [variant] selects the composition keys of the call site.
 */
internal class TextButtonLabel(
    val variant: Int,
    val enabled: Boolean
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, num: Int) {
        when (variant) {
            0 -> {
                if ((num and 17) == 16 && composer.h()) {
                    composer.D()
                } else {
                    val text = B0.w0_2.k(2131951645, composer).uppercase(Locale.ROOT)
                    val color: Long
                    // Enabled uses g() of the value read from composer.j; disabled passes that
                    // value through ThemeColors.disabledContentColor.
                    if (enabled) {
                        composer.L(-1633341870)
                        color = (composer.j(G0.w0_2.a_5) as G0.v0_2).g()
                        composer.F()
                    } else {
                        composer.L(-1633236532)
                        color = ThemeColors.disabledContentColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                        composer.F()
                    }
                    J6_2.b(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                }
            }
            else -> {
                if ((num and 17) == 16 && composer.h()) {
                    composer.D()
                } else {
                    val text = B0.w0_2.k(2131951645, composer).uppercase(Locale.ROOT)
                    val color: Long
                    if (enabled) {
                        composer.L(1975030270)
                        color = (composer.j(G0.w0_2.a_5) as G0.v0_2).g()
                        composer.F()
                    } else {
                        composer.L(1975135608)
                        color = ThemeColors.disabledContentColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                        composer.F()
                    }
                    J6_2.b(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                }
            }
        }
    }
}
