/*
 * Turns a flow of possibly missing user query models into a flow of user domain models. For each
 * upstream value, the mapping collector reads the current user id from the session at that moment,
 * resolves the value through the converter, and emits exactly one result. Because the id is read
 * on every emission, a session change shows up at the next upstream value.
 */
package app.user2

import account.db.UserSummaryQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class CurrentUserFlow(
    private val upstream: Flow<UserSummaryQueryModel?>,
    private val userMapper: UserUseCase2
) : Flow<UserSummaryDomainModel> {

    override suspend fun collect(collector: FlowCollector<UserSummaryDomainModel>) {
        upstream.collect(CurrentUserMapper(collector, userMapper))
    }

    class CurrentUserMapper<T>(
        private val downstream: FlowCollector<UserSummaryDomainModel>,
        private val userMapper: UserUseCase2
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A null value is passed through on purpose so that the converter can decide what a
            // missing row means.
            val casted = value as UserSummaryQueryModel?
            val userId = userMapper.session.getCurrentUserId()

            // Both flags are false, so a missing user id always yields TwitterUser. Null data
            // with a user id yields RestrictedUser.
            val mapped = userMapper.converter.resolveUser(
                userId = userId,
                data = casted,
                checkPasswordAvailability = false,
                checkPinCodeAvailability = false
            )

            // Each upstream value, including null, produces one downstream emission.
            downstream.emit(mapped)
        }
    }
}
