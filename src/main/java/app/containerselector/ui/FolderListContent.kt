/*
 * Chooses what fills the folder dialog body from FolderState, in a fixed order: a BackgroundBox
 * while loading, an empty-state message when there are no accounts, and a scrolling list
 * otherwise. Each of the three branches sits in its own composer.L/F group, and each fills the
 * area inside the supplied paddingValues. For the list case, the item content is a
 * ContentClickLambda holding the state and the three callbacks. It is stored in the composer and
 * reused until one of them reports a change.
 */
package app.containerselector.ui

import B0.w0_2
import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.m0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t1_2
import app.ui.compose.BackgroundBox
import G0.f
import G0.i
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
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

class FolderListContent(
    private val state: FolderState,
    private val onSelectFolder: (Long) -> Unit,
    private val onRemoveFolder: (Long) -> Unit,
    private val onItemClick: (AccountItem) -> Unit
) : (l0_2, i_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: l0_2, composer: i_2, changed: Int) {
        // Only the lowest two bits are derived here. For example, changed = 0 with
        // composer.K(paddingValues) false gives dirty = 2, and with it true gives 4.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.K(paddingValues)) 4 else 2) else changed
        // Skipping requires dirty and 0x13 to equal 18. For example, changed = 16 yields dirty =
        // 18 and skips when composer.h() is true, while changed = 0 yields 2 or 4 and never skips.
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
        } else if (state.isLoading) {
            composer.L(656298248)
            BackgroundBox(j0_2.e(v0_2.c, paddingValues), 0.0f, 0L, composer, 0, 6)
            composer.F()
        } else if (state.accounts.isEmpty()) {
            composer.L(656515031)
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            val modifier = j0_2.e(v0_2.c, paddingValues)
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.e,
                a1.d_2.a_2.n,
                composer,
                54
            )
            val keyHash = composer.G()
            val localMap = composer.l()
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val constructor = y1.e_2.a_2.b_4
            // As in the rows, a null from composer.i() ends composition here with
            // NullPointerException after m0_2.e().
            if (composer.i() == null) {
                m0_2.e()
                throw NullPointerException()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            // Apply measure policy, composition locals and modifier to the column node
            t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setKeyHash = y1.e_2.a_2.g
            if (composer.e() || composer.w() != keyHash) {
                updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            t1_2.a(composer, y1.e_2.a_2.d_4, materialized)
            // The only child of the empty-state column is this text, read from
            // R.string.folder_dialog_folder_empty in the f() colour.
            val text = w0_2.k(R.string.folder_dialog_folder_empty, composer)
            val style = (composer.j(T6_2.b) as S6_2).i
            val color = (composer.j(G0.w0_2.a_5) as G0.v0_2).f()
            J6_2.b(
                text, v0_2.t(modifierCompanion), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                composer, 48, 0, 65528
            )
            // composer.q() closes the column node and composer.F() closes the branch group, in
            // that order.
            composer.q()
            composer.F()
        } else {
            composer.L(657195388)
            val noPadding = 0f
            // Only the fourth value is non-zero (8f), so the list gets extra space on a single
            // side and none on the others.
            val contentPadding = androidx.compose.foundation.layout.m0_2(noPadding, noPadding, noPadding, 8f)
            val modifier = j0_2.e(v0_2.c, paddingValues)
            composer.L(-1225715174)
            // state is checked with composer.y while the three callbacks use composer.K. A change
            // in any of the four, or the sentinel i_2.a_2.a, creates a new ContentClickLambda.
            // Otherwise the stored instance is passed again.
            val invalid = composer.y(state) or composer.K(onSelectFolder) or
                composer.K(onRemoveFolder) or composer.K(onItemClick)
            var content = composer.w()
            if (invalid || content === i_2.a_2.a) {
                content = ContentClickLambda(state, onSelectFolder, onRemoveFolder, onItemClick)
                composer.p(content)
            }
            composer.F()
            // The list fills the padded area given by modifier. Its item content comes entirely
            // from the cached lambda, so items and clicks follow the state captured at the time
            // the lambda was built.
            v0.d_2.a(
                modifier, null, contentPadding, false, null, null, null, false, null,
                content as (Any?) -> Unit, composer, 0, 506
            )
            composer.F()
        }
    }
}
