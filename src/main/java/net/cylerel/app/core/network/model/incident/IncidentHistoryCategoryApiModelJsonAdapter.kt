/*
 * Converts IncidentHistoryCategoryApiModel to and from a JSON object with the keys id, categoryId
 * and action. fromJson records seen keys in the three low bits of a mask. If all three keys were
 * read it uses the primary constructor. Otherwise it uses Kotlin's default-argument constructor,
 * found by reflection and cached in constructorRef. toJson always writes all three keys.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.incident.IncidentAction
import java.lang.reflect.Constructor

/**
 * 分类的 JSON 适配器描述：
 * - 将服务端分类字段映射为 Kotlin 实体
 */
class IncidentHistoryCategoryApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IncidentHistoryCategoryApiModel>() {
    @Volatile
    private var constructorRef: Constructor<IncidentHistoryCategoryApiModel>? = null

    /**
     * Indices 0, 1 and 2 here select the when branches below and tie each key to mask bit 0x1, 0x2
     * or 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "categoryId", "action")
    /**
     * Shared by id and categoryId; both are non-null Long, so a JSON null for either one is
     * rejected rather than defaulted.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val incidentActionAdapter: JsonAdapter<IncidentAction> =
        moshi.adapter(IncidentAction::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): IncidentHistoryCategoryApiModel? {
        var id: Long? = 0L
        var categoryId: Long? = 0L
        var action: IncidentAction? = null
        // 每读到一个字段就清除对应的位，未读到的字段使用默认值
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    categoryId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    action = this.incidentActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is 0xfffffff8, every bit except the three low ones. Example: a payload without action
        // leaves mask at -4 (0xfffffffc), so the reflective constructor fills action with its
        // default, IncidentAction.NONE, while id and categoryId keep the values that were read.
        if (mask == -8) {
            // 所有字段都已读到，直接调用构造函数
            return IncidentHistoryCategoryApiModel(
                id = id as Long,
                categoryId = categoryId as Long,
                action = action as IncidentAction,
            )
        }
        // 有字段缺失时，通过带默认值的合成构造函数反射创建
        val localConstructor: Constructor<IncidentHistoryCategoryApiModel> =
            this.constructorRef
                ?: IncidentHistoryCategoryApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    IncidentAction::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Bits that are still set make missing ids take the declared 0L default, not the 0L
        // placeholder passed here; the null last argument fills the marker parameter.
        return localConstructor.newInstance(id, categoryId, action, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IncidentHistoryCategoryApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("categoryId")
        this.longAdapter.toJson(writer, value_.categoryId)
        writer.name("action")
        this.incidentActionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    /**
     * 53 is the exact length: 21 prefix characters, 31 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("IncidentHistoryCategoryApiModel")
        append(')')
    }
}
