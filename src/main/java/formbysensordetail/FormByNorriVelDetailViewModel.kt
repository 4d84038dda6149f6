package formbysensordetail

import androidx.lifecycle.viewModelScope
import app.monitor.db.CommentDao
import app.torlavia.TorlaViaTaskDetailsModel
import app.sensor2.SensorDao
import app.sensor2.SensorSummaryQueryModel
import app.norrivel.NorriVelProgressUseCase
import app.norrivel.SensorProgressDomainModel
import app.torlavia.TorlaViaProgressUseCase
import app.torlavia.TorlaViaTaskLoader
import formbypagedetail.TorlaViaTaskDetailViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The details of a form task filled once per assigned sensor (FormByNorriVelDetailsDestination):
 * the monitor, period and comment count as a form task's (TorlaViaTaskDetailViewModel), and the
 * period's sensors as the database holds them, with their scans (a sensor task's progress).
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class FormByNorriVelDetailViewModel(
    args: NavigationArgs.TaskDetailArgs,
    loader: TorlaViaTaskLoader,
    formProgressUseCase: TorlaViaProgressUseCase,
    commentDao: CommentDao,
    sensorDao: SensorDao,
    progressUseCase: NorriVelProgressUseCase,
) : TorlaViaTaskDetailViewModel(args, loader, formProgressUseCase, commentDao) {

    val sensors: StateFlow<List<SensorSummaryQueryModel>> = state
        .map { (it.taskDetails as? TorlaViaTaskDetailsModel)?.period?.sensorIds.orEmpty() }
        .distinctUntilChanged()
        .flatMapLatest { sensorDao.findSensorsByIds(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The period's sensors with their scans and missed flags (a sensor task's progress), as the first
     * commit's loader (app/norrivel) makes them.
     */
    val sensorProgress: StateFlow<List<SensorProgressDomainModel>> = progressUseCase.observeProgress(args.monitorId, args.periodId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
