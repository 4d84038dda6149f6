/*
 * Builds app objects for Koin: each instance is a function from a Scope and a ParametersHolder to
 * Any, and its kind chooses which object to construct. Every constructor argument comes from the
 * scope through get(null, null), meaning no qualifier and no definition parameters. The type
 * requested is the type of the parameter or local that the call is assigned to.
 */
package app.di3

import account.db.AccountDao
import com.google.firebase.firestore.FirebaseFirestore
import app.domain.models.FeedViewModel
import task.FeedPresenter
import app.monitor.dao4.OnSiteDaoWrapper
import app.cymevan.domain.CymeVanMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permissions.PermissionChecker
import app.prefs.AppPreferences
import app.core.translation.TranslationManager
import app.user2.UserUseCase2

class FeedDefinitions(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kinds 0 to 2 are explicit. Any other value, including a negative one, builds FeedPresenter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> OnSiteDaoWrapper(scope.get(null, null))
        1 -> {
            // Dependencies are resolved in this order, which differs from the constructor's argument order
            val firestore: FirebaseFirestore = scope.get(null, null)
            val accountDao: AccountDao = scope.get(null, null)
            val userUseCase2: UserUseCase2 = scope.get(null, null)
            val appPreferences: AppPreferences = scope.get(null, null)
            val permissionChecker: PermissionChecker = scope.get(null, null)
            val translationManager: TranslationManager = scope.get(null, null)
            // The explicit local types are what tell each get call which type to resolve.
            FeedViewModel(accountDao, appPreferences, translationManager, firestore, permissionChecker, userUseCase2)
        }
        2 -> CymeVanMapper(scope.get(null, null))
        else -> FeedPresenter(scope.get(null, null), scope.get(null, null), scope.get(null, null))
    }
}
