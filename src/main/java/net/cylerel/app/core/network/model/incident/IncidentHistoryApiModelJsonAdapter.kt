/*
 * Converts IncidentHistoryApiModel to and from JSON with Moshi, covering 18 named properties: the
 * id, three strings, type, priority, user id, two dates and nine history lists. The constructor
 * asks the given Moshi for one child adapter per value type, and fromJson and toJson pass each
 * property to its adapter in turn. fromJson records which keys it has seen in an int bit mask. If
 * all 18 keys were present it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor through reflection and caches that constructor in constructorRef
 * for later calls.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import java.lang.reflect.Constructor
import java.util.Date

/**
 * 事件历史记录的 JSON 适配器描述：
 * - 用于 [IncidentHistoryApiModel] 的 JSON 序列化/反序列化
 * - 聚合历史的各个子表（扫描记录/标签/位置/内容等）
 */
class IncidentHistoryApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IncidentHistoryApiModel>() {
    @Volatile
    private var constructorRef: Constructor<IncidentHistoryApiModel>? = null

    /**
     * selectName returns the position of a matched name in this list, so this order is the
     * contract with the when branches in fromJson: index 0 is id, 14 is actions, 17 is types.
     * Inserting a name shifts every later index and the mask bit tied to it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "uuid",
            "name",
            "description",
            "type",
            "priority",
            "userId",
            "clientDate",
            "serverDate",
            "scans",
            "tagged",
            "locations",
            "contents",
            "comments",
            "actions",
            "formReports",
            "categories",
            "types",
        )

    /**
     * Adapter for the primitive id; the last argument only names the property in Moshi's error
     * messages. A null id is rejected in fromJson rather than defaulted.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * One String? adapter serves uuid, name and description, so all three accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val incidentTypeAdapter: JsonAdapter<IncidentType> =
        moshi.adapter(IncidentType::class.java, emptySet(), "type")

    private val incidentPriorityAdapter: JsonAdapter<IncidentPriority> =
        moshi.adapter(IncidentPriority::class.java, emptySet(), "priority")

    /**
     * Built for the boxed Long type so that userId may be null, unlike id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must supply one or building this
     * adapter fails; clientDate and serverDate share it.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "clientDate")

    /**
     * Each list adapter is built from a parameterized List<T> type so that Moshi resolves the
     * element adapter for T; a JSON null in place of any of these lists is rejected in fromJson.
     */
    private val listOfIncidentHistoryScanApiModelAdapter:
        JsonAdapter<List<IncidentHistoryScanApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentHistoryScanApiModel::class.java,
            ),
            emptySet(),
            "scans",
        )

    private val listOfIncidentHistoryTaggedApiModelAdapter:
        JsonAdapter<List<IncidentHistoryTaggedApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentHistoryTaggedApiModel::class.java,
            ),
            emptySet(),
            "tagged",
        )

    private val listOfIncidentHistoryLocationApiModelAdapter:
        JsonAdapter<List<IncidentHistoryLocationApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentHistoryLocationApiModel::class.java,
            ),
            emptySet(),
            "locations",
        )

    private val listOfIncidentHistoryContentApiModelAdapter:
        JsonAdapter<List<IncidentHistoryContentApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentHistoryContentApiModel::class.java,
            ),
            emptySet(),
            "contents",
        )

    private val listOfIncidentHistoryCommentApiModelAdapter:
        JsonAdapter<List<IncidentHistoryCommentApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentHistoryCommentApiModel::class.java,
            ),
            emptySet(),
            "comments",
        )

    private val listOfIncidentHistoryCorrectiveActionApiModelAdapter:
        JsonAdapter<List<IncidentHistoryCorrectiveActionApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentHistoryCorrectiveActionApiModel::class.java,
            ),
            emptySet(),
            "actions",
        )

    private val listOfIncidentHistoryFormApiModelAdapter:
        JsonAdapter<List<IncidentHistoryFormApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentHistoryFormApiModel::class.java,
            ),
            emptySet(),
            "formReports",
        )

    /**
     * Serves both categories and types, since both keys hold IncidentHistoryCategoryApiModel
     * entries.
     */
    private val listOfIncidentHistoryCategoryApiModelAdapter:
        JsonAdapter<List<IncidentHistoryCategoryApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentHistoryCategoryApiModel::class.java,
            ),
            emptySet(),
            "categories",
        )

    /**
     * Reads one JSON object in a single pass and keeps each value in a local until the end,
     * because key order is free and the model is built once. Unknown keys are skipped. An explicit
     * null for a non-nullable property throws through Util.unexpectedNull, naming the property and
     * the reader path.
     */
    override fun fromJson(reader: JsonReader): IncidentHistoryApiModel? {
        // The 0L here is only a placeholder: when the id key is absent its mask bit stays set and
        // the constructor's own default is used instead.
        var id: Long? = 0L
        var uuid: String? = null
        var name: String? = null
        var description: String? = null
        var type: IncidentType? = null
        var priority: IncidentPriority? = null
        var userId: Long? = null
        var clientDate: Date? = null
        var serverDate: Date? = null
        var scans: List<IncidentHistoryScanApiModel>? = null
        var tagged: List<IncidentHistoryTaggedApiModel>? = null
        var locations: List<IncidentHistoryLocationApiModel>? = null
        var contents: List<IncidentHistoryContentApiModel>? = null
        var comments: List<IncidentHistoryCommentApiModel>? = null
        var correctiveActions: List<IncidentHistoryCorrectiveActionApiModel>? = null
        var formReports: List<IncidentHistoryFormApiModel>? = null
        var categories: List<IncidentHistoryCategoryApiModel>? = null
        var types: List<IncidentHistoryCategoryApiModel>? = null
        // 每读到一个字段就清除对应的位，未读到的字段使用默认值
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one; clearing an
            // already cleared bit changes nothing, so the mask still counts the key once.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // Unlike the non-null properties, an explicit null here still clears the bit,
                    // so the model gets null rather than its declared default.
                    uuid = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // type and priority are non-null enums: an explicit null throws, while an
                    // absent key falls back to the constructor default.
                    type = this.incidentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    priority = this.incidentPriorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    userId = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    clientDate = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    serverDate = this.nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    scans = this.listOfIncidentHistoryScanApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scans", "scans", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    tagged = this.listOfIncidentHistoryTaggedApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagged", "tagged", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    locations = this.listOfIncidentHistoryLocationApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    contents = this.listOfIncidentHistoryContentApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    comments = this.listOfIncidentHistoryCommentApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments", "comments", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    correctiveActions = this.listOfIncidentHistoryCorrectiveActionApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions", "actions", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    formReports = this.listOfIncidentHistoryFormApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formReports", "formReports", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    categories = this.listOfIncidentHistoryCategoryApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    // Reads types with the same category list adapter as categories. Bit 0x20000
                    // is bit 17, the highest one used, which is why the completeness check below
                    // keeps bits 18 to 31.
                    types = this.listOfIncidentHistoryCategoryApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_", "types", reader)
                    mask = mask and 0x20000.inv()
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value must be skipped to keep the reader lined up for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the reader sits after this object, which matters when
        // the object is one element of an enclosing array.
        reader.endObject()
        // After all 18 keys are read, the low 18 bits are zero and only bits 18 to 31 remain,
        // which is 0xfffc0000. Example: a payload with just id and name leaves mask at 0xfffffffa,
        // so this check fails and the reflective path runs.
        if (mask == 0xfffc0000.toInt()) {
            // 所有字段都已读到，直接调用构造函数
            return IncidentHistoryApiModel(
                id = id as Long,
                uuid = uuid,
                name = name,
                description = description,
                type = type as IncidentType,
                priority = priority as IncidentPriority,
                userId = userId,
                clientDate = clientDate,
                serverDate = serverDate,
                scans = scans as List<IncidentHistoryScanApiModel>,
                tagged = tagged as List<IncidentHistoryTaggedApiModel>,
                locations = locations as List<IncidentHistoryLocationApiModel>,
                contents = contents as List<IncidentHistoryContentApiModel>,
                comments = comments as List<IncidentHistoryCommentApiModel>,
                actions = correctiveActions as List<IncidentHistoryCorrectiveActionApiModel>,
                formReports = formReports as List<IncidentHistoryFormApiModel>,
                categories = categories as List<IncidentHistoryCategoryApiModel>,
                types = types as List<IncidentHistoryCategoryApiModel>,
            )
        }
        // 有字段缺失时，通过带默认值的合成构造函数反射创建
        val localConstructor: Constructor<IncidentHistoryApiModel> =
            this.constructorRef
                ?: IncidentHistoryApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    IncidentType::class.java,
                    IncidentPriority::class.java,
                    Long::class.javaObjectType,
                    Date::class.java,
                    Date::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order, then the mask and a null marker.
        // Each set bit makes the constructor ignore the passed value and use the declared default,
        // so a placeholder such as a null type for a missing key never reaches the property.
        return localConstructor.newInstance(
            id,
            uuid,
            name,
            description,
            type,
            priority,
            userId,
            clientDate,
            serverDate,
            scans,
            tagged,
            locations,
            contents,
            comments,
            correctiveActions,
            formReports,
            categories,
            types,
            mask,
            null,
        )
    }

    /**
     * Writes all 18 properties in the same order and under the same names as options. The whole
     * model is passed through its child adapters, with no bit mask on this side.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: IncidentHistoryApiModel?,
    ) {
        // The adapter refuses a null model itself; callers that may hold null need the nullSafe()
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        this.nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("type")
        this.incidentTypeAdapter.toJson(writer, value_.type)
        writer.name("priority")
        this.incidentPriorityAdapter.toJson(writer, value_.priority)
        writer.name("userId")
        this.nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("clientDate")
        this.nullableDateAdapter.toJson(writer, value_.clientDate)
        writer.name("serverDate")
        this.nullableDateAdapter.toJson(writer, value_.serverDate)
        writer.name("scans")
        this.listOfIncidentHistoryScanApiModelAdapter.toJson(writer, value_.scans)
        writer.name("tagged")
        this.listOfIncidentHistoryTaggedApiModelAdapter.toJson(writer, value_.tagged)
        writer.name("locations")
        this.listOfIncidentHistoryLocationApiModelAdapter.toJson(writer, value_.locations)
        writer.name("contents")
        this.listOfIncidentHistoryContentApiModelAdapter.toJson(writer, value_.contents)
        writer.name("comments")
        this.listOfIncidentHistoryCommentApiModelAdapter.toJson(writer, value_.comments)
        writer.name("actions")
        // Written under actions, the key that fromJson reads into correctiveActions.
        this.listOfIncidentHistoryCorrectiveActionApiModelAdapter.toJson(writer, value_.actions)
        writer.name("formReports")
        this.listOfIncidentHistoryFormApiModelAdapter.toJson(writer, value_.formReports)
        writer.name("categories")
        this.listOfIncidentHistoryCategoryApiModelAdapter.toJson(writer, value_.categories)
        writer.name("types")
        this.listOfIncidentHistoryCategoryApiModelAdapter.toJson(writer, value_.types)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length: 21 characters for the prefix, 23 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("IncidentHistoryApiModel")
        append(')')
    }
}
