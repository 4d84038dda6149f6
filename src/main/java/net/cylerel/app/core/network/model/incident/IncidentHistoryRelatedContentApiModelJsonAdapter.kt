/*
 * Converts IncidentHistoryRelatedContentApiModel to and from a JSON object with the keys uuid,
 * contentUrl, starred and captured, using delegate adapters taken from the supplied Moshi.
 * fromJson keeps each value it reads in a local and clears that key's bit in a mask. Once the
 * object closes, the mask chooses between the plain constructor and a reflective defaults
 * constructor, which is cached in constructorRef. toJson writes the keys in a fixed order.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jsonutil.JsonValueWriter
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import app.database.dao4.ActionFailureHandler
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [IncidentHistoryRelatedContentApiModel].
 */
public class IncidentHistoryRelatedContentApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IncidentHistoryRelatedContentApiModel>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson and also the
   * mask bit that case clears, so reordering these names shifts both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "contentUrl", "starred",
      "captured")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "starred")

  private val incidentContentCapturedTypeAdapter: JsonAdapter<IncidentContentCapturedType> =
      moshi.adapter(IncidentContentCapturedType::class.java, emptySet(), "captured")

  @Volatile
  private var constructorRef: Constructor<IncidentHistoryRelatedContentApiModel>? = null

  override fun fromJson(reader: JsonReader): IncidentHistoryRelatedContentApiModel {
    var uuid: String? = null
    var contentUrl: String? = null
    var starred: Boolean? = false
    var captured: IncidentContentCapturedType? = null
    // All bits start set; bits 0 to 3 stand for uuid, contentUrl, starred and captured.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for uuid, starred or captured throws the exception Util.unexpectedNull
          // builds; only contentUrl may hold null.
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contentUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          starred = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starred", "starred", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          captured = incidentContentCapturedTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("captured", "captured", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Holds only when all four bits are cleared. Example: a body with just uuid and captured
    // leaves mask0 at 0xfffffff6, so the else branch runs with bits 1 and 2 still set.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IncidentHistoryRelatedContentApiModel(
        uuid = uuid!!,
        contentUrl = contentUrl,
        starred = starred!!,
        captured = captured!!
      )
    } else {
      val localConstructor: Constructor<IncidentHistoryRelatedContentApiModel> =
          this.constructorRef ?: IncidentHistoryRelatedContentApiModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType,
          IncidentContentCapturedType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Any bit still set makes the constructor use that parameter's default in place of the
      // passed value, which may be null; the trailing null fills the marker slot.
      return localConstructor.newInstance(uuid, contentUrl, starred, captured, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IncidentHistoryRelatedContentApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("contentUrl")
    nullableStringAdapter.toJson(writer, value_.contentUrl)
    writer.name("starred")
    // No writer.name call for captured follows, so this call is relied on to write the starred
    // value and then the captured name.
    JsonValueWriter.writeValueAndName(value_.starred, booleanAdapter, writer, "captured")
    incidentContentCapturedTypeAdapter.toJson(writer, value_.captured)
    writer.endObject()
  }

  public override fun toString(): String = ActionFailureHandler.appendToBuilder(59,
      "GeneratedJsonAdapter(IncidentHistoryRelatedContentApiModel)")
}
