package app.contentlist

import app.checkbox.CheckState
import app.form.ComposeState
import app.form.FormConditionalDomainModel
import app.form.FormSectionState
import app.form.WidgetOption
import net.cylerel.app.core.enums.configuration.form.FormConditionalType
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import timber.log.Timber
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.io.File
import kotlin.math.roundToInt

/**
 * Centralized form conditional-visibility logic.
 *
 * All members are stateless.
 */
object FormConditions {

    /**
     * @param uuid The widget uuid.
     * @param openedChilds List of uuids of the widget childs.
     * @return A string that forms a path to get to the widget to be able to decide if they are shown
     *         or edited. The actual format has UUIDs of the parents and itself in the form:
     *         "widgetGPUuid;widgetPUuid;itsOwnUuid".
     *         If the list is empty the uuid alone is returned.
     */
    fun searchUuidPath(uuid: String, openedChilds: ArrayList<String>): String {
        return if (openedChilds.isEmpty()) uuid else (openedChilds + uuid)
            .joinToString(";")
    }

    /**
     * Returns true if any of the conditionals is met for a widget in an enabled section.
     * Nested conditionals of a met conditional have to be met as well.
     */
    fun anyConditionMet(
        widgetStates: ArrayList<ComposeState>,
        sectionStates: List<FormSectionState>,
        conditionals: List<FormConditionalDomainModel>,
        popSensors: List<WidgetOption>
    ): Boolean = conditionals.any { cond ->
        val section = sectionStates.firstOrNull { s -> s.widgets.any { it.uuid == cond.sourceUuid } }
        val sectionEnabled = if (sectionStates.isEmpty()) true else section?.isEnabled ?: false
        if (!sectionEnabled) return@any false
        return@any matchesCondition(widgetStates, cond, popSensors)
                && if (cond.conditionals.isEmpty()) true else anyConditionMet(widgetStates, sectionStates, cond.conditionals, popSensors)
    }

