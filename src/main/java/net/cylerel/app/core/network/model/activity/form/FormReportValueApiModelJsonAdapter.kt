/*
 * Reads and writes FormReportValueApiModel as JSON with Moshi, using one sub-adapter per field
 * type: long, nullable long, the FormWidgetType enum, string, list of strings and the nested
 * proof-of-presence model. fromJson matches keys by index against options and clears one bit of
 * mask0 for each of the nine keys it reads; it skips unknown keys. When every key was seen, it
 * builds the model directly. Otherwise it passes the mask to the cached reflective
 * default-argument constructor, so the absent keys take the data class defaults. toJson always
 * writes the nine keys in declaration order.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.configuration.form.FormWidgetType

class FormReportValueApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormReportValueApiModel>() {
  /**
   * The index order here drives both selectName and the mask bits: id is bit 0 (0x1) and
   * proofOfPresence is bit 8 (0x100).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "type", "uuid", "question", "value", "originalValue", "contentUrls", "proofOfPresence")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "order")

  private val formWidgetTypeAdapter: JsonAdapter<FormWidgetType> = moshi.adapter(FormWidgetType::class.java,
      emptySet(), "type")

  /**
   * A single String adapter serves uuid, question, value and originalValue.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  /**
   * The adapter is built from a parameterized List<String> type, because List::class alone loses
   * the element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contentUrls")

  private val nullableFormReportValuePopScanApiModelAdapter:
      JsonAdapter<FormReportValuePopScanApiModel?> = moshi.adapter(FormReportValuePopScanApiModel::class.java,
      emptySet(), "proofOfPresence")

  @Volatile
  private var constructorRef: Constructor<FormReportValueApiModel>? = null

  override fun fromJson(reader: JsonReader): FormReportValueApiModel {
    var id: Long = 0L
    reader.beginObject()
    var order: Long? = null
    var type: FormWidgetType? = null
    var uuid: String? = null
    var question: String? = null
    var value: String? = null
    var originalValue: String? = null
    var contentUrls: List<String>? = null
    var proofOfPresence: FormReportValuePopScanApiModel? = null
    // Every bit starts set. Reading a key clears that key's bit, and any bit still set marks a
    // parameter that takes its declared default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          order = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          // A JSON null for type throws; only an absent key falls back to FormWidgetType.NONE.
          type = this.formWidgetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          uuid = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          question = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
          value = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0020.inv()
        }
        6 -> {
          originalValue = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0040.inv()
        }
        7 -> {
          // Likewise, a null contentUrls throws, while an absent one becomes emptyList().
          contentUrls = this.listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contentUrls", "contentUrls", reader)
          mask0 = mask0 and 0x0000_0080.inv()
        }
        8 -> {
          // A JSON null here is accepted and still clears bit 8, which gives the same null as the
          // default.
          proofOfPresence = this.nullableFormReportValuePopScanApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0100.inv()
        }
      }
    }
    reader.endObject()
    // Nine keys use bits 0x1ff, so if all are present the mask is 0xffff_fe00. In that case type
    // and contentUrls must be non-null, because each of their branches either assigned a value or
    // threw. This is what makes the casts below hold.
    if (mask0 == 0xffff_fe00.toInt()) {
      // Non-null value `id` was initialized with default values.
      // Non-null value `type` was initialized with default values.
      // Non-null value `contentUrls` was initialized with default values.
      return FormReportValueApiModel(
        id = id,
        order = order,
        type = type as FormWidgetType,
        uuid = uuid,
        question = question,
        value = value,
        originalValue = originalValue,
        contentUrls = contentUrls as List<String>,
        proofOfPresence = proofOfPresence
      )
    } else {
      // Example: JSON with only id and type clears bits 0 and 2, giving 0xffff_fffa. The
      // constructor then uses null for order, uuid, question, value, originalValue and
      // proofOfPresence, and emptyList() for contentUrls.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FormReportValueApiModel> = this.constructorRef ?:
          FormReportValueApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, FormWidgetType::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          FormReportValuePopScanApiModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The arguments follow the same order as the parameter types looked up above. mask0 comes
      // after the nine values, and null fills the marker slot.
      return localConstructor.newInstance(
          id,
          order,
          type,
          uuid,
          question,
          value,
          originalValue,
          contentUrls,
          proofOfPresence,
          mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * A null model throws; wrap the adapter with nullSafe() to allow writing nulls. Whether null
   * fields appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: FormReportValueApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("order")
    this.nullableLongAdapter.toJson(writer, value.order)
    writer.name("type")
    this.formWidgetTypeAdapter.toJson(writer, value.type)
    writer.name("uuid")
    this.nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("question")
    this.nullableStringAdapter.toJson(writer, value.question)
    writer.name("value")
    this.nullableStringAdapter.toJson(writer, value.value)
    writer.name("originalValue")
    this.nullableStringAdapter.toJson(writer, value.originalValue)
    writer.name("contentUrls")
    this.listOfStringAdapter.toJson(writer, value.contentUrls)
    writer.name("proofOfPresence")
    this.nullableFormReportValuePopScanApiModelAdapter.toJson(writer, value.proofOfPresence)
    writer.endObject()
  }

  /**
   * 45 is the exact length of GeneratedJsonAdapter(FormReportValueApiModel): 21 + 23 + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FormReportValueApiModel").append(')') }
}
