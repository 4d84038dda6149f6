/*
 * Composes the comment screen body as one layout node inside the given padding. That node holds a
 * text input field bound to text and onCommentChange. A FocusRequester and a FocusEffect holding
 * it are each remembered once, so the field keeps the same requester across recompositions. The
 * node opened with startReusableNode is closed by endNode at the end of the running branch, while
 * a skipped call only jumps to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.zenrovel

import B0.w0_2
import G0.m0_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.N_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import app.ui.TextInputFields
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import net.cylerel.app.R

class CommentScreenContent(
    val text: TextFieldValue,
    val onCommentChange: (TextFieldValue) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        it: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        //screenContent
        val bl = if ((((changed and 6)) == 0)) {
            (changed or (if ((composer.changed(it)))
                4
            else
                2))
        } else
            changed
        // bl equals changed unless bits 2 and 4 are both clear; then 4 is added if composer.changed(it)
        // holds, else 2. Example: changed 16 with K false gives bl 18, so the branch then depends
        // on composer.skipping.
        if ((((bl and 19)) != 18 || !composer.skipping)) {
            val modifier =
                j0_2.e(v0_2.b(androidx.compose.ui.Modifier, 1f), it)
            // column layout node holding the comment field
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The modifier is materialized from padding it, so new padding changes what is written
            // onto the node.
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = y1.e_2.a_2.b_4
            // m0_2.e runs only when the composer has no applier, before any node call below.
            if (composer.applier == null) {
                m0_2.e()
            }
            // On first composition (inserting) the node is created from nodeFactory; later passes
            // reuse it. In both cases measurePolicy and localMap are then written onto it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = y1.e_2.a_2.g
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged hash causes no update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Nc.i_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, y1.e_2.a_2.d_4, materialized)
            composer.startReplaceGroup(-1797020535)
            // Composer.Empty marks a slot that was never filled, so the FocusRequester is created
            // only on the first pass and reused afterwards.
            var obj =
                composer.rememberedValue()
            if ((obj == Composer.Empty)) {
                obj = FocusRequester()
                composer.updateRememberedValue(obj)
            }
            val focusRequester = (obj as FocusRequester)
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1797018487)
            // FocusEffect captures the same requester that focusModifier attaches to the field
            // below. Its slot is filled once, so later recompositions reuse the first instance.
            var effect =
                composer.rememberedValue()
            if ((effect == Composer.Empty)) {
                effect = FocusEffect(focusRequester, null)

                composer.updateRememberedValue(effect)
            }
            val item = (effect as Function2<Any?, Any?, Any?>)
            composer.endReplaceGroup()
            N_2.d(composer, item, Unit)
            val htmlCommentTitle = w0_2.k(R.string.incident_comment_hint, composer)
            val focusModifier =
                v0_2.b(androidx.compose.ui.Modifier, 1f).focusRequester(focusRequester)
            composer.startReplaceGroup(-1797013322)

            val invalid12 = composer.changed(onCommentChange)
            var j = composer.rememberedValue()
            if ((invalid12 || j == Composer.Empty)) {
                // Rebuilt only when onCommentChange changes; kind 0 casts each value to TextFieldValue before
                // forwarding.
                j = ForwardingCallback(0, onCommentChange as (Any?) -> Unit)
                composer.updateRememberedValue(j)
            }
            composer.endReplaceGroup()
            // focusModifier carries the remembered requester, which ties the FocusEffect to this
            // field.
            TextInputFields.textInputField(
                text, htmlCommentTitle, focusModifier, 2000, 10, false, false, null, null, null, false,
                (j as (TextFieldValue) -> Unit),
                composer, 27648, 32736)
            // Closes the node opened by startReusableNode. It must follow the field so the field
            // is composed inside this node.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
