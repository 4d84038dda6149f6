/*
 * Converts FormPageReportValuePopScanApiModel to and from JSON with Moshi, using the same scheme
 * as the form value adapter. The options index, the mask0 bit and the constructor parameter
 * position all follow declaration order. Each property that is present clears its bit. If all six
 * were read, the primary constructor is called; otherwise the cached Kotlin defaults constructor
 * fills in the rest.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class FormPageReportValuePopScanApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormPageReportValuePopScanApiModel>() {
  /**
   * There are six names, so mask0 tracks bits 0 through 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "userId", "sensorId",
      "date", "sensorSerial", "sensorName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Shared by userId and sensorId, which are both non-null primitive Long properties.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "date")

  /**
   * Shared by sensorSerial and sensorName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sensorSerial")

  @Volatile
  private var constructorRef: Constructor<FormPageReportValuePopScanApiModel>? = null

  override fun fromJson(reader: JsonReader): FormPageReportValuePopScanApiModel {
    var uuid: String? = null
    // userId and sensorId start at 0L so that newInstance can unbox them into primitive long
    // parameters even when they are absent. Their bits stay set, so the constructor uses its own
    // defaults.
    var userId: Long? = 0L
    var sensorId: Long? = 0L
    var date: Date? = null
    var sensorSerial: String? = null
    var sensorName: String? = null
    // Each bit that is cleared marks a parameter read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // uuid is non-null in the model, so an explicit JSON null throws, while an absent uuid
          // takes the default.
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sensorId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sensorId",
              "sensorId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          date = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sensorSerial = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sensorName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // All parameters were present, so the primary constructor can be called directly
    if (mask0 == 0xffffffc0.toInt()) {
      // 0xffffffc0 is -1 with its low six bits cleared. uuid, userId and sensorId can only be
      // non-null here, because their branches throw on null.
      return FormPageReportValuePopScanApiModel(
        uuid = uuid as String,
        userId = userId!!,
        sensorId = sensorId!!,
        date = date,
        sensorSerial = sensorSerial,
        sensorName = sensorName
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing parameters
    val localConstructorRef = this.constructorRef
        ?: kotlin.run {
          // These are the six declared parameter types, with the two primitive longs as Long.TYPE,
          // followed by the int bitmask and the marker class.
          val cs = arrayOf(String::class.java, java.lang.Long.TYPE, java.lang.Long.TYPE,
              Date::class.java, String::class.java, String::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          FormPageReportValuePopScanApiModel::class.java.getDeclaredConstructor(*cs)
          .also { this.constructorRef = it }
        }
    // For example, JSON holding only uuid and date clears bits 0 and 3, which leaves mask0 at
    // 0xfffffff6. userId, sensorId, sensorSerial and sensorName then take their defaults.
    return localConstructorRef.newInstance(uuid, userId, sensorId, date, sensorSerial, sensorName,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: FormPageReportValuePopScanApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("sensorId")
    longAdapter.toJson(writer, value_.sensorId)
    writer.name("date")
    nullableDateAdapter.toJson(writer, value_.date)
    writer.name("sensorSerial")
    nullableStringAdapter.toJson(writer, value_.sensorSerial)
    writer.name("sensorName")
    nullableStringAdapter.toJson(writer, value_.sensorName)
    writer.endObject()
  }

  /**
   * Capacity 56 is the exact length: 21 for the prefix, 34 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("FormPageReportValuePopScanApiModel")
      .append(')') }
}
