/*
 * Renders one entry of a SensorListItem list by looking up the item at the given index and passing
 * a View factory and three View callbacks to androidx.compose.ui.viewinterop.b_2.b.
 * SensorProgressItemFactory, SensorProgressItemReset and SensorProgressItemRelease are stored in
 * the composer only when their slot holds i_2.a_2.a. SensorProgressItemUpdate is rebuilt whenever
 * composer.y(item), composer.K(this.onBindItem) or composer.K(onSelectItem) returns true, or when
 * nothing is stored yet.
 */
package app.tasks.details

import android.content.Context
import android.view.View

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2

import composegroups.GroupHelper

import taskstate.SensorListItem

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

class ItemListContent(
    private val items: List<SensorListItem>,
    private val onBindItem: (Long) -> Unit,
    private val onSelectItem: (Long) -> Unit
) : Function4<e_2, Int, i_2, Int, Unit> {

    override fun invoke(modifier: e_2, index: Int, composer: i_2, changed: Int) {
        // Worked example: with changed 0 and composer.K(modifier) true, last becomes 4. With
        // composer.c(index) false, isSelected then becomes 4 or 16 = 20. Since 20 and 147 = 16,
        // which is not 146, the body runs.
        val last = if ((changed and 6) == 0) changed or (if (composer.K(modifier)) 4 else 2) else changed
        val isSelected = if ((changed and 48) == 0) last or (if (composer.c(index)) 32 else 16) else last

        if (!composer.o(isSelected and 1, (isSelected and 147) != 146)) {
            composer.D()
            return
        }

        // items.get throws IndexOutOfBoundsException if index falls outside the list.
        val item = items.get(index)
        composer.L(-1139132605)
        val fillMaxSize = v0_2.c
        composer.L(1210181927)
        var rememberedFactory: Any? = composer.w()
        val emptyFactory = i_2.a_2.a

        if (rememberedFactory == emptyFactory) {
            rememberedFactory = SensorProgressItemFactory
            composer.p(rememberedFactory)
        }
        val bindFactory = rememberedFactory as Function1<Context, View>
        val rememberedFull = GroupHelper.next(1210192522, composer)
        val onBind = (if (rememberedFull == emptyFactory) {
            val rememberedPartial = SensorProgressItemReset
            composer.p(rememberedPartial)
            rememberedPartial
        } else {
            rememberedFull
        }) as Function1<View, Unit>

        val rememberedCodeItem = GroupHelper.next(1210195018, composer)
        val onBindItem = (if (rememberedCodeItem == emptyFactory) {
            val rememberedPartial = SensorProgressItemRelease
            composer.p(rememberedPartial)
            rememberedPartial
        } else {
            rememberedCodeItem
        }) as Function1<View, Unit>

        composer.F()
        composer.L(1210185378)
        // All three checks always run because Kotlin's or does not short-circuit. this.onBindItem
        // is the constructor callback, since the local onBindItem declared above shadows it.
        val elementAtRemember = composer.y(item) or composer.K(this.onBindItem) or composer.K(onSelectItem)
        val rememberedCodeFull = composer.w()
        val onBindFull = (if (elementAtRemember or (rememberedCodeFull == emptyFactory)) {
            val rememberedPartial = SensorProgressItemUpdate(item, this.onBindItem, onSelectItem)
            composer.p(rememberedPartial)
            rememberedPartial
        } else {
            rememberedCodeFull
        }) as Function1<View, Unit>

        composer.F()
        androidx.compose.ui.viewinterop.b_2.b(bindFactory, fillMaxSize, onBind, onBindItem, onBindFull, composer, 3510, 0)
        composer.F()
    }

}
