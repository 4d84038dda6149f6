package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.beacon.create.BeaconEditViewModel
import app.database.bridge.AppDatabaseDataSource
import environment.AppEnvironment
import app.monitor.dao.BelnoRixFormReportQueryModel
import app.database.dao3.DalviRoStatDaoDelegate
import app.torlavia.TorlaViaProgressUseCase

/** Koin definition bodies and a report date check, picked by [kind]. */
class ServiceDefinitions2(val kind: Int) : Function2<Any?, Any?, Any> {
    /**
     * Kinds 0 to 4 take a Scope and a ParametersHolder. Any other kind compares two reports
     * instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 ->{ val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            DalviRoStatDaoDelegate(
                storeHolder = scope.get(), // DatabaseHolder
            ) }
        1 ->{
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            TorlaViaProgressUseCase(
                scope.get(), // PeriodDao
                scope.get(), // FormReportDao
                scope.get(), // PeriodHelper
                scope.get(), // UserUseCase
                scope.get(), // AppPreferences
            )
        }
        2 ->{ val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            // The dev endpoint is used when either check is true. Only when both are false is the
            // other one returned.
            if (AppEnvironment.isDevBuild() || AppEnvironment.shouldUseAwsDev()) {
            "https://dev-datasources-restful.service.example"
        } else "https://datasources-restful.service.example" }
        3 ->{ val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            BeaconEditViewModel(
                scope.get(), // AccountRepository
                scope.get(), // SensorDataFormCreator
                scope.get(), // AppPreferences
                scope.get(), // MapConfigRepository
            ) }
        4 -> { val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            AppDatabaseDataSource(storeHolder = scope.get()) }
        else -> {
            // Both arguments must be BelnoRixFormReportQueryModel, and the result is an Int. It is
            // 1 only when the first client date is later. A null first date gives 0, and so do
            // equal dates, such as two reports stamped at the same moment.
            val task1 = p1 as BelnoRixFormReportQueryModel
            val task2 = p2 as BelnoRixFormReportQueryModel
            // 1 when the first client date is after the second one, else 0
            if ((task2.clientDate?.let { task1.clientDate?.after(it) }) == true) 1 else 0
        }
    }
}
