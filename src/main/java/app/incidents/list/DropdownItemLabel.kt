/*
 * Builds a label whose text is the same string resource in both variants; only its colour changes,
 * and part picks which test decides it. Part 0 treats itemCount as paging items and uses the
 * colour from G0.w0_2.a_5 when any items are loaded. Any other part treats itemCount as a
 * FormState and uses that colour only when canEdit holds and isLocked does not. In every other
 * case the colour comes from ThemeColors.disabledTextColor applied to the same consumed value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.incidents.list

import G0.J6_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.incident.feed.IncidentFeedDomainModel
import app.theme.ThemeColors
import kotlin.jvm.functions.Function3
import G0.g

/**
 * itemCount is untyped so one class serves both parts; it must be a LazyPagingItems when part is 0
 * and a FormState otherwise, or the cast throws.
 */
internal class DropdownItemLabel(
    private val itemCount: Any,
    private val part: Int,
): Function3<RowScope, Composer, Int, Unit>{
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ) {
        val composer1 = p2
        when(part){
            0->{
                if ((p3 and 17) != 16 || !composer1.skipping) {
                    val label = B0.w0_2.k(2131951660, composer1)
                    val color: Long

                    // Example: with 0 loaded items the else branch runs and the disabled colour is
                    // passed on; once a page loads and itemCount becomes positive, recomposition
                    // picks the normal colour.
                    if((itemCount as LazyPagingItems<IncidentFeedDomainModel>).itemCount>0){
                        // Each colour branch sits in its own replaceable group with a distinct
                        // key, so when the count crosses zero the composer replaces that group
                        // rather than reusing the other branch's slots.
                        composer1.startReplaceableGroup((982669513))
                        color= (composer1.consume(G0.w0_2.a_5) as G0.v0_2).g()

                        composer1.endReplaceableGroup()
                    }else{
                        composer1.startReplaceableGroup((982774851))
                        color=ThemeColors.disabledTextColor(
                        composer1.consume(G0.w0_2.a_5) as G0.v0_2)
                        composer1.endReplaceableGroup()
                    }

                    // Only the label, colour and composer vary here; every other argument is a
                    // fixed constant.
                    J6_2.b(label, null,
                        color, 0L, null, null, 0L, null, 0L,
                        (0), false, (0), (0), null, null,composer1 as Composer,
                        (0),
                        (0), (131066)
                    )
                 } else {
                    composer1.skipToGroupEnd()
                }
            }
            else->{
                if ((p3 and 17) != 16 || !composer1.skipping) {

                    val label = B0.w0_2.k(2131951660, composer1)
                    val state = itemCount as FormState
                    val color: Long

                    // Both conditions must hold: a form that is editable but locked still gets the
                    // disabled colour.
                    if(state.canEdit &&
                        !state.isLocked){
                        composer1.startReplaceableGroup((-117606236))
                        color= (composer1.consume(G0.w0_2.a_5) as G0.v0_2).g()
                        composer1.endReplaceableGroup()
                    }else{
                        composer1.startReplaceableGroup((-117500898))
                        color=ThemeColors.disabledTextColor(
                            composer1.consume(G0.w0_2.a_5) as G0.v0_2)
                        composer1.endReplaceableGroup()
                    }


                    J6_2.b(label, null,
                        color, 0L, null, null, 0L, null, 0L,
                        (0), false, (0), (0), null, null, composer1 as Composer, (0),
                        (0), (131066)
                    )


                }else{
                    composer1.skipToGroupEnd()
                }

            }
        }
    }

}
