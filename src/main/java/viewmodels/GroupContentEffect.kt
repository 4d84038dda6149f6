package viewmodels

import app.cymevan.domain.CymeVanSynchronizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * What OnSiteDestination injects to load the on-site feed's content again (`loadGroupContent`, the
 * top bar's reload action of the feed): the running on-site periods' first page is asked for from
 * the server (`CymeVanSynchronizer.syncCymeVan`, forced). Written, missing from the first commit;
 * the type parameter is the one its user names (`GroupContentEffect<*>`) and is not read.
 */
class GroupContentEffect<T>(private val synchronizer: CymeVanSynchronizer) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun loadGroupContent() {
        scope.launch { synchronizer.syncCymeVan(MonitorActivityPeriodStatus.RUNNING, 1, 10, true) }
    }
}
