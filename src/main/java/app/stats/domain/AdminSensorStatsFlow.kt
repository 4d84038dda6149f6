/*
 * Turns each sensor list emitted upstream into one AdminSensorStat of counts; collect wraps the
 * downstream collector so the counts are computed per list as it arrives.
 */
package app.stats.domain

import app.sensor2.SensorByTypeQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.configuration.sensor.SensorType

class AdminSensorStatsFlow(private val upstream: Flow<List<SensorByTypeQueryModel>>) : Flow<AdminSensorStat> {
    override suspend fun collect(collector: FlowCollector<AdminSensorStat>) {
        upstream.collect(AdminSensorStatsCollector(collector))
    }

    class AdminSensorStatsCollector(private val collector: FlowCollector<AdminSensorStat>) : FlowCollector<List<SensorByTypeQueryModel>> {
        override suspend fun emit(data: List<SensorByTypeQueryModel>) {
            // Holds the total, sensors with onSiteAccessPoint true, DEFAULT sensors with it false,
            // and BEACON sensors; an empty list gives all zeros.
            val stat = AdminSensorStat(
                data.size,
                data.count { it.onSiteAccessPoint == true },
                data.count { it.type == SensorType.DEFAULT && it.onSiteAccessPoint == false },
                data.count { it.type == SensorType.BEACON }
            )
            collector.emit(stat)
        }
    }
}
