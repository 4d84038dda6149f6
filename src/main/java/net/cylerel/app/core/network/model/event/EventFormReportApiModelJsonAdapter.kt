/*
 * Converts EventFormReportApiModel to and from JSON through Moshi, handing each property to a
 * child adapter that is resolved once from the Moshi instance when this adapter is built. fromJson
 * walks the object's keys and matches each one by index against options. It records which keys
 * were seen in a bit mask. It then builds the model through the plain constructor, or through the
 * Kotlin defaults constructor found by reflection and kept in constructorRef. toJson writes all
 * seven properties back under the same key names. The only mutable state is constructorRef, which
 * every call on one adapter instance shares.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.event.EventFormStatus
import java.lang.reflect.Constructor

internal class EventFormReportApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventFormReportApiModel>() {
  /**
   * The key order here fixes the index that selectName returns, so the when branches in fromJson
   * must follow the same order: 0 is formId through 6 is pages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formId", "status", "dismissed",
      "formReportId", "comment", "initialZenreVo", "pages")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "formId")

  private val eventFormStatusAdapter: JsonAdapter<EventFormStatus> =
      moshi.adapter(EventFormStatus::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "dismissed")

  /**
   * The boxed Long type lets formReportId decode a JSON null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "formReportId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "comment")

  private val nullableEventFormReportInitialZenreVoApiModelAdapter:
      JsonAdapter<EventFormReportInitialZenreVoApiModel?> =
      moshi.adapter(EventFormReportInitialZenreVoApiModel::class.java, emptySet(),
      "initialZenreVo")

  private val listOfEventFormPageApiModelAdapter:
      JsonAdapter<List<EventFormPageApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventFormPageApiModel::class.java),
      emptySet(), "pages")

  /**
   * Holds the reflected defaults constructor after its first lookup, so later partial objects skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<EventFormReportApiModel>? = null

  override fun fromJson(reader: JsonReader): EventFormReportApiModel {
    var formId: Long? = 0L
    var status: EventFormStatus? = null
    var dismissed: Boolean? = false
    var formReportId: Long? = null
    var comment: String? = null
    var initialZenreVo: EventFormReportInitialZenreVoApiModel? = null
    var pages: List<EventFormPageApiModel>? = null
    // Every bit starts set and is cleared when its key is read: bit 0 is formId, up to bit 6 for
    // pages.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not listed in options are consumed and dropped, so extra fields in the payload do
          // not fail parsing.
          reader.skipValue()
        }
        0 -> {
          // A present key holding JSON null throws through Util.unexpectedNull instead of taking
          // the default; only a missing key gets the default.
          formId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formId", "formId",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = eventFormStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dismissed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissed",
              "dismissed", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null is kept and still clears the bit, which yields the same null as
          // the default.
          formReportId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          initialZenreVo =
              nullableEventFormReportInitialZenreVoApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // As with formId, an explicit null list is rejected, while a missing pages key falls
          // back to emptyList().
          pages = listOfEventFormPageApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pages", "pages", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means bits 0 to 6 are all cleared, so every key appeared at least once. A
    // repeated key just overwrites its local and leaves its bit cleared.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventFormReportApiModel(
          formId = formId as Long,
          status = status as EventFormStatus,
          dismissed = dismissed as Boolean,
          formReportId = formReportId,
          comment = comment,
          initialZenreVo = initialZenreVo,
          pages = pages as List<EventFormPageApiModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventFormReportApiModel> =
          this.constructorRef ?: EventFormReportApiModel::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, EventFormStatus::class.java, Boolean::class.javaPrimitiveType,
          Long::class.javaObjectType, String::class.java,
          EventFormReportInitialZenreVoApiModel::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent first calls may each resolve the constructor; whichever write lands last is
        // kept, and both results are equivalent.
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which parameters take their declared defaults.
      // Example: JSON with only formId and pages gives mask0 = -1 and ~0x01 and ~0x40 =
      // 0xffffffbe, so status, dismissed, formReportId, comment and initialZenreVo take their
      // defaults. The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          formId,
          status,
          dismissed,
          formReportId,
          comment,
          initialZenreVo,
          pages,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventFormReportApiModel?) {
    // A null model is rejected here rather than written out as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formId")
    longAdapter.toJson(writer, value_.formId)
    writer.name("status")
    eventFormStatusAdapter.toJson(writer, value_.status)
    writer.name("dismissed")
    booleanAdapter.toJson(writer, value_.dismissed)
    // The nullable adapters write null through the writer's nullValue, so whether the key appears
    // in the output depends on the writer's serializeNulls setting.
    writer.name("formReportId")
    nullableLongAdapter.toJson(writer, value_.formReportId)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("initialZenreVo")
    nullableEventFormReportInitialZenreVoApiModelAdapter.toJson(writer,
        value_.initialZenreVo)
    writer.name("pages")
    listOfEventFormPageApiModelAdapter.toJson(writer, value_.pages)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EventFormReportApiModel").append(')') }
}
