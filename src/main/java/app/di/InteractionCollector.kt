/*
 * Keeps the shared interactions list in step with the flow from interactionSource.c(): start
 * events are added and end events remove the start event they point to. collect suspends for as
 * long as the flow runs, so it needs its own coroutine.
 */
package app.di

import kotlinx.coroutines.flow.FlowCollector

internal class InteractionCollector(
    private val interactionSource: s0.j,
    private val interactions: Y0.s_2<s0.i_2>,
) {
    suspend fun collect() {
        interactionSource.c().collect(object : FlowCollector<s0.i_2> {
            override suspend fun emit(value: s0.i_2) {
                // Each removal uses the end event's a field. s0.l_2.b_2 can be ended by either
                // s0.l_2.c_2 or s0.l_2.a_2, and any other type is ignored.
                when (val interaction = value) {
                    is s0.g_2 -> interactions.add(interaction)
                    is s0.h_2 -> interactions.remove(interaction.a)
                    is s0.d_2 -> interactions.add(interaction)
                    is s0.e_2 -> interactions.remove(interaction.a)
                    is s0.l_2.b_2 -> interactions.add(interaction)
                    is s0.l_2.c_2 -> interactions.remove(interaction.a)
                    is s0.l_2.a_2 -> interactions.remove(interaction.a)
                }
            }
        })
    }
}
