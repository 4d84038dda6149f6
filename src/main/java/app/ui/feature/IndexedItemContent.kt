/*
 * Composes one list entry: it takes the ActionMediaDomainModel at the given index and hands a view
 * factory and an update function to a call in androidx.compose.ui.viewinterop. The factory object
 * ItemViewFactory is stored once and never rebuilt here. OnIndexBound is rebuilt when the model,
 * content or factory checks report a change.
 */
package app.ui.feature

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import app.domain.models.ActionMediaDomainModel
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.c
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class IndexedItemContent(
    val items: ArrayList<ActionMediaDomainModel>,
    val content: Function1<*, *>,
    val factory: Function1<*, *>
) : Function4<v0.e_2, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: v0.e_2,
        index: Int,
        composer: Composer,
        changed: Int
    ): Unit {
        var dirty = changed
        // Example: changed = 0, composer.K true and composer.c false give dirty = 4 or 16 = 20.
        // Then 20 and 147 is 16, not 146, so composer.o gets true as its second argument. Only
        // bits 2 and 16 set, with bits 1 and 128 clear, yield 146.
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(itemScope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        if (composer.o(dirty and 1, (dirty and 147) != 146)) {
            // Throws IndexOutOfBoundsException when index is outside items.
            val model = items[index]
            composer.L(-1245114466)
            val fillMaxSize = v0_2.c
            composer.L(-178709289)
            var viewFactory = composer.w()
            if (viewFactory === Composer.Empty) {
                viewFactory = ItemViewFactory
                composer.p(viewFactory)
            }
            composer.F()
            composer.L(-178703851)
            val inputsChanged = composer.y(model) or composer.K(content) or composer.K(factory)
            var update = composer.w()
            if (inputsChanged || update === Composer.Empty) {
                update = OnIndexBound(model, content, factory)
                composer.p(update)
            }
            composer.F()
            androidx.compose.ui.viewinterop.b_2.a(
                viewFactory as Function1<*, *>,
                fillMaxSize,
                update as Function1<*, *>,
                composer,
                54,
                0
            )
            composer.F()
        } else {
            composer.D()
        }
        return Unit
    }
}