    private fun matchesCondition(
        widgetStates: List<ComposeState>,
        c: FormConditionalDomainModel,
        popSensors: List<WidgetOption>
    ): Boolean {
        val state = widgetStates.firstOrNull { it.uuid == c.sourceUuid }
            ?: return true
        val type = state.type ?: return true
        val firstTranslation = state.answers?.firstOrNull()
        val v = firstTranslation?.value
        val sensors = state.sensors ?: emptyList()
        val allTranslations = state.answers ?: emptyList()
        val o = (c.value ?: "")
        fun equals(): Boolean = v != null && v == o
        fun contains(): Boolean = v != null && v.contains(o, false)
        fun parseDateOf(dateOf: String?, dateFormat: DateTimeFormatter, errorMessage: String): LocalDateTime {
            return try {
                LocalDateTime.parse(dateOf, dateFormat)
            } catch (e: Exception) {
                Timber.d(e, errorMessage + dateOf)
                LocalDateTime()
            }
        }
        fun date(dateFormat: DateTimeFormatter): Boolean {
            return when (c.type) {
                FormConditionalType.EQUAL -> equals()
                FormConditionalType.NOT_EQUAL -> !equals()
                FormConditionalType.CONTAINS -> v != null && v.equals(o, ignoreCase = false)
                FormConditionalType.GREATER_THAN -> {
                    val conditionalDate = parseDateOf(c.value, dateFormat, "Cannot parse conditional date ")
                    !v.isNullOrBlank() && parseDateOf(v, dateFormat, "Cannot parse selected date ").isAfter(conditionalDate)
                }
                FormConditionalType.LESS_THAN -> {
                    val conditionalDate = parseDateOf(c.value, dateFormat, "Cannot parse conditional date ")
                    !v.isNullOrBlank() && parseDateOf(v, dateFormat, "Cannot parse selected date ").isBefore(conditionalDate)
                }
                FormConditionalType.IS_FILLED -> v?.isNotEmpty() == true
                FormConditionalType.IS_EMPTY -> v.isNullOrEmpty()
                else -> true
            }
        }
        return when (type) {
            FormWidgetType.TEXT_WIDGET -> when (c.type) {
                FormConditionalType.EQUAL -> equals()
                FormConditionalType.NOT_EQUAL -> !equals()
                FormConditionalType.CONTAINS -> contains()
                FormConditionalType.IS_FILLED -> v?.isNotEmpty() == true
                FormConditionalType.IS_EMPTY -> v.isNullOrEmpty()
                else -> true
            }
            FormWidgetType.PROOF_OF_PRESENCE_WIDGET -> when (c.type) {
                FormConditionalType.IS_FILLED -> sensors.count { it.value != null } == popSensors.size
                FormConditionalType.IS_EMPTY -> sensors.none { it.value != null }
                else -> true
            }
            FormWidgetType.NUMERIC_WIDGET -> {
                val isFloating = state.isDecimal
                when (c.type) {
                    FormConditionalType.EQUAL -> v != null && v == o
                    FormConditionalType.NOT_EQUAL -> v == null || v != o
                    FormConditionalType.CONTAINS -> contains()
                    FormConditionalType.GREATER_THAN -> (if (isFloating) {
                        v?.toDoubleOrNull()?.let { vv -> o.toDoubleOrNull()?.let { o2 -> vv > o2 } }
                    } else {
                        v?.toIntOrNull()?.let { vv -> o.toIntOrNull()?.let { o2 -> vv > o2 } }
                    }) == true
                    FormConditionalType.LESS_THAN -> (if (isFloating) {
                        v?.toDoubleOrNull()?.let { vv -> o.toDoubleOrNull()?.let { o2 -> vv < o2 } }
                    } else {
                        v?.toIntOrNull()?.let { vv -> o.toIntOrNull()?.let { o2 -> vv < o2 } }
                    }) == true
                    FormConditionalType.IS_FILLED -> v?.isNotEmpty() == true
                    FormConditionalType.IS_EMPTY -> v.isNullOrEmpty()
                    else -> true
                }
            }
            FormWidgetType.DATE_WIDGET -> date(FormConditions.dateFormat)
            FormWidgetType.TIME_WIDGET -> date(FormConditions.timeFormat)
            FormWidgetType.TICK_BOX_WIDGET -> {
                val ticketBoxTranslations = allTranslations
                val selected = mutableListOf<String>()
                for (t in ticketBoxTranslations) {
                    val items = t.selections.split(";")
                    for (item in items) {
                        val (n, s) = parseCheckedValue(item)
                        if (!n.isBlank()) {
                            if (s == CheckState.CHECKED) selected.add(n)
                        }
                    }
                }
                when (c.type) {
                    FormConditionalType.EQUAL -> selected.any { it.equals(o, ignoreCase = false) }
                    FormConditionalType.NOT_EQUAL -> selected.none { it.equals(o, ignoreCase = false) }
                    FormConditionalType.CONTAINS -> selected.any { it.equals(o, ignoreCase = false) }
                    FormConditionalType.IS_FILLED -> selected.isNotEmpty()
                    FormConditionalType.IS_EMPTY -> selected.isEmpty()
                    FormConditionalType.SELECTED_EXACT -> c.value?.toIntOrNull()?.let { it == selected.size } == true
                    FormConditionalType.SELECTED_GREATER_THAN -> c.value?.toIntOrNull()?.let { it < selected.size } == true
                    FormConditionalType.SELECTED_LESS_THAN -> c.value?.toIntOrNull()?.let { it > selected.size } == true
                    else -> true
                }
            }
            FormWidgetType.DROP_DOWN_WIDGET, FormWidgetType.PASS_FAIL_WIDGET, FormWidgetType.RADIO_BUTTON_WIDGET -> when (c.type) {
                FormConditionalType.EQUAL -> v != null && v.equals(o, ignoreCase = false)
                FormConditionalType.NOT_EQUAL -> v == null || !v.equals(o, ignoreCase = false)
                FormConditionalType.CONTAINS -> v != null && v.equals(o, ignoreCase = false)
                FormConditionalType.SELECTED_EXACT -> v != null && v.equals(o, ignoreCase = false)
                FormConditionalType.IS_FILLED -> v?.isNotEmpty() == true
                FormConditionalType.IS_EMPTY -> v.isNullOrEmpty()
                else -> true
            }
            FormWidgetType.SIGNATURE_WIDGET, FormWidgetType.PHOTO_WIDGET -> when (c.type) {
                FormConditionalType.IS_FILLED -> v?.isNotEmpty() == true
                FormConditionalType.IS_EMPTY -> v.isNullOrEmpty()
                else -> true
            }
            FormWidgetType.LOCATION_WIDGET, FormWidgetType.USERS_DROP_DOWN_WIDGET, FormWidgetType.INCIDENT_WIDGET -> when (c.type) {
                FormConditionalType.EQUAL -> equals()
                FormConditionalType.NOT_EQUAL -> !equals()
                FormConditionalType.CONTAINS -> v?.equals(o, ignoreCase = false) == true
                FormConditionalType.IS_FILLED -> v?.isNotEmpty() == true
                FormConditionalType.IS_EMPTY -> v.isNullOrEmpty()
                else -> true
            }
            FormWidgetType.SLIDER_WIDGET -> {
                val pOf = { str: String? -> str?.toFloatOrNull() }
                val current = v?.let(pOf) ?: state.defaultValue?.toFloat()
                val desired = o.toFloatOrNull()
                when (c.type) {
                    FormConditionalType.EQUAL -> current == desired
                    FormConditionalType.NOT_EQUAL -> current != desired
                    FormConditionalType.CONTAINS -> v?.equals(o, ignoreCase = false) == true
                    FormConditionalType.IS_EMPTY -> (v?.toFloatOrNull() ?: 0F) == 0F
                    FormConditionalType.IS_FILLED -> v?.isNotEmpty() == true
                    FormConditionalType.GREATER_THAN -> current?.let { c -> desired?.let { d -> c > d } } == true
                    FormConditionalType.LESS_THAN -> current?.let { c -> desired?.let { d -> c < d } } == true
                    else -> true
                }
            }
            FormWidgetType.RATING_WIDGET -> {
                val current = v?.toFloatOrNull() ?: 0F
                val desired = o.toFloatOrNull()
                when (c.type) {
                    FormConditionalType.EQUAL -> desired?.let { current == it } == true
                    FormConditionalType.NOT_EQUAL -> desired?.let { current == it } != true
                    FormConditionalType.CONTAINS -> v?.equals(o, ignoreCase = false) == true
                    FormConditionalType.IS_EMPTY -> current == 0F
                    FormConditionalType.IS_FILLED -> v?.isNotEmpty() == true
                    FormConditionalType.GREATER_THAN -> if (c.value == null) false else desired?.let { current > it } == true
                    FormConditionalType.LESS_THAN -> if (c.value == null) false else desired?.let { current < it } == true
                    else -> true
                }
            }
            else -> true
        }
    }

