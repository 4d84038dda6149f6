/*
 * Turns each upstream list of sensor form entries into a timeline for a period summary and emits
 * it downstream. Entries matching the form's page ids and the period's sensor ids become form
 * items, with the sensor, user and form name looked up per entry. Start and optional end markers
 * join them before a descending logicalIndex sort.
 */
package app.sensor.formprogress

import app.collections.orFilter
import app.entries.SensorFormEntry
import app.period.PeriodState
import app.period.PeriodSummary
import app.state.hasEnd
import app.tasks.timeline.TaskTimelineEnd
import app.tasks.timeline.TaskTimelineFormBySensor
import app.tasks.timeline.TaskTimelineItem
import app.tasks.timeline.TaskTimelineStart
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class JalroTecCollector(
        private val downstream: FlowCollector<List<TaskTimelineItem>>,
        private val useCase: TaskUseCaseDependencies,
        private val query: PeriodState
) : FlowCollector<List<SensorFormEntry>> {
    override suspend fun emit(value: List<SensorFormEntry>) {
        val sensors = value
        val timeline: MutableList<TaskTimelineItem> = mutableListOf()
        // Precondition: query must be a PeriodSummary, or this cast throws ClassCastException;
        // after it, query is smart-cast for the rest of the method.
        query as PeriodSummary
        val ids = useCase.formDao.getPageIds(query.formId)
        val selectedSensors: List<SensorFormEntry> = sensors
                .filter { it.formId.orFilter(ids) }
                .filter { query.sensorIds.contains(it.sensorId) }
        val items = selectedSensors.map { entry ->
            val index = ids.indexOf(entry.formId)
            val date = entry.createdAt ?: Date()
            val sensor = useCase.sensorRepository.getSensor(entry.sensorId)
            val user = useCase.userUseCase.getUserSummary(entry.userId, false, false)
            // Forms not found in the page list are shown at position 1, the rest are 1-based
            val position = if (index == -1) 1 else index + 1
            val formId = query.formId
            val updatedAt = entry.updatedAt ?: Date()
            val createdAt = entry.createdAt ?: Date()
            val entryId = entry.id
            val formName = useCase.formDao.getFormName(entry.formId) ?: ""
            TaskTimelineFormBySensor(date, entryId, formId, entry.formId, entry.value, formName,
                    createdAt, updatedAt, position, entry.sensorId, sensor, user)
        }
        timeline.addAll(items)
        if (query.hasEnd()) {
            timeline.add(0, TaskTimelineEnd(query.endDate, query.isPeriodComplete))
        }
        timeline.add(TaskTimelineStart(query.startDate))
        // Final order comes from logicalIndex, not insertion order; the stable sort keeps
        // equal-index items in the order built above.
        timeline.sortWith(compareByDescending { it.logicalIndex })
        downstream.emit(timeline)
    }
}
