package app.form

import app.core.translation.TranslatedStringModel
import model.FolderState
import net.cylerel.app.core.enums.WidgetStatus
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.features.ContentDomainModel

/**
 * The state of one widget of a form page as the page shows and submits it: what the widget is
 * (type, title, hint, options, bounds) and what has been answered (translations: the values, as
 * text). Every value change and report carries the widget by [id], its uuid.
 *
 * The code reads the same members under several names (key, uuid and widgetKey are the id; title is
 * the label; description is the hint; fieldState and condition are the status; answers and texts
 * are the translations; widgetType is the type); they are kept here as such.
 */
data class ComposeState(
    val id: String,
    val widgetEntityId: Long,
    val type: FormWidgetType,
    val label: TranslatedStringModel,
    val hint: String? = null,
    val required: Boolean = false,
    /** The entered values; one entry for most kinds, the checked items of a tick box. */
    val translations: List<TranslatedStringModel> = emptyList(),
    /** The widget's items: choices of a radio, drop-down, pass/fail or tick box. */
    val options: List<FormWidgetItemDomainModel> = emptyList(),
    val status: WidgetStatus? = null,
    val validation: FolderState? = null,
    /** Whether the score of a scored choice is shown beside it. */
    val isVisible: Boolean = false,
    val min: Long? = null,
    val max: Long? = null,
    val step: Long? = null,
    val isDecimal: Boolean = false,
    /** Stored content of the widget (a signature or photo already uploaded, an embedded photo). */
    val contentModel: List<ContentDomainModel> = emptyList(),
    /** Content urls stored with a completed value. */
    val contentString: List<String> = emptyList(),
    /** The paths of captured media the value names. */
    val mediaKeys: List<String> = emptyList(),
    /** The local files behind the media value, uploaded with the report. */
    val mediaFiles: List<AccountItem> = emptyList(),
    /** Proof-of-presence sensors of the widget with their scans. */
    val sensors: List<WidgetOption> = emptyList(),
    val score: Int? = null,
) {
    val key: String get() = id
    val uuid: String get() = id
    val widgetKey: String get() = id
    val widgetUuid: String get() = id
    /** The key the date picker reports under. */
    val formId: String get() = id
    val widgetType: FormWidgetType get() = type
    val title: TranslatedStringModel get() = label
    val description: String? get() = hint
    val fieldState: WidgetStatus? get() = status
    val condition: WidgetStatus? get() = status
    val answers: List<TranslatedStringModel> get() = translations
    val texts: List<TranslatedStringModel> get() = translations
    val values: List<TranslatedStringModel> get() = translations
    val isRequired: Boolean get() = required
    val completed: Boolean get() = status == WidgetStatus.COMPLETED
    /** The first value, or an empty one. */
    val value: TranslatedStringModel get() = translations.firstOrNull() ?: TranslatedStringModel(null)
    /** The scans of the proof-of-presence sensors, as the report sends them. */
    val proofOfPresence: List<WidgetOption> get() = sensors
    val defaultValue: Long? get() = min
    /** The score gained, shown against [totalCount]. */
    val filledCount: Int? get() = score

    /** The highest score the widget's items give. */
    fun totalCount(): Int = options.maxOfOrNull { it.score ?: 0 } ?: 0

    /** Whether a score out of [totalCount] is shown for this widget. */
    fun hasCompletion(): Boolean = isVisible && totalCount() > 0

    /** Whether the widget holds an answer: a non-blank value, or every sensor scanned. */
    fun isFilled(): Boolean = if (type == FormWidgetType.PROOF_OF_PRESENCE_WIDGET) {
        sensors.isNotEmpty() && sensors.all { it.value != null }
    } else {
        translations.any { !it.original.isNullOrBlank() }
    }

    /** No widget kind carries a duration of its own. */
    fun duration(): Int = 0
}

/** A local file behind a media value: its path, when it was captured, and whether a proof-of-presence scan came with it. */
data class AccountItem(
    val filePath: String,
    val capturedDate: java.util.Date,
    val hasPop: Boolean,
)
