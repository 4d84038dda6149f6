package app.form

import java.util.ArrayList
import java.util.Date
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import app.content.firestore.isOpen
import app.period.PeriodSummary
import app.core.translation.TranslatedStringModel
import sensor.upload.OnSiteSensor

data class FormPageStateDomainModel(
		val period: PeriodSummary?,
		val strategy: MonitorProgressCalculationStrategy,
		val formPageIds: List<Long>,
		val popSensors: List<OnSiteSensor>,
		val popWidgetUuid: String?,
		val formPageTitle: TranslatedStringModel,
		val formReportId: Long,
		val periodId: Long,
		val pageId: Long,
		val pageUuid: String,
		val userId: Long,
		val monitorId: Long,
		val formId: Long,
		val proofSensorId: Long,
		val eventUuid: String,
		val startDate: Date?,
		val clientDate: Date?,
		val isWelleToCompleted: Boolean,
		val isScoringEnabled: Boolean,
		val user: UserSummaryDomainModel,
		val sectionStates: List<FormSectionState>
) {

	/**
	 * Because it is recomputed in the constructor, copy() keeps it in step with formPageIds.
	 */
	val isMultiPage: Boolean = formPageIds.size > 1

	/**
	 * Flattened once at construction, in section order. Later changes to the sections are not
	 * reflected here.
	 */
	val sectionItems: ArrayList<ComposeState> = sectionStates.fold(arrayListOf()) { accumulator, sectionState ->
		accumulator.apply { addAll(sectionState.composeStates) }
	}

	/** The page's id, as the form page view model reads it. */
	val id: Long get() = pageId

	/** All widgets of the page, in section order (the view model's name for [sectionItems]). */
	val widgets: ArrayList<ComposeState> get() = sectionItems

	val sections: List<FormSectionState> get() = sectionStates

	fun copy(sections: List<FormSectionState>): FormPageStateDomainModel = copy(sectionStates = sections)

	/** The proof-of-presence sensors whose scans the page shows. */
	val sensors: List<OnSiteSensor> get() = popSensors

	/** The widget that takes the proof-of-presence scans. */
	val sensorWidgetUuid: String? get() = popWidgetUuid

	val progressCalculationStrategy: MonitorProgressCalculationStrategy get() = strategy

	/** Scheduled pages (of a task period) show the period's progress; unscheduled ones do not. */
	val hasProgress: Boolean get() = strategy != MonitorProgressCalculationStrategy.UNSCHEDULED && period != null

	/** When the page was submitted (its client date); null while it is being filled in. */
	val completedAt: Date? get() = clientDate

	/** The page's own last report, if it was sent: scans are fetched from its date on. */
	val lastReport: LastReport? get() = clientDate?.let { LastReport(it) }

	class LastReport(val date: Date)

	fun sumDurations() = sectionStates.sumOf { it.composeStates.sumOf { composeState -> composeState.duration() } }

	/**
	 * Scores that are null count as zero.
	 */
	fun sumScores() = sectionStates.sumOf { it.composeStates.sumOf { composeState -> composeState.score ?: 0 } }

	fun isActive() : Boolean {
		// Unscheduled forms count as active once completed or given a client date. Otherwise a
		// closed period is active, an open period only with a client date, and a null period never.
		return if (strategy === MonitorProgressCalculationStrategy.UNSCHEDULED && (isWelleToCompleted || clientDate != null))
			true
		else if (period?.isOpen() == false)
			true
		else
			period?.isOpen() == true && clientDate != null
	}
}
