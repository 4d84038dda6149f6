/*
 * Replaces the locally stored device things with a list fetched from the server, mapping each API
 * model to one device row and up to eighteen reading rows. The single entry point is a suspend
 * extension on DeviceThingSync, which supplies the deviceThingDao used for every write. Control
 * runs in a fixed order: one deleteAll call, then for each API entry the device insert followed by
 * its reading inserts. Every row written here is marked CreationType.SERVER, and each reading
 * reuses the device's identifier so it can be matched back to its device row.
 */
package device.thing.sync

import app.device.DeviceThingEntity
import app.device.DeviceThingReadingEntity
import core.convert.IntConverter
import types.DeviceName
import types.DeviceStatus
import types.ReadingType
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.network.model.hub.DeviceThingApiModel

/**
 * Must be called from a coroutine because it is suspend; an empty list still runs deleteAll and
 * then inserts nothing, and entries are written in list order without any deduplication by
 * identifier.
 */
internal suspend fun DeviceThingSync.syncDeviceThings(deviceThings: List<DeviceThingApiModel>) {
    // Runs once before the loop, so every insert below happens after it and none is removed by it.
    deviceThingDao.deleteAll()

    // Each iteration writes the device row first and its readings after it, so any reading written
    // for an entry always follows that entry's device insert.
    deviceThings.forEach { deviceThing ->
        val deviceStatus = DeviceStatus.fromValue(deviceThing.decorators?.status)
        // Both lookups take possibly-null inputs, because decorators and attributes may be absent;
        // what fromValue yields for null is up to DeviceStatus and DeviceName.
        val deviceType = DeviceName.fromValue(deviceThing.attributes?.type)

        // Missing identifier, schemaId, tenantId and kind become empty strings via orEmpty, while
        // the remaining attributes stay nullable. Coordinates are read positionally: the first
        // element is the longitude and the last is the latitude, so [13.4, 52.5] gives longitude
        // 13.4 and latitude 52.5. A one-element list puts the same number in both, and an empty or
        // missing list leaves both null. For the thresholds, any null link in the chain leaves the
        // field null and skips IntConverter. The two line thresholds read max through an extra
        // value level, while occupancy reads min and max directly.
        deviceThingDao.insert(
            DeviceThingEntity(
                id = deviceThing.identifier.orEmpty(),
                schemaId = deviceThing.schemaId.orEmpty(),
                tenantId = deviceThing.tenantId.orEmpty(),
                kind = deviceThing.kind.orEmpty(),
                name = deviceThing.attributes?.name,
                type = deviceType,
                description = deviceThing.attributes?.description,
                sensorId = deviceThing.attributes?.sensorId,
                kitLabel = deviceThing.attributes?.kitLabel,
                productNumber = deviceThing.attributes?.productNumber,
                longitude = deviceThing.attributes?.coordinates?.firstOrNull(),
                latitude = deviceThing.attributes?.coordinates?.lastOrNull(),
                mapFloorId = deviceThing.attributes?.mapFloorId,
                deviceStatus = deviceStatus,
                creationType = CreationType.SERVER,
                // Thresholds
                line1TotalInMax = deviceThing.attributes?.thresholds?.line1TotalIn?.value?.max?.toInt()
                    ?.let { IntConverter.toInteger(it) },
                line1TotalOutMax = deviceThing.attributes?.thresholds?.line1TotalOut?.value?.max?.toInt()
                    ?.let { IntConverter.toInteger(it) },
                occupancyMin = deviceThing.attributes?.thresholds?.occupancy?.min?.toInt()
                    ?.let { IntConverter.toInteger(it) },
                occupancyMax = deviceThing.attributes?.thresholds?.occupancy?.max?.toInt()
                    ?.let { IntConverter.toInteger(it) },
                multisensor = deviceThing.attributes?.multisensor,
                capabilities = deviceThing.decorators?.capabilities,
                stateEncoders = deviceThing.decorators?.stateEncoders,
            ),
        )

        // This is the first of eighteen blocks that share one shape: lastValues() is evaluated
        // again, and a row is inserted only when that reading is non-null. current() and
        // previous() are each called twice, once for the value and once for the created date, so
        // either half can be null on its own. For example, a reading with a current entry and no
        // previous one stores currentValue and currentValueDate and leaves both previous fields
        // null. The id is always passed as 0L.
        deviceThing.metadata?.lastValues()?.temperature?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.TEMPERATURE,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // The networkStatus field is written under the NETWORK_STATUS type; apart from that type,
        // this block matches the temperature block.
        deviceThing.metadata?.lastValues()?.networkStatus?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.NETWORK_STATUS,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // The API field is named battery, but the row type is BATTERY_STATUS, so queries must use
        // that enum value and not a name derived from the field.
        deviceThing.metadata?.lastValues()?.battery?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.BATTERY_STATUS,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // Humidity follows the common pattern: it is skipped when absent and has no period end
        // date.
        deviceThing.metadata?.lastValues()?.humidity?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.HUMIDITY,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // CO2 and CO2E, in the next block, are separate readings with their own types, so a device
        // can carry both rows.
        deviceThing.metadata?.lastValues()?.co2?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.CO2,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // The co2e reading maps to ReadingType.CO2E; periodEndDate stays null, as it does for
        // every non-period reading.
        deviceThing.metadata?.lastValues()?.co2e?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.CO2E,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // Pressure is inserted only when lastValues() yields a non-null pressure entry.
        deviceThing.metadata?.lastValues()?.pressure?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.PRESSURE,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // LINE_1_TOTAL_IN is a reading row and is separate from the line1TotalInMax threshold
        // stored on the device row above.
        deviceThing.metadata?.lastValues()?.line1TotalIn?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.LINE_1_TOTAL_IN,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // LINE_1_TOTAL_OUT mirrors the total-in block; its threshold counterpart is
        // line1TotalOutMax on the device row.
        deviceThing.metadata?.lastValues()?.line1TotalOut?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.LINE_1_TOTAL_OUT,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // Unlike the property-based blocks, the period readings come from function calls,
        // line1PeriodIn() and line1PeriodOut(). These are the only two blocks that fill
        // periodEndDate and that fall back to defaultValue. When current() or its value is null,
        // currentValue takes value.defaultValue while currentValueDate stays null, so a row can
        // hold a value with no date. For example, a missing current entry with a defaultValue of 0
        // stores 0 and a null date.
        deviceThing.metadata?.lastValues()?.line1PeriodIn()?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.LINE_1_PERIOD_IN,
                    currentValue = value.current()?.value() ?: value.defaultValue,
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = value.periodEndDate,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // Outgoing counterpart of the period-in block, with the same defaultValue fallback and
        // periodEndDate handling.
        deviceThing.metadata?.lastValues()?.line1PeriodOut()?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.LINE_1_PERIOD_OUT,
                    currentValue = value.current()?.value() ?: value.defaultValue,
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = value.periodEndDate,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // VOC follows the common pattern, with no fallback value and a null period end date.
        deviceThing.metadata?.lastValues()?.voc?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.VOC,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // airQuality is stored as its own AIR_QUALITY row and is not derived here from the other
        // air readings.
        deviceThing.metadata?.lastValues()?.airQuality?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.AIR_QUALITY,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // The two mass-concentration readings are independent fields, each mapped to its own
        // numbered ReadingType.
        deviceThing.metadata?.lastValues()?.massConcentration0?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.MASS_CONCENTRATION_0,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // MASS_CONCENTRATION_5 is inserted only when massConcentration5 is present, whatever the
        // state of massConcentration0.
        deviceThing.metadata?.lastValues()?.massConcentration5?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.MASS_CONCENTRATION_5,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // The three sound readings, average, maximum and minimum, are stored as separate rows, so
        // a device can have any subset of them.
        deviceThing.metadata?.lastValues()?.soundAvg?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.SOUND_AVG,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // SOUND_MAX is written exactly like SOUND_AVG, with only the type and source field
        // changed.
        deviceThing.metadata?.lastValues()?.soundMax?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.SOUND_MAX,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }

        // This is the last reading block, so a device whose lastValues() has every field set ends
        // up with eighteen reading rows in this order.
        deviceThing.metadata?.lastValues()?.soundMin?.let { value ->
            deviceThingDao.insertReading(
                DeviceThingReadingEntity(
                    id = 0L,
                    deviceThingId = deviceThing.identifier.orEmpty(),
                    type = ReadingType.SOUND_MIN,
                    currentValue = value.current()?.value(),
                    currentValueDate = value.current()?.created(),
                    previousValue = value.previous()?.value(),
                    previousValueDate = value.previous()?.created(),
                    periodEndDate = null,
                    creationType = CreationType.SERVER,
                ),
            )
        }
    }
}
