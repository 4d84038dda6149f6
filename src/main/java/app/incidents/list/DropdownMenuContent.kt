/*
 * Provides column-scoped content for two variants picked by part. Each variant remembers a
 * CreateGroupReference built from onDismiss, expandedState and a part number. It then hands that
 * reference to L_2.b together with a boolean computed from itemCount and a content block that
 * wraps DropdownItemLabel for the same part. Part 0 reads itemCount as paging items and all other
 * parts read it as a FormState, matching the casts in DropdownItemLabel.
 */
package app.incidents.list

import G0.L_2
import V0.c_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.incident.feed.IncidentFeedDomainModel
import kotlin.jvm.functions.Function3

/**
 * part must agree with itemCount's runtime type; both values are forwarded unchanged to
 * DropdownItemLabel, which applies the same casts.
 */
internal class DropdownMenuContent(
    private val part: Int,
    private val expandedState: MutableState<Boolean>,
    private val onDismiss:  () -> Unit,
    private val itemCount: Any,
    ): Function3<ColumnScope, Composer, Int, Unit>{
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        val composer1 = p2
        when(part){
            0->{
                // Same skip rule as the label classes: the body is skipped only when (p3 and 17)
                // is 16 and the composer is skipping.
                if ((p3 and 17) != 16 || !composer1.skipping) {
                    composer1.startReplaceableGroup(
                        (-2144350657)
                    )
                    // Only a change in onDismiss, or an empty slot on first composition, rebuilds
                    // the remembered reference; a new expandedState instance on its own keeps the
                    // old one.
                    val `it`=composer1.changed(onDismiss)
                    var rememberedValue1 = composer1.rememberedValue()
                    if (`it`||rememberedValue1===Composer.Empty) {

                        rememberedValue1=CreateGroupReference(
                            onDismiss,expandedState,(0)
                        )
                        composer1.updateRememberedValue(rememberedValue1)
                    }
                    composer1.endReplaceableGroup()
                    // The third argument is true only when at least one paging item is loaded, the
                    // same test DropdownItemLabel uses for its colour, so both agree for a given
                    // count.
                    L_2.b(
                        rememberedValue1 as Function0<Unit>,
                        null,
                        (itemCount as LazyPagingItems<IncidentFeedDomainModel>).itemCount > 0,
                        null,
                        c_2.c(
                            533429778,
                            DropdownItemLabel(
                                itemCount,(0)
                            ),
                            composer1
                        ),
                        composer1,
                        196608,
                        (26)
                    )
                } else {
                    composer1.skipToGroupEnd()
                }

            }
            else->{
                if ((p3 and 17) != 16 || !composer1.skipping) {
                    composer1.startReplaceableGroup(
                        (-1346076133)
                    )
                    val `it` = composer1.changed(onDismiss)
                    var rememberedValue1 = composer1.rememberedValue()
                    if (`it` || rememberedValue1 === Composer.Empty) {

                        // The number passed here is fixed at 1, so every part other than 0 builds
                        // the reference with 1.
                        rememberedValue1= CreateGroupReference(
                            onDismiss,expandedState,(1)
                        )
                        composer1.updateRememberedValue(rememberedValue1)
                    }
                    composer1.endReplaceableGroup()
                    // The boolean is canEdit and not isLocked, mirroring DropdownItemLabel's
                    // second variant; after the first cast itemCount is smart-cast to FormState,
                    // so isLocked needs no second cast.
                    L_2.b(
                        rememberedValue1 as Function0<Unit>,
                        null, (
                            (itemCount as FormState).canEdit &&
                                    !itemCount.isLocked), null,
                        c_2.c(
                            2112546832,
                            DropdownItemLabel(
                                itemCount,(1)
                            ),
                            composer1
                        ),
                        composer1,
                        196608, (26)
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
            }
        }
    }

}
