/*
 * Builds one of five objects by propertyIndex and resolves each constructor argument with Koin's
 * Scope.get, using the class, no qualifier and no parameters. Only branch 3 reads the
 * ParametersHolder, and only for its navigation arguments; the other branches ignore it. Nothing
 * is cached in this class, so each call constructs a new instance.
 */
package app.di3

import com.google.firebase.firestore.FirebaseFirestore
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SensorDefinitions2 (@JvmField val propertyIndex: Int): (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when (propertyIndex) {
            0 -> {
                return app.monitor.data.NorriVelDaoDelegate(
                    p1.get(app.database2.DatabaseHolder::class, null, null) as app.database2.DatabaseHolder
                )
            }
            1 -> {
                // The repository needs a TranslationManager, the same type that branch 2
                // constructs, along with Firestore, the user use case and the preferences.
                return app.posts.comments.CommentsRepository(
                    p1.get(FirebaseFirestore::class, null, null) as FirebaseFirestore,
                    p1.get(app.user2.UserUseCase2::class, null, null) as app.user2.UserUseCase2,
                    p1.get(app.prefs.AppPreferences::class, null, null) as app.prefs.AppPreferences,
                    p1.get(app.core.translation.TranslationManager::class, null, null) as app.core.translation.TranslationManager
                )
            }
            2 -> {
                return app.core.translation.TranslationManager(
                    p1.get(app.prefs.AppPreferences::class, null, null) as app.prefs.AppPreferences,
                    p1.get(app.translation.TranslationDao::class, null, null) as app.translation.TranslationDao,
                    p1.get(app.featureflags.RuntimeBehaviour::class, null, null) as app.featureflags.RuntimeBehaviour
                )
            }
            3 -> {
                // If AddSensorToMonitorArgs is missing, the call ends with a
                // DefinitionParameterException before any dependency is fetched from the scope.
                val args = p2.getOrNull<NavigationArgs.AddSensorToMonitorArgs>(NavigationArgs.AddSensorToMonitorArgs::class)
                    ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.AddSensorToMonitorArgs::class.qualifiedName}'")
                return admin.monitors.addsensor.AddSensorToMonitorViewModel(
                    args,
                    p1.get(admin.monitors.addsensor.AddSensorToMonitorUseCase::class, null, null) as admin.monitors.addsensor.AddSensorToMonitorUseCase
                )
            }
            else -> {
                // Index 4 and any other unmatched value, negatives included, end here.
                return app.database.DatabaseGroupSource(
                    p1.get(app.database2.DatabaseHolder::class, null, null) as app.database2.DatabaseHolder
                )
            }
        }
    }
}
