/*
 * Converts FormPageApiModel to and from JSON with Moshi, passing each property to a type-specific
 * delegate adapter built once from the Moshi instance. Reading walks the object's names, fills
 * local variables and clears one bit of a mask for each property seen. Writing always emits all
 * seven names in a fixed order. When the mask shows every property was present, the primary
 * constructor is called directly; otherwise the constructor that fills in defaults is looked up by
 * reflection and cached.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FormPageApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FormPageApiModel>() {
  /**
   * The position in this list is what selectName returns, so the order must match the when
   * branches 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "uuid",
      "required", "multipleFilling", "order", "sections")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  /**
   * Shared by title and uuid; a JSON null comes back as null here instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Shared by required and multipleFilling; its result is null-checked in fromJson because both
   * properties are non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "required")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  /**
   * The parameterized List type lets Moshi build an adapter for FormSectionApiModel elements.
   */
  private val listOfFormSectionApiModelAdapter: JsonAdapter<List<FormSectionApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FormSectionApiModel::class.java), emptySet(), "sections")

  /**
   * Lazily filled cache of the defaults constructor; Volatile makes the write visible to other
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FormPageApiModel>? = null

  public override fun fromJson(reader: JsonReader): FormPageApiModel {
    var id: Long? = 0L
    var required: Boolean? = false
    reader.beginObject()
    // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
    var mask0 = -1
    var multipleFilling: Boolean? = required
    var sections: List<FormSectionApiModel>? = null
    var title: String? = null
    var uuid: String? = null
    var order: Int? = null
    while (reader.hasNext()) {
      // Returns -1 for a name not in options; the last branch skips both that name and its value.
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Bit k stands for the k-th constructor parameter, so id clears bit 0 and sections
          // clears bit 6.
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
          // A JSON null for a non-null Boolean raises an error instead of falling back to false.
          required = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("required", "required", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          multipleFilling = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("multipleFilling", "multipleFilling", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          order = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          sections = listOfFormSectionApiModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sections", "sections", reader)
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
    // -128 is -1 with its low seven bits cleared, so all seven properties came from JSON; for
    // example {"id":5,"title":"A"} leaves mask0 at -4 and takes the reflective path.
    if (mask0 == -128) {
      // Every local holds a read value here, so the casts from nullable types cannot fail.
      return FormPageApiModel(
          id = id as Long,
          title = title,
          uuid = uuid,
          required = required as Boolean,
          multipleFilling = multipleFilling as Boolean,
          order = order,
          sections = sections as List<FormSectionApiModel>,
      )
    }
    // The parameters are the seven properties in declaration order, then the Int mask and the
    // marker taken by Kotlin's synthetic default-arguments constructor.
    val localConstructor: Constructor<FormPageApiModel> = this.constructorRef
        ?: FormPageApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaObjectType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Set bits in mask0 tell the constructor which arguments to replace with their declared
    // defaults, so the locals passed for those positions are ignored.
    return localConstructor.newInstance(
        id,
        title,
        uuid,
        required,
        multipleFilling,
        order,
        sections,
        mask0,
        null,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormPageApiModel?) {
    // Nullable values are expected to go through nullSafe(), which handles null before this method
    // is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null title, uuid or order are still passed to the delegates; whether the name and null value
    // appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("multipleFilling")
    booleanAdapter.toJson(writer, value_.multipleFilling)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("sections")
    listOfFormSectionApiModelAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }

  /**
   * A capacity of 38 equals the length of the built text, GeneratedJsonAdapter(FormPageApiModel).
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FormPageApiModel").append(')') }
}
