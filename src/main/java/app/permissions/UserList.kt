/*
 * Provides two composables written directly against Composer. UserSection puts
 * AdminUserListContent inside an AdminItemDetailCard titled from a string resource. UserCard draws
 * one chip with fully rounded corners and UserRemoveCardContent as its content. Each function
 * opens a restart group, skips when its change flags and the composer allow, and registers a scope
 * that calls itself again with bit 0 set.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.permissions

import G0.M3_2
import G0.N3_2
import G0.X4_2
import G0.w0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.admin.AdminItemDetailCard
import net.cylerel.app.core.features.user.UserSummary
import G0.a

/**
 * A rounded chip showing a user with a button to remove it.
 */
fun UserCard(summary: UserSummary, onRemove: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-981583750)
    // Skipping requires 146 = 128 + 16 + 2: summary unchanged (2), onRemove unchanged (16) and the
    // 128 bit from the caller. With the caller's 384 and nothing changed, 402 and 0x93 gives 146,
    // so it skips. If summary changed, 404 gives 144 and the chip is redrawn.
    if (((changed or (if (restartComposer.changed(summary)) 4 else 2) or
                (if (restartComposer.changedInstance(onRemove)) 32 else 16)) and 0x93) == 146 &&
        restartComposer.skipping
    ) {
        restartComposer.skipToGroupEnd()
    } else {
        val chipModifier = v0_2.r(modifier, null, 3)
        // The chip's fill color is read from the theme colors, so it follows theme changes.
        val chipColor = (restartComposer.consume(w0_2.a_5) as G0.v0_2).a()
        // The theme shape is only copied: all four corners are replaced by 50% corners
        (restartComposer.consume(N3_2.a_5) as M3_2).a
        val corner = A0.c_2.a(50)
        X4_2.a(
            chipModifier,
            A0.f_2(corner, corner, corner, corner),
            chipColor,
            0L,
            null,
            0.0f,
            V0.c_2.c(-195129162, UserRemoveCardContent(summary, onRemove), restartComposer),
            restartComposer,
            1572864,
            56
        )
    }
    // Setting bit 0 makes the masked value odd, so it can never equal 146 and a restarted call
    // always runs the body.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        UserCard(summary, onRemove, modifier, nextComposer, changed or 1)
    }
}

/**
 * Admin card listing the given users, with removal per user and an edit action.
 */
fun UserSection(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    users: com.google.common.collect.q_2<UserSummary>,
    onEditUsers: () -> Unit,
    onUserRemoved: (Long) -> Unit
) {
    val restartComposer = composer.startRestartGroup(-1816463574)
    // Skipping requires 1170 = 1024 + 128 + 16 + 2, meaning users, onUserRemoved and onEditUsers
    // are all unchanged and the caller's 1024 bit is set.
    if ((((if (restartComposer.changed(users)) 4 else 2) or changed or
                (if (restartComposer.changedInstance(onUserRemoved)) 32 else 16) or
                (if (restartComposer.changedInstance(onEditUsers)) 256 else 128)) and 0x493) == 1170 &&
        restartComposer.skipping
    ) {
        restartComposer.skipToGroupEnd()
    } else {
        AdminItemDetailCard(
            modifier,
            B0.w0_2.k(2131951908, restartComposer),
            V0.c_2.c(87596868, AdminUserListContent(users, onEditUsers, onUserRemoved), restartComposer),
            restartComposer,
            390
        )
    }
    // As in UserCard, changed or 1 makes the masked value odd, so a restart never matches 1170 and
    // always rebuilds the card.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        UserSection(changed or 1, nextComposer, modifier, users, onEditUsers, onUserRemoved)
    }
}
