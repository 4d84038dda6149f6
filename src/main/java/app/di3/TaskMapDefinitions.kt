/*
 * Picks one of four constructions by propertyIndex: a task map repository, a token refresher, a
 * task map view model and an incident DAO source. The view model branch needs the repository type
 * built in branch 0, and it needs TaskMapArgs that the caller must pass in the ParametersHolder.
 * The other branches read only the scope.
 */
package app.di3

import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class TaskMapDefinitions (@JvmField val propertyIndex: Int): (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when (propertyIndex) {
            0 -> {
                val databaseHolder2 = p1.b(app.monitor.db.PeriodDao::class, null, null) as app.monitor.db.PeriodDao
                val databaseHolder3 = p1.b(app.period.PeriodHelper::class, null, null) as app.period.PeriodHelper
                val sensorxDao = p1.b(app.sensor2.SensorDao::class, null, null) as app.sensor2.SensorDao
                val scanDao = p1.b(app.monitor.db.ScanDao::class, null, null) as app.monitor.db.ScanDao
                val sensorTickApi = p1.b(sensor.upload.SensorTickApi::class, null, null) as sensor.upload.SensorTickApi
                // The arguments are positional: databaseHolder2 carries the PeriodDao and
                // databaseHolder3 carries the PeriodHelper, whatever their names suggest.
                return app.tasks.repo.TaskMapRepository(databaseHolder2, databaseHolder3, sensorxDao, scanDao, sensorTickApi)
            }
            1 -> {
                // Only the URL, preferences, decoder and DAO are given here. The networkClient and
                // onSessionExpired properties are assigned afterwards by PostDefinitions branch 1,
                // once it has built the ApiClient.
                return app.auth2.TokenRefresher(
                    p1.b(String::class, null, StringQualifier("ssoUrl")) as String,
                    p1.b(app.prefs.AppPreferences::class, null, null) as app.prefs.AppPreferences,
                    p1.b(app.auth2.JwtDecoder::class, null, null) as app.auth2.JwtDecoder,
                    p1.b(app.auth.TokenAuthorityDao::class, null, null) as app.auth.TokenAuthorityDao,
                )
            }
            2 -> {
                // The parameters are checked first, so a missing TaskMapArgs throws before the
                // repository or the map config is requested.
                val args = p2.getOrNull<NavigationArgs.TaskMapArgs>(NavigationArgs.TaskMapArgs::class)
                    ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.TaskMapArgs::class.qualifiedName}'")
                return app.tasks.map.TaskMapViewModel(
                    args,
                    p1.b(app.tasks.repo.TaskMapRepository::class, null, null) as app.tasks.repo.TaskMapRepository,
                    p1.b(app.maps.config.MapConfigRepository::class, null, null) as app.maps.config.MapConfigRepository
                )
            }
            else -> {
                return app.database.incident.IncidentDaoSource(
                    p1.b(app.database2.DatabaseHolder::class, null, null) as app.database2.DatabaseHolder
                )
            }
        }
    }
}
