/*
 * Renders the body of the admin user card inside a column scope. When the user list is empty it
 * shows a hint text. Otherwise it shows a padded flow layout whose content is
 * UserChipsFlowContent, built with the same users and removal callback. In both cases a full-width
 * edit button follows. That button's click lambda is kept in the composition and rebuilt only when
 * onEditUsers changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.permissions

import B0.w0_2
import G0.J6_2
import G0.M3_2
import G0.N3_2
import G0.S6_2
import G0.T6_2
import androidx.compose.foundation.layout.H_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ShapeHelpers
import net.cylerel.app.core.features.user.UserSummary
import G0.f
import G0.j
import androidx.compose.runtime.F
import androidx.compose.runtime.L

/**
 * Card body listing the users as chips (or an empty hint) followed by an edit button.
 */
class AdminUserListContent(
    val users: com.google.common.collect.q_2<UserSummary>,
    val onEditUsers: () -> Unit,
    val onUserRemoved: (Long) -> Unit
) : Function3<androidx.compose.foundation.layout.r_2, Composer, Int, Unit> {

    override fun invoke(
        columnScope: androidx.compose.foundation.layout.r_2,
        composer: Composer,
        changed: Int
    ) {
        // Skipping needs the masked flags to equal exactly 16 and the composer to allow it. For
        // example, changed = 0x10 gives 16 and may skip, while changed = 0x11 gives 17 and always
        // re-runs the body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val users = this.users
            // The list is read once, and this test alone picks between the hint and the chips; the
            // edit button below is emitted in both cases.
            if (users.isEmpty()) {
                composer.L(-1303696722)
                val text = w0_2.k(R.string.no_users_added, composer)
                val textStyle = (composer.consume(T6_2.b) as S6_2).j
                J6_2.b(
                    text,
                    v0_2.b(j0_2.j(Modifier, 0.0f, 16f, 0.0f, 8f, 5), 1.0f),
                    (composer.consume(G0.w0_2.a_5) as G0.v0_2).f(),
                    0L, null, null, 0L, U1.h_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65016
                )
                composer.F()
            } else {
                composer.L(-1303272053)
                val fullWidth = v0_2.b(Modifier, 1.0f)
                val padding = 16f
                // The chip layout's content lambda captures users and onUserRemoved, so each
                // chip's removal reports through this card's callback.
                H_2.a(
                    j0_2.i(fullWidth, padding, padding, padding, 0f),
                    null,
                    null,
                    null,
                    0,
                    0,
                    V0.c_2.c(2124220429, UserChipsFlowContent(users, onUserRemoved), composer),
                    composer,
                    1572864,
                    62
                )
                composer.F()
            }

            composer.L(1066355939)
            val onEditUsers = this.onEditUsers
            val editChanged = composer.changed(onEditUsers)
            // A lambda is stored on the first composition (when no value has been stored yet) or
            // when the callback changes; otherwise the stored one is reused, so the button gets
            // the same instance across recompositions.
            var editClickState = composer.rememberedValue()
            if (editChanged || editClickState == Composer.Empty) {
                editClickState = { onEditUsers() }
                composer.updateRememberedValue(editClickState)
            }
            @Suppress("UNCHECKED_CAST")
            val editClick = editClickState as () -> Unit
            composer.F()

            // The edit button spans the full width and takes its shape from the theme shapes
            // through ShapeHelpers. Its label comes from a shared singleton content.
            G0.j0_2.a(
                editClick,
                j0_2.f(v0_2.b(Modifier, 1.0f), 16f),
                false,
                null,
                ShapeHelpers.buttonShape(composer.consume(N3_2.a_5) as M3_2),
                null,
                null,
                null,
                ComposableSingletons.editUsersButtonContent,
                composer,
                805306416,
                476
            )
        }
    }
}
