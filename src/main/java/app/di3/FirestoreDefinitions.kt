/*
 * Koin definition function whose kind chooses one of five objects to build. Each constructor
 * argument comes from an unqualified scope.get call, typed by the matching parameter.
 */
package app.di3

import account.db.ProfileDaoDelegate
import content.ContentDataService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.monitor.db.PeriodScanDaoDelegate
import posts.PostRepository
import postsource.FirestorePostSource

class FirestoreDefinitions(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kinds 0 to 3 are explicit, and every other value builds ProfileDaoDelegate. Arguments are
     * resolved left to right.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> PeriodScanDaoDelegate(scope.get(null, null))
        1 -> FirestorePostSource(scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null))
        2 -> ContentDataService(scope.get(null, null), scope.get(null, null), scope.get(null, null))
        3 -> PostRepository(scope.get(null, null), scope.get(null, null), scope.get(null, null))
        else -> ProfileDaoDelegate(scope.get(null, null))
    }
}
