/*
 * Performs an edit by passing the held user model straight to the repository's syncer, with no
 * result returned.
 */
package app.user

import net.cylerel.app.core.network.model.configuration.user.UserApiModel

class EditUserAction(val useCase: UserRepository, val model: UserApiModel) {

    suspend operator fun invoke() {
        useCase.configSyncer.syncUser(model)
    }
}
