/*
 * Emits a layout node and fills it with a user's avatar: a RestrictedUser gets a guest icon, and
 * any other user gets a text label from avatarLabel followed by an image loaded through Glide's
 * Compose integration from avatarImageUrl. The node is opened, then configured with its measure
 * policy, composition locals, key hash and modifier, then filled and closed with endNode, and that
 * order must hold. The image path comes from the user's avatar content and stays null when no
 * photo content is found.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose

import K0.W4_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.NodeUpdates
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.PhotoContent
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import users.avatarImageUrl
import users.avatarLabel
import G0.f
import net.cylerel.app.R

class UserAvatarContent(val user: UserSummaryDomainModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 3 and getting 2, e.g. changed = 6, lets a skipping composer keep the
        // earlier node untouched.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Layout node of a box that centers its content
            val measurePolicy = androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = y1.e_2.a_2.b_4
            var avatarPath: String? = null
            if (composer.applier !is Applier<*>) {
                G0.m0_2.e()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing one is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = y1.e_2.a_2.g
            // The key hash is written on first insertion or when the remembered value differs from
            // the current compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.d_4, materializedModifier)

            if (user is RestrictedUser) {
                // Each branch has its own replace group key, so switching between a restricted and
                // a normal user replaces the content instead of reusing it.
                composer.startReplaceGroup(291490929)
                val painter = E1.c_2.a(R.drawable.ic_guest_user, 0, composer)
                val tint = (composer.consume(G0.w0_2.a_5) as androidx.compose.material.Colors).f()
                G0.a2_2.a(
                    painter,
                    null,
                    androidx.compose.foundation.layout.j0_2.f(
                        androidx.compose.foundation.layout.v0_2.l(modifier, 32f),
                        6f
                    ),
                    tint,
                    composer,
                    432,
                    0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(291858837)
                G0.J6_2.b(
                    avatarLabel(user), null, (composer.consume(G0.w0_2.a_5) as androidx.compose.material.Colors).f(), 0L, androidx.compose.ui.text.font.FontWeight.W600, null, 0L,
                    U1.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130522
                )

                if (user is UserSummary) {
                    val avatar: ContentDomainModel = user.avatar
                    if (avatar is PhotoContent) {
                        // hideInSpace selects accessibleAvatar over avatar; LocalPhotoContent uses
                        // its avatar, and any other content or a non-UserSummary leaves avatarPath
                        // null for avatarImageUrl.
                        avatarPath = if (avatar.hideInSpace) {
                            avatar.accessibleAvatar
                        } else {
                            avatar.avatar
                        }
                    } else if (avatar is LocalPhotoContent) {
                        avatarPath = avatar.avatar
                    }
                }

                val avatarUrl = avatarImageUrl(avatarPath)
                val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.v0_2.c
                composer.startReplaceGroup(-129116177)
                var requestTransform = composer.rememberedValue()
                // W4_2(1) is created once, on first composition, and the same instance is passed
                // to the image call after that.
                if (requestTransform === Composer.Empty) {
                    requestTransform = W4_2(1)
                    composer.updateRememberedValue(requestTransform)
                }
                composer.endReplaceGroup()
                com.bumptech.glide.integration.compose.c_2.a(
                    avatarUrl,
                    fillMaxSize,
                    requestTransform as Function1<*, *>,
                    composer,
                    25008,
                    6
                )
                // Closes the replace group opened for the label and image branch; the inner group
                // around the remembered value was already closed before the image call.
                composer.endReplaceGroup()
            }
            // Pairs with startReusableNode; both branches reach it, so the node is always closed.
            composer.endNode()
        }
    }
}
