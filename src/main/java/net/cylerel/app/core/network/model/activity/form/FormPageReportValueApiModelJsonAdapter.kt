/*
 * Converts FormPageReportValueApiModel to and from JSON with Moshi. fromJson reads the object once
 * and matches each name to its options index. It reads each value through a delegate adapter for
 * that type and clears the property's bit in mask0. If every property was present it calls the
 * primary constructor; otherwise it uses the Kotlin defaults constructor, found once by reflection
 * and cached in constructorRef. toJson writes all eleven properties in declaration order through
 * the same delegates.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.network.model.content.ContentsApiModel
import java.lang.reflect.Constructor

public class FormPageReportValueApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormPageReportValueApiModel>() {
  /**
   * The index of each name here is the selectName result that fromJson branches on and the bit it
   * clears in mask0. This order must therefore match the when branches and the constructor
   * parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "order", "uuid",
      "question", "value", "originalValue", "contentUrls", "contents", "proofOfPresence", "score")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val formWidgetTypeAdapter: JsonAdapter<FormWidgetType> =
      moshi.adapter(FormWidgetType::class.java, emptySet(), "type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "order")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contentUrls")

  private val listOfContentsApiModelAdapter: JsonAdapter<List<ContentsApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentsApiModel::class.java),
      emptySet(), "contents")

  private val nullableFormPageReportValuePopScanApiModelAdapter:
      JsonAdapter<FormPageReportValuePopScanApiModel?> =
      moshi.adapter(FormPageReportValuePopScanApiModel::class.java, emptySet(), "proofOfPresence")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "score")

  /**
   * The first fromJson call that finds a property missing fills this field. Volatile makes the
   * stored constructor visible to other threads. Concurrent first calls may each look it up and
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FormPageReportValueApiModel>? = null

  override fun fromJson(reader: JsonReader): FormPageReportValueApiModel {
    // id starts at 0L, not null, because this value still reaches newInstance when id is absent,
    // and null cannot be unboxed into the primitive long parameter. Bit 0 stays set in that case,
    // so the constructor uses its own default.
    var id: Long? = 0L
    var type: FormWidgetType? = null
    var order: Long? = null
    var uuid: String? = null
    var question: String? = null
    var value_: String? = null
    var originalValue: String? = null
    var contentUrls: List<String>? = null
    var contents: List<ContentsApiModel>? = null
    var proofOfPresence: FormPageReportValuePopScanApiModel? = null
    var score: Int? = null
    // Each bit that is cleared marks a parameter read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name is skipped along with its value, so extra fields from the server do
          // not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null property throws a JsonDataException that names the property
          // and the reader path; it does not fall back to the default.
          id = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = formWidgetTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable properties accept JSON null and still clear their bit, so an explicit null is
          // passed on as given.
          order = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          question = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          value_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          originalValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          contentUrls = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contentUrls", "contentUrls", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          contents = listOfContentsApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contents", "contents", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          proofOfPresence = nullableFormPageReportValuePopScanApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          score = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // All parameters were present, so the primary constructor can be called directly
    if (mask0 == 0xfffff800.toInt()) {
      // 0xfffff800 is -1 with its low eleven bits cleared, one per property. The branches that
      // clear bits 0, 1, 7 and 8 have already thrown on null, so the !! and casts below cannot
      // fail.
      return FormPageReportValueApiModel(
        id = id!!,
        type = type as FormWidgetType,
        order = order,
        uuid = uuid,
        question = question,
        value = value_,
        originalValue = originalValue,
        contentUrls = contentUrls as List<String>,
        contents = contents as List<ContentsApiModel>,
        proofOfPresence = proofOfPresence,
        score = score
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing parameters
    val localConstructorRef = this.constructorRef
        ?: kotlin.run {
          // These are the synthetic constructor's parameter types. The eleven declared types come
          // first, with id as primitive long and order and score boxed. An int bitmask and the
          // marker class follow them.
          val cs = arrayOf(java.lang.Long.TYPE, FormWidgetType::class.java,
              java.lang.Long::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, List::class.java,
              FormPageReportValuePopScanApiModel::class.java, Int::class.javaObjectType,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          FormPageReportValueApiModel::class.java.getDeclaredConstructor(*cs)
          .also { this.constructorRef = it }
        }
    // mask0 tells the constructor which parameters to replace with defaults. For example, JSON
    // with only id and type leaves mask0 at 0xfffffffc, so order through score take their
    // defaults, including empty lists. The trailing null fills the marker slot.
    return localConstructorRef.newInstance(id, type, order, uuid, question, value_,
        originalValue, contentUrls, contents, proofOfPresence, score, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: FormPageReportValueApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, nulls included. Moshi's serializeNulls setting on the writer
    // decides whether a null keeps its name in the output.
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    formWidgetTypeAdapter.toJson(writer, value_.type)
    writer.name("order")
    nullableLongAdapter.toJson(writer, value_.order)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("originalValue")
    nullableStringAdapter.toJson(writer, value_.originalValue)
    writer.name("contentUrls")
    listOfStringAdapter.toJson(writer, value_.contentUrls)
    writer.name("contents")
    listOfContentsApiModelAdapter.toJson(writer, value_.contents)
    writer.name("proofOfPresence")
    nullableFormPageReportValuePopScanApiModelAdapter.toJson(writer, value_.proofOfPresence)
    writer.name("score")
    nullableIntAdapter.toJson(writer, value_.score)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FormPageReportValueApiModel").append(')') }
}
