/*
 * Defines six V0.b_2 values as properties of one object, so each is built once on first access and
 * then shared by every caller. Each wraps a lambda that takes a composer and an Int changed flag,
 * plus an unused t0_2 row scope for the two button labels. The lambda either passes a string or
 * drawable resource into G0.J6_2.b or G0.a2_2.a, or calls composer.D() instead. The text lambdas
 * differ only in resource id, and for button labels an uppercasing step and a third argument read
 * through composer.j.
 */
package app.posts.createpost

import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.i_2
import java.util.Locale
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.h
import androidx.compose.runtime.j

/**
 * Composable lambda singletons used when creating posts
 */
object ComposableSingletons {

    /**
     * The body runs unless the two low bits of changed equal 2 and composer.h() returns true; in
     * that one case composer.D() is called instead.
     */
    val textComposable: V0.b_2 = V0.b_2(
        -1055045160,
        false,
        { composer: i_2, changed: Int ->
            if ((changed and 3) != 2 || !composer.h())
                // Every optional argument is left as null, 0, 0L or false, so only the resource
                // text separates this from the other plain text lambdas.
                G0.J6_2.b(
                    B0.w0_2.k(
                        R.string.app_name,
                        composer
                    ),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            else
                composer.D()
        }
    )

    val iconComposable: V0.b_2 = V0.b_2(
        -4426502,
        false,
        { composer: i_2, changed: Int ->
            if ((changed and 3) != 2 || !composer.h())
                // Passes R.drawable.ic_x_colored through E1.c_2.a, and as fourth argument the same
                // composer.j(G0.w0_2.a_5) value the button labels use.
                G0.a2_2.a(
                    E1.c_2.a(
                        R.drawable.ic_x_colored,
                        0, composer
                    ),
                    null,
                    null,
                    (composer.j(G0.w0_2.a_5) as G0.v0_2).g(),
                    composer,
                    48,
                    4
                )
            else
                composer.D()
        }
    )

    /**
     * The row scope is never read; the guard here masks changed with 17 and compares to 16, unlike
     * the two-parameter lambdas.
     */
    val cancelButtonComposable: V0.b_2 = V0.b_2(
        2115310714,
        false,
        { rowScope: t0_2, composer: i_2, changed: Int ->
            if ((changed and 17) != 16 || !composer.h()) {
                // Locale.ROOT makes the uppercasing independent of the device language, so a label
                // like "cancel" becomes "CANCEL" everywhere.
                val label = B0.w0_2.k(
                    R.string.cancel,
                    composer
                ).uppercase(Locale.ROOT)
                G0.J6_2.b(
                    label,
                    null, (composer.j(G0.w0_2.a_5) as G0.v0_2).g(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null,
                    composer, 0, 0, 131066
                )
            } else {
                composer.D()
            }
        }
    )

    /**
     * Same shape as cancelButtonComposable; only the resource, R.string.post, differs.
     */
    val submitButtonComposable: V0.b_2 = V0.b_2(
        -20572488,
        false,
        { rowScope: t0_2, composer: i_2, changed: Int ->
            if ((changed and 17) != 16 || !composer.h()) {
                val label = B0.w0_2.k(
                    R.string.post,
                    composer
                ).uppercase(Locale.ROOT)
                G0.J6_2.b(
                    label,
                    null, (composer.j(G0.w0_2.a_5) as G0.v0_2).g(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null,
                    composer, 0, 0, 131066
                )
            } else {
                composer.D()
            }
        }
    )

    val infoTextComposable: V0.b_2 = V0.b_2(
        1466613428,
        false,
        { composer: i_2, changed: Int ->
            if ((changed and 3) != 2 || !composer.h())
                G0.J6_2.b(
                    B0.w0_2.k(
                        R.string.deleted_users_message,
                        composer
                    ),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            else
                composer.D()
        }
    )

    val helperTextComposable: V0.b_2 = V0.b_2(
        -1748811821,
        false,
        { composer: i_2, changed: Int ->
            if ((changed and 3) != 2 || !composer.h())
                G0.J6_2.b(
                    B0.w0_2.k(
                        R.string.create_post_helper_text,
                        composer
                    ),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            else
                composer.D()
        }
    )

}
