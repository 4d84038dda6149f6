/*
 * Maps each possibly null force-reset record to a pair of password-reset and pin-code-reset flags,
 * reading a null record or null flag as false.
 */
package app.user2

import account.db.ForceResetUserQueryModel
import kotlinx.coroutines.flow.FlowCollector

class UserResetCollector<T>(private val downstream: FlowCollector<Pair<Boolean, Boolean>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {

        val usr = value as ForceResetUserQueryModel?

        val mapped = Pair(
            usr?.forcePasswordReset ?: false,
            usr?.forcePinCodeReset ?: false
        )

        downstream.emit(mapped)
    }
}
