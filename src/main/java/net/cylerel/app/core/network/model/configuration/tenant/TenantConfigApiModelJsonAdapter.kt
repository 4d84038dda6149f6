/*
 * Converts TenantConfigApiModel to and from a JSON object with eight keys, passing each value to a
 * per-type Moshi adapter. fromJson records in a bit mask which keys were absent, then calls either
 * the plain constructor or a reflective defaults constructor that fills in the absent properties.
 * The only mutable state is the cached constructor, which is shared by all calls on this adapter.
 */
package net.cylerel.app.core.network.model.configuration.tenant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.network.model.content.ContentsApiModel

public class TenantConfigApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TenantConfigApiModel>() {
  /**
   * Each name's position is the index that selectName returns, so the list must stay aligned with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "tenantIdentifier",
      "uuid",
      "countryCode",
      "languageCode",
      "mobileAvatars",
      "status"
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableContentsApiModelAdapter: JsonAdapter<ContentsApiModel?> =
      moshi.adapter(ContentsApiModel::class.java, emptySet(), "mobileAvatars")

  private val activityStatusAdapter: JsonAdapter<ActivityStatus> =
      moshi.adapter(ActivityStatus::class.java, emptySet(), "status")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; two first calls may
   * both look it up, and each uses its own result.
   */
  @Volatile
  private var constructorRef: Constructor<TenantConfigApiModel>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TenantConfigApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): TenantConfigApiModel {
    // Unlike the other locals, id starts at 0L rather than null, so the later id!! holds even when
    // the key is absent.
    var id: Long? = 0L
    var name: String? = null
    var tenantIdentifier: String? = null
    var uuid: String? = null
    var countryCode: String? = null
    var languageCode: String? = null
    var mobileAvatars: ContentsApiModel? = null
    var status: ActivityStatus? = null
    // Bit i stands for the i-th property, counted from 0. All bits start set, and a bit is cleared
    // when its key is read, so a bit still set means the declared default is used.
    var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = longAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("id", "id", reader)
                mask = mask and 1.inv()
        }

        1 -> {
            name = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("name", "name", reader)
                mask = mask and 2.inv()
        }

        2 -> {
            tenantIdentifier = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("tenantIdentifier", "tenantIdentifier", reader)
                mask = mask and 4.inv()
        }

        3 -> {
            uuid = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                mask = mask and 8.inv()
        }

        4 -> {
            countryCode = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                mask = mask and 16.inv()
        }

        5 -> {
            languageCode = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
                mask = mask and 32.inv()
        }

        6 -> {
            mobileAvatars = nullableContentsApiModelAdapter.fromJson(reader)
                // An explicit JSON null is accepted here and still clears bit 64, so the key
                // counts as present.
                mask = mask and 64.inv()
        }

        7 -> {
            status = activityStatusAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("status", "status", reader)
                mask = mask and 128.inv()
        }

        -1 -> {
          // Unknown name, skip it.
            reader.skipName()
            // Unknown keys are skipped together with their values, so extra fields do not stop
            // parsing.
            reader.skipValue()
        }
      }
    }
      reader.endObject()
    // The mask equals 0xffffff00 only when all eight low bits were cleared, that is, when every
    // key was read; then every !! below holds.
    if (mask == 0xffffff00.toInt()) {
      return TenantConfigApiModel(
            id!!,
            name!!,
            tenantIdentifier!!,
            uuid!!,
            countryCode!!,
            languageCode!!,
            mobileAvatars,
            status!!
      )
    }
    // Example: a body with only id and name leaves mask 0xfffffffc, so bits 2 to 7 give "" for the
    // four strings, null for mobileAvatars and ActivityStatus.NONE.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = TenantConfigApiModel::class.java.getDeclaredConstructor(Long::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, ContentsApiModel::class.java, ActivityStatus::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    }
    // This constructor ignores the arguments whose mask bit is set, so the nulls passed for absent
    // properties are never used.
    val `instance` = localConstructor.newInstance(
        id,
        name,
        tenantIdentifier,
        uuid,
        countryCode,
        languageCode,
        mobileAvatars,
        status,
        mask,
        null
    )
    return `instance`
  }

  public override fun toJson(writer: JsonWriter, value_: TenantConfigApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      // Keys are written in declaration order, using the same names that fromJson matches.
      writer.beginObject()
      writer.name("id")
    longAdapter.toJson(writer, value_.id)
      writer.name("name")
    stringAdapter.toJson(writer, value_.name)
      writer.name("tenantIdentifier")
    stringAdapter.toJson(writer, value_.tenantIdentifier)
      writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
      writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
      writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
      writer.name("mobileAvatars")
    nullableContentsApiModelAdapter.toJson(writer, value_.mobileAvatars)
      writer.name("status")
    activityStatusAdapter.toJson(writer, value_.status)
      writer.endObject()
  }
}
