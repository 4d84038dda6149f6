/*
 * Converts OnSiteViewPref to and from a JSON object with the keys tenant, userId and viewType. The
 * constructor takes one delegate adapter per property type from the given Moshi instance, so the
 * enum's own adapter decides how viewType is spelled. Reading fills three nullable locals in any
 * key order and builds the object only after the closing brace. Every key must appear with a
 * non-null value. Writing always emits all three keys in declaration order.
 */
package net.cylerel.app.core.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.OnSiteViewType

public class OnSiteViewPrefJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnSiteViewPref>() {
  /**
   * The list order sets what selectName returns below: 0 is tenant, 1 is userId, 2 is viewType,
   * and -1 is any other key. Reordering the list means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tenant",
      "userId",
      "viewType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tenant")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val onSiteViewTypeAdapter: JsonAdapter<OnSiteViewType> =
      moshi.adapter(OnSiteViewType::class.java, emptySet(), "viewType")

  public override fun fromJson(reader: JsonReader): OnSiteViewPref {
    var tenant: String? = null
    var userId: Long? = null
    var viewType: OnSiteViewType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> tenant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenant",
            "tenant", reader)
        1 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        2 -> viewType = onSiteViewTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
            "viewType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"tenant":"a","userId":7,"x":1} skips x, then throws here because viewType never
    // appeared.
    return OnSiteViewPref(
        tenant = tenant ?: throw Util.missingProperty("tenant", "tenant", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        viewType = viewType ?: throw Util.missingProperty("viewType", "viewType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OnSiteViewPref?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tenant")
    stringAdapter.toJson(writer, value_.tenant)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("viewType")
    onSiteViewTypeAdapter.toJson(writer, value_.viewType)
    writer.endObject()
  }

  /**
   * Capacity 36 is 21 for the prefix, 14 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OnSiteViewPref").append(')') }
}