    val dateFormat = DateTimeFormat.forPattern("dd/MM/yyyy")
    val timeFormat = DateTimeFormat.forPattern("HH:mm")

    // Widget types that only display content, like "Title" or "embedded photo".
    val displayOnlyWidgetTypes = listOf(FormWidgetType.TITLE_WIDGET, FormWidgetType.EMBEDDED_PHOTO_WIDGET)

    // Checks if a set of widgets are shown or if they are enabled
    // return true if there are no conditionals or any of them is met.
    fun checkConditions(
        widgetStates: ArrayList<ComposeState>,
        sectionStates: List<FormSectionState>,
        conditionals: List<FormConditionalDomainModel>,
        popSensors: List<WidgetOption>
    ): Boolean {
        if (conditionals.isEmpty()) return true
        return anyConditionMet(widgetStates, sectionStates, conditionals, popSensors)
    }

    fun joinUuidsExcept(uuid: String, openedChildren: ArrayList<String>): String {
        // Ensure we return a String even when no items remain
        return (openedChildren - uuid).joinToString(";")
    }

    /**
     * Joins a list of file paths into a comma-separated string,
     * filtering out any paths that do not exist on the filesystem.
     *
     * @param files List of file paths to check and join
     * @return Comma-separated string of existing file paths, or empty string if none exist
     */
    fun joinExistingFilePaths(files: List<String>): String {
        val received: List<File> = files
            .map(::File)
            .filter(File::exists)

        return if (received.isNotEmpty()) {
            received.joinToString(",") { file -> file.absolutePath }
        } else {
            ""
        }
    }

    /**
     * Calculates a formatted completion percentage for a composed widget's state.
     *
     * @return A string in the format "filled/total (percentage%)" when there's valid data,
     *         or "filled/total" if the filled count or the total is zero.
     *         Percentage is rounded to a whole number.
     */
    /** The completion text of a widget, for callers outside this object. */
    @JvmName("formatCompletionOf")
    fun formatCompletion(state: ComposeState): String = state.formatCompletion()

    fun ComposeState.formatCompletion(): String {
        val n = filledCount ?: 0
        return if (n > 0 && totalCount() > 0) {
            val pct = (n.toDouble() / totalCount() * 100.0).roundToInt()
            "$n/${totalCount()} ($pct%)"
        } else {
            "$n/${totalCount()}"
        }
    }

    /**
     * Parses a checked value string into a pair of (value, CheckState).
     * If the string splits on `$` into exactly two parts, looks up the CheckState by name
     * (`NOT_CHECKED` if unknown); otherwise returns (raw, `CHECKED`).
     */
    fun parseCheckedValue(value: String): Pair<String, CheckState> {
        val parts = value.split("$")
        return if (parts.size == 2) {
            val status = try {
                CheckState.valueOf(parts[1])
            } catch (e: Exception) {
                CheckState.NOT_CHECKED
            }
            Pair(parts[0], status)
        } else Pair(value, CheckState.CHECKED)
    }
}
