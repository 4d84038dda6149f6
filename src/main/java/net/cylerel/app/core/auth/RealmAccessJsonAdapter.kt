/*
 * Reads and writes RealmAccess as a JSON object whose only known key is "roles", and hands the
 * list itself to a Moshi adapter for nullable string lists. fromJson skips unknown keys and
 * records in a bitmask whether "roles" appeared. If it did, fromJson calls the primary
 * constructor; if not, it calls Kotlin's default-argument constructor. toJson rejects a null
 * value.
 */
package net.cylerel.app.core.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RealmAccessJsonAdapter(moshi: Moshi) : JsonAdapter<RealmAccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roles")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "roles")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RealmAccess")
      append(')')
  }

  @Volatile
  private var constructorRef: Constructor<RealmAccess>? = null

  public override fun fromJson(reader: JsonReader): RealmAccess? {
    var roles: List<String>? = null
    // Starts as all ones, and bit 0 is cleared once "roles" is read, even as an explicit null, so
    // -1 and 0xfffffffe gives 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          roles = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RealmAccess(
        roles = roles as List<String>?
      )
    } else {
      // The reflective lookup is cached in the volatile field, so a race between threads can only
      // repeat the same lookup.
      val localConstructorRef = this.constructorRef
          ?: RealmAccess::class.java.getDeclaredConstructor(List::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Bit 0 still set makes roles take its declared default, and the trailing null fills the
      // marker parameter.
      return localConstructorRef.newInstance(
          roles,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: RealmAccess?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("roles")
    nullableListOfStringAdapter.toJson(writer, value.roles)
    writer.endObject()
  }
}
