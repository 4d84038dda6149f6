package app.zenrovel

import B0.w0_2
import G0.m0_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.N_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t1_2
import app.ui.TextInputFields
import androidx.compose.ui.focus.FocusRequester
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
import androidx.compose.ui.focus.focusRequester

class CommentScreenContent(
    val text: TextFieldValue,
    val onCommentChange: (TextFieldValue) -> Unit
) : Function3<PaddingValues, i_2, Int, Unit> {
    override fun invoke(
        it: PaddingValues,
        composer: i_2,
        changed: Int
    ) {
        //screenContent
        val bl = if ((((changed and 6)) == 0)) {
            (changed or (if ((composer.K(it)))
                4
            else
                2))
        } else
            changed
        // bl equals changed unless bits 2 and 4 are both clear; then 4 is added if composer.K(it)
        // holds, else 2. Example: changed 16 with K false gives bl 18, so the branch then depends
        // on composer.h().
        if ((((bl and 19)) != 18 || !composer.h())) {
            val modifier =
                j0_2.e(v0_2.b(androidx.compose.ui.Modifier, 1f), it)
            // column layout node holding the comment field
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.G()
            val localMap = composer.l()
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = y1.e_2.a_2.b_4
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(nodeFactory)
            } else {
                composer.n()
            }
            t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = y1.e_2.a_2.g
            if (composer.e() || composer.w() != compositeKeyHash) {
                Nc.i_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, y1.e_2.a_2.d_4, materialized)
            composer.L(-1797020535)
            var obj =
                composer.w()
            if ((obj == i_2.a_2.a)) {
                // Created only when nothing is stored yet, so FocusEffect and focusModifier keep
                // sharing one instance.
                obj = FocusRequester()
                composer.p(obj)
            }
            val focusRequester = (obj as FocusRequester)
            composer.F()

            composer.L(-1797018487)
            var effect =
                composer.w()
            if ((effect == i_2.a_2.a)) {
                // Built only on the first pass and captures focusRequester, which is never
                // replaced either.
                effect = FocusEffect(focusRequester, null)

                composer.p(effect)
            }
            val item = (effect as Function2<Any?, Any?, Any?>)
            composer.F()
            // The key is the constant Unit, so it never differs between passes.
            N_2.d(composer, item, Unit)
            val htmlCommentTitle = w0_2.k(2131952002, composer)
            val focusModifier =
                v0_2.b(androidx.compose.ui.Modifier, 1f).focusRequester(focusRequester)
            composer.L(-1797013322)

            val invalid12 = composer.K(onCommentChange)
            var j = composer.w()
            if ((invalid12 || j == i_2.a_2.a)) {
                // Rebuilt only when onCommentChange changes; kind 0 casts each value to TextFieldValue before
                // forwarding.
                j = ForwardingCallback(0, onCommentChange as (Any?) -> Unit)
                composer.p(j)
            }
            composer.F()
            TextInputFields.textInputField(
                text, htmlCommentTitle, focusModifier, 2000, 10, false, false, null, null, null, false,
                (j as (TextFieldValue) -> Unit),
                composer, 27648, 32736)
            composer.q()
        } else {
            composer.D()
        }
    }
}
