/*
 * Converts FormSectionApiModel to and from JSON with Moshi, giving each property to a delegate
 * adapter created once from the Moshi instance. fromJson reads names in any order, skips unknown
 * ones, stores values in locals and clears one mask bit for each property found. If every property
 * was present, it calls the primary constructor; otherwise it calls a reflectively found defaults
 * constructor, cached in a field, that uses the mask to choose defaults. toJson writes all seven
 * properties in declaration order and rejects a null value.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FormSectionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FormSectionApiModel>() {
  /**
   * selectName returns the position of a matched name in this list, and each position has its own
   * when branch below, so adding or reordering names means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "uuid", "order",
      "collapsible", "widgets", "conditionals")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Used for both title and uuid; a JSON null yields null rather than an exception.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  /**
   * Non-null Boolean delegate; fromJson turns a null result for collapsible into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "collapsible")

  /**
   * Each list gets its own adapter because Moshi resolves the element type from the parameterized
   * type.
   */
  private val listOfFormWidgetApiModelAdapter: JsonAdapter<List<FormWidgetApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FormWidgetApiModel::class.java), emptySet(), "widgets")

  private val listOfFormConditionalApiModelAdapter: JsonAdapter<List<FormConditionalApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FormConditionalApiModel::class.java), emptySet(), "conditionals")

  /**
   * Cache for the defaults constructor, so the reflective lookup normally runs once; Volatile
   * publishes it across threads, and a race only causes a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FormSectionApiModel>? = null

  /**
   * Locals start as nullable so that missing properties can be sent to the defaults constructor,
   * which then ignores them.
   */
  public override fun fromJson(reader: JsonReader): FormSectionApiModel {
    var id: Long? = 0L
    var collapsible: Boolean? = false
    reader.beginObject()
    // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
    var mask0 = -1
    var widgets: List<FormWidgetApiModel>? = null
    var conditionals: List<FormConditionalApiModel>? = null
    var title: String? = null
    var uuid: String? = null
    var order: Int? = null
    while (reader.hasNext()) {
      // A name not in options gives -1, handled by the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Bits follow the constructor parameter order: id is bit 0, and conditionals is bit 6
          // (0x40).
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          order = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // An explicit JSON null for collapsible fails instead of becoming the default false.
          collapsible = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("collapsible", "collapsible", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // A JSON null list fails here; only an absent widgets name gets the default empty list.
          widgets = listOfFormWidgetApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("widgets", "widgets", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          conditionals = listOfFormConditionalApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("conditionals", "conditionals", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 means the low seven bits are all cleared, so every property was read; for example
    // {"id":3,"widgets":[]} clears bits 0 and 5, leaving -34, and uses the reflective constructor.
    if (mask0 == -128) {
      // All properties were read here, so the casts to non-null types hold.
      return FormSectionApiModel(
          id = id as Long,
          title = title,
          uuid = uuid,
          order = order,
          collapsible = collapsible as Boolean,
          widgets = widgets as List<FormWidgetApiModel>,
          conditionals = conditionals as List<FormConditionalApiModel>,
      )
    }
    // The signature is the seven property types, then the Int mask and the marker parameter of
    // Kotlin's synthetic default-arguments constructor.
    val localConstructor: Constructor<FormSectionApiModel> = this.constructorRef
        ?: FormSectionApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // For each set bit in mask0, the constructor uses the declared default and ignores the
    // argument passed, so unread lists become empty and unread flags false.
    return localConstructor.newInstance(
        id,
        title,
        uuid,
        order,
        collapsible,
        widgets,
        conditionals,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormSectionApiModel?) {
    // Callers that may hold null are expected to wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are written through their delegates even when null; the writer's
    // serializeNulls setting decides whether they appear in the output.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("collapsible")
    booleanAdapter.toJson(writer, value_.collapsible)
    writer.name("widgets")
    listOfFormWidgetApiModelAdapter.toJson(writer, value_.widgets)
    writer.name("conditionals")
    listOfFormConditionalApiModelAdapter.toJson(writer, value_.conditionals)
    writer.endObject()
  }

  /**
   * A capacity of 41 is exactly the length of GeneratedJsonAdapter(FormSectionApiModel).
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FormSectionApiModel").append(')') }
}
