/*
 * Converts FormPageReportApiModel to and from JSON. fromJson reads nine keys into locals, clearing
 * one bit of mask0 per key, and builds the model directly only when all nine were present.
 * Otherwise it hands the mask to the model's synthetic defaults constructor, which is found once
 * by reflection and kept in constructorRef. The three dates accept explicit nulls, while the ids,
 * chosen, eventUuid and values throw on null. toJson writes the nine keys in the same fixed order.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("NullableBooleanElvis")
class FormPageReportApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormPageReportApiModel>() {
  /**
   * The index order here defines branches 0 to 8 in fromJson, and the key at index n clears bit n
   * of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pageId", "userId",
      "chosen", "eventUuid", "startDate", "clientDate", "serverDate", "values")

  /**
   * This one adapter is shared by id, pageId and userId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "chosen")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "eventUuid")

  /**
   * A single nullable adapter serves startDate, clientDate and serverDate. It is resolved from the
   * Moshi instance passed in, so that instance decides how dates are parsed and written.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "startDate")

  private val listOfFormPageReportValueApiModelAdapter:
      JsonAdapter<List<FormPageReportValueApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormPageReportValueApiModel::class.java),
      emptySet(), "values")

  @Volatile
  private var constructorRef: Constructor<FormPageReportApiModel>? = null

  override fun fromJson(reader: JsonReader): FormPageReportApiModel {
    // These locals are only placeholders. On the reflective path, the mask rather than these
    // values decides which fields take their defaults.
    var id: Long = 0L
    var pageId: Long = 0L
    var userId: Long = 0L
    var chosen: Boolean = false
    var eventUuid: String? = null
    var startDate: Date? = null
    var clientDate: Date? = null
    var serverDate: Date? = null
    var values: List<FormPageReportValueApiModel>? = null
    // All bits start set, and bits 0 to 8 track the nine keys.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId", "pageId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          chosen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chosen", "chosen", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          eventUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventUuid", "eventUuid",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // A JSON null is kept as null and still clears bit 5, so the key counts as present and
          // no default is applied.
          startDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          clientDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          serverDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // A JSON null list throws instead of falling back to the empty default. An absent key
          // leaves bit 8 set, so the default applies.
          values = listOfFormPageReportValueApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("values", "values", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has bits 0 to 8 cleared. If only startDate was absent, mask0 is 0xfffffe20 and
    // the reflective path fills startDate with its null default.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FormPageReportApiModel(
          id = id,
          pageId = pageId,
          userId = userId,
          chosen = chosen,
          eventUuid = eventUuid as String,
          startDate = startDate,
          clientDate = clientDate,
          serverDate = serverDate,
          values = values as List<FormPageReportValueApiModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FormPageReportApiModel> =
          this.constructorRef ?:
          FormPageReportApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Date::class.java,
          Date::class.java, Date::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow declaration order, then mask0 and a null marker. For every bit still
      // set, the constructor ignores the placeholder passed and uses the declared default.
      return localConstructor.newInstance(
          id,
          pageId,
          userId,
          chosen,
          eventUuid,
          startDate,
          clientDate,
          serverDate,
          values,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null model instead of writing JSON null; wrap this adapter with nullSafe() when null
   * must pass through.
   */
  override fun toJson(writer: JsonWriter, value: FormPageReportApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("pageId")
    longAdapter.toJson(writer, value.pageId)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("chosen")
    booleanAdapter.toJson(writer, value.chosen)
    writer.name("eventUuid")
    stringAdapter.toJson(writer, value.eventUuid)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value.startDate)
    writer.name("clientDate")
    nullableDateAdapter.toJson(writer, value.clientDate)
    writer.name("serverDate")
    nullableDateAdapter.toJson(writer, value.serverDate)
    writer.name("values")
    listOfFormPageReportValueApiModelAdapter.toJson(writer, value.values)
    writer.endObject()
  }

  /**
   * Capacity 44 equals the final length: 21 for the prefix, 22 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FormPageReportApiModel").append(')')
    }
}
