package app.things

import app.device.DeviceThingEntity
import kotlinx.coroutines.flow.FlowCollector

class DeviceThingMappingCollector(
    private val downstream: FlowCollector<DeviceThing?>,
    private val mapper: DeviceThingMapper,
) : FlowCollector<DeviceThingEntity?> {

    // A null entity is passed on as null without calling the mapper.
    override suspend fun emit(
        value: DeviceThingEntity?,
    ) {
        // An exception from the mapper escapes emit and propagates out of the upstream collect.
        return downstream.emit(
            value = value?.let { mapper.map(it) },
        )
    }
}
