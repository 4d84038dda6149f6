/*
 * Converts UserReviewedIncident to and from JSON, where tenant and userId are required and
 * lastReviewedIncident may be omitted. One long adapter serves both numeric fields. While reading,
 * a bit mask records whether lastReviewedIncident was seen. If it was, the data class constructor
 * is called directly. If not, the Kotlin defaults constructor is looked up by reflection, cached,
 * and called so the class default of 0 applies.
 */
package net.cylerel.app.core.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class UserReviewedIncidentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserReviewedIncident>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tenant",
      "userId",
      "lastReviewedIncident")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tenant")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  @Volatile
  private var constructorRef: Constructor<UserReviewedIncident>? = null

  public override fun fromJson(reader: JsonReader): UserReviewedIncident {
    var tenant: String? = null
    var userId: Long? = null
    var lastReviewedIncident: Long? = 0L
    // All bits set marks every parameter as defaulted. Bit 2, for the third parameter, is cleared
    // when lastReviewedIncident is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tenant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenant", "tenant",
            reader)
        1 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        2 -> {
          lastReviewedIncident = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lastReviewedIncident", "lastReviewedIncident", reader)
          // $mask is inverted (a 0 bit means present), so flip the bit
          mask0 = mask0.inv() xor 0x4
          mask0 = mask0.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"tenant":"a","userId":7,"lastReviewedIncident":12} reaches this branch and builds
    // the object with 12.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserReviewedIncident(
          tenant = tenant ?: throw Util.missingProperty("tenant", "tenant", reader),
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          lastReviewedIncident = lastReviewedIncident!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructorRef: Constructor<UserReviewedIncident> = this.constructorRef ?:
        UserReviewedIncident::class.java.getDeclaredConstructor(String::class.java,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java)
        .also { this.constructorRef = it }
    // The arguments follow the defaults constructor: the three properties, then the mask, then a
    // null marker. With bit 2 set, the constructor ignores the passed 0L and uses the declared
    // default. So {"tenant":"a","userId":7} yields 0.
    return localConstructorRef.newInstance(
        tenant ?: throw Util.missingProperty("tenant", "tenant", reader),
        userId ?: throw Util.missingProperty("userId", "userId", reader),
        lastReviewedIncident,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserReviewedIncident?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tenant")
    stringAdapter.toJson(writer, value_.tenant)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    // lastReviewedIncident is written even when it equals 0, so the output always has three keys.
    writer.name("lastReviewedIncident")
    longAdapter.toJson(writer, value_.lastReviewedIncident)
    writer.endObject()
  }

  /**
   * 42 = 21 for the prefix + 20 for the class name + 1 for ')'.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserReviewedIncident").append(')') }
}
