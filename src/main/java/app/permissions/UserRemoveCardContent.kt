/*
 * Builds a row layout node by hand. It first computes a measure policy, then creates or reuses the
 * node and writes the measure policy, composition locals, key hash and modifier into it. Inside
 * the node it emits a person icon, the user's display name given weight 1.0 so it takes the space
 * left over, and a remove icon button. Only that button reaches onRemove. endNode closes the node
 * opened by startReusableNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.permissions

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.Z1_2
import G0.a2_2
import G0.m0_2
import G0.v0_2
import G0.w0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.containerselector.ui.ComposeHelpers
import app.content.firestore.userDisplayName
import app.tabroot.LayoutWeightHelper
import net.cylerel.app.core.features.user.UserSummary
import G0.c
import G0.j
import androidx.compose.runtime.F
import androidx.compose.runtime.L

/**
 * Row content of a user chip: person icon, the user's name and a remove button.
 */
class UserRemoveCardContent(
    val user: UserSummary,
    val onRemove: () -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only a flag value of exactly 2 may skip; a call with bit 0 set, as from a restart,
        // always rebuilds the row.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = a1.d_2.a_2.k
            val rowModifier = j0_2.h(Modifier, 4f, 0.0f, 2)
            val measurePolicy = q0_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
            val nodeFactory = y1.e_2.a_2.b_4
            if (composer.applier == null) {
                m0_2.e()
            }
            // A new node is created only while inserting; otherwise the existing one is reused.
            // The property writes that follow apply to whichever node is current here.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setKeyHash = y1.e_2.a_2.g
            // Only refresh the node's key hash when it is new or has changed
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // The modifier is written after the measure policy, locals and key hash, and the
            // children below become this node's content.
            t1_2.a(composer, y1.e_2.a_2.d_4, materializedModifier)

            // The person icon is tinted from the theme colors. It has no content description, so
            // it is decorative.
            val painter = E1.c_2.a(R.drawable.ic_person, 0, composer)
            val iconTint = (composer.consume(w0_2.a_5) as v0_2).c()
            val startPadding = 8f
            // The same 8-unit start spacing separates icon from name, and the same value pads the
            // remove button.
            val iconModifier = j0_2.j(Modifier, startPadding, 0.0f, 0.0f, 0.0f, 14)
            val iconSize = 20f
            a2_2.a(
                painter,
                null,
                androidx.compose.foundation.layout.v0_2.l(iconModifier, iconSize),
                iconTint,
                composer,
                432,
                0
            )

            // The name comes from userDisplayName, which uses the current Android context.
            val name = userDisplayName(composer.consume(LocalContext), user, false)
            val textStyle = (composer.consume(T6_2.b) as S6_2).j
            val textModifier = j0_2.j(Modifier, startPadding, 0.0f, 0.0f, 0.0f, 14)
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            J6_2.b(
                name, LayoutWeightHelper.weight(1.0f, textModifier, false), 0L, 0L, null, null, 0L, null, 0L, 2,
                false, 1, 0, null, textStyle, composer, 0, 3120, 55292
            )

            // The remove button is padded by 8 on its sides and sized 20, the same as the icon, so
            // both ends of the chip line up.
            val removeModifier = androidx.compose.foundation.layout.v0_2.l(j0_2.f(Modifier, startPadding), iconSize)
            composer.L(668495719)
            val onRemove = this.onRemove
            // The click lambda is rebuilt only when onRemove changes, keeping the button's handler
            // stable across recompositions.
            val removeChanged = composer.changed(onRemove)
            var removeClick = composer.rememberedValue()
            if (removeChanged || removeClick == Composer.Empty) {
                removeClick = { onRemove() }
                composer.updateRememberedValue(removeClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onRemoveClick = removeClick as () -> Unit
            composer.F()
            Z1_2.a(onRemoveClick, removeModifier, false, ComposableSingletons.removeIconContent, composer, 24624, 12)
            // This must pair with startReusableNode above; without it, the following emissions
            // would nest inside this row.
            composer.endNode()
        }
    }
}
