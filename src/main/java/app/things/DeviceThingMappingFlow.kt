/*
 * Presents a flow of nullable entities as a flow of DeviceThing values. Each collect call collects
 * upstream once through a new mapping collector, so mapping runs lazily for each collector and
 * null entities arrive as null.
 */
package app.things

import app.device.DeviceThingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceThingMappingFlow(
    private val upstream: Flow<DeviceThingEntity?>,
    private val mapper: DeviceThingMapper,
) : Flow<DeviceThing?> {

    override suspend fun collect(
        collector: FlowCollector<DeviceThing?>,
    ) {
        return upstream.collect(
            DeviceThingMappingCollector(
                downstream = collector,
                mapper = mapper,
            )
        )
    }
}
