/*
 * Renders one row of the form page list. It reads items[index], shows a FormPageItem through
 * b_2.a, and binds that view with a ViewBinder that calls onSelect with the screen state. The
 * factory and the binder are stored with flags.p and read back with flags.w, so later calls reuse
 * them. The binder is rebuilt only when item, onSelect or state reports a change, or when the
 * read-back value is the sentinel i_2.a_2.a. Every flags.L call is paired with a later flags.F.
 */
package app.forms.formpages

import android.content.Context
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.d_2
import androidx.compose.ui.viewinterop.b_2
import app.form.state.PageStatusDomainModel
import kotlin.jvm.internal.Lambda
import net.cylerel.app.forms.formpages.FormPageItem
import v0.e_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

internal class ListItemContent(
    private val items: List<PageStatusDomainModel>,
    private val onSelect: (FormPagesViewState, Long) -> Unit,
    private val state: FormPagesViewState
) : Lambda<Unit>(4), Function4<e_2, Int, i_2, Int, Unit> {
    override fun invoke(
        p1: e_2,
        index: Int,
        flags: i_2,
        changed: Int
    ) {
        val scope = p1
        var dirty = changed
        // Worked example: changed = 0 with a true K(scope) and a false c(index) gives dirty = 4 or
        // 16 = 20. Then 20 and 147 is 16, not 146, so flags.o receives true as its second
        // argument.
        if ((changed and 6) == 0) {
            dirty = (if (flags.K(scope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (flags.c(index)) 32 else 16
        }
        if (flags.o(dirty and 1, (dirty and 147) != 146)) {
            // An index beyond the end of items throws IndexOutOfBoundsException.
            val item = items[index]
            flags.L(398792437)
            val modifier = v0_2.r(v0_2.b(d_2.a_2.a, 1f), null, 3)
            flags.L(2091079606)
            val value = flags.w()
            val value2 = if (value == i_2.a_2.a) {
                val factory = FormPageItemFactory
                flags.p(factory)
                factory
            } else {
                value
            }
            flags.F()
            flags.L(2091083780)
            // The non-short-circuit or runs all three checks on every call, even after one of them
            // returns true.
            val cmp = flags.K(item) or flags.K(onSelect) or flags.y(state)
            val value3 = flags.w()
            val value4 = if (cmp || value3 == i_2.a_2.a) {
                val value5 = ViewBinder(0, onSelect, item, state)
                flags.p(value5)
                value5
            } else {
                value3
            }
            flags.F()
            b_2.a(
                value2 as (Context) -> FormPageItem,
                modifier,
                value4 as (FormPageItem) -> Unit,
                flags,
                54,
                0
            )
            flags.F()
        } else {
            flags.D()
        }
        return
    }
}
