/*
 * Reads and writes FormReportCommentApiModel as JSON with Moshi, using sub-adapters that the
 * constructor takes once from the Moshi instance. fromJson walks the object's keys, matching each
 * by index against options, and records in a bit mask which keys it has seen. When all five keys
 * were seen, it calls the primary constructor. Otherwise it passes the mask to Kotlin's
 * default-argument constructor, which it finds by reflection and caches in constructorRef, so the
 * missing keys take the data class defaults. toJson writes all five fields in a fixed order.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class FormReportCommentApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormReportCommentApiModel>() {
  /**
   * The key order here sets the indices that selectName returns, so it must match the when
   * branches and the mask bits in fromJson: id is 0 and comment is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "clientDate", "serverDate", "comment")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "clientDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  @Volatile
  private var constructorRef: Constructor<FormReportCommentApiModel>? = null

  override fun fromJson(reader: JsonReader): FormReportCommentApiModel {
    var id: Long = 0L
    reader.beginObject()
    var userId: Long? = null
    var clientDate: Date? = null
    var serverDate: Date? = null
    var comment: String? = null
    // The mask starts with every bit set, and each key that is read clears its own bit. A bit
    // still set later means "use the default for this parameter".
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id throws instead of falling back to 0; only a missing key
          // gets the default.
          id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          userId = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          clientDate = this.nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          serverDate = this.nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          comment = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
      }
    }
    reader.endObject()
    // If all five keys were seen, the mask is ~0x1f, which is 0xffff_ffe0. If only comment is
    // missing, bit 4 stays set and mask0 is 0xffff_fff0, so the else branch lets the constructor
    // default comment to null.
    if (mask0 == 0xffff_ffe0.toInt()) {
      // Non-null value `id` was initialized with default values.
      return FormReportCommentApiModel(
        id = id,
        userId = userId,
        clientDate = clientDate,
        serverDate = serverDate,
        comment = comment
      )
    } else {
      // The default-argument constructor takes the five values, then the Int mask and a marker.
      // The parameter types listed here must match the data class's declaration order exactly.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FormReportCommentApiModel> = this.constructorRef ?:
          FormReportCommentApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaObjectType, Date::class.java, Date::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          id,
          userId,
          clientDate,
          serverDate,
          comment,
          mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * A null model throws; callers who need to write nulls wrap this adapter with nullSafe().
   * Whether null fields appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: FormReportCommentApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("userId")
    this.nullableLongAdapter.toJson(writer, value.userId)
    writer.name("clientDate")
    this.nullableDateAdapter.toJson(writer, value.clientDate)
    writer.name("serverDate")
    this.nullableDateAdapter.toJson(writer, value.serverDate)
    writer.name("comment")
    this.nullableStringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }

  /**
   * 47 is the exact length of GeneratedJsonAdapter(FormReportCommentApiModel): 21 + 25 + 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FormReportCommentApiModel").append(')') }
}
