/*
 * Callback whose behavior is chosen by kind: kind 0 runs the guide upsert as a coroutine on the
 * continuation passed in; any other kind treats the argument as a DeviceThing and hands the
 * receiver a details destination for its unit.
 */
package app.userguide

import app.things.DeviceThing
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import net.cylerel.app.things.details.ThingsDetailDestination

class UserGuideNavigation(
    @JvmField
    val receiver: Any,
    @JvmField
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val dao = this.receiver as UserGuideEntityDao_Impl
                // Runs the upsert on the continuation handed in by the transaction runner
                val upsert: suspend () -> Any? = { dao.upsertUserGuidePrompt("user_guide_ai_incident_features") }
                // Returns the upsert's result, or COROUTINE_SUSPENDED when it suspends and later
                // resumes that continuation.
                upsert.startCoroutineUninterceptedOrReturn(it as Continuation<Any?>)
            }
            else -> {
                val thing = it as DeviceThing
                val destination = ThingsDetailDestination(thing.unit)
                (this.receiver as q5.b_2).e(destination)
                Unit
            }
        }
    }
}
