/*
 * Reads and writes PermissionApiModel as a JSON object with six keys. It uses a primitive long
 * adapter for id and parentId, enum adapters for name and type, and one shared nullable string
 * adapter for title and uuid. fromJson rejects an explicit null for any non-nullable property and
 * records each key it reads by clearing a bit in a mask. When all six keys arrive, the constructor
 * is called directly; otherwise a cached reflective constructor applies the declared defaults to
 * the missing ones. toJson writes every key in declaration order.
 */
package net.cylerel.app.core.network.model.configuration.permission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.enums.configuration.permission.PermissionType

@OptIn(ExperimentalStdlibApi::class)
class PermissionApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PermissionApiModel>() {
  /**
   * Indices 0 to 5 here match the branches of fromJson and bits 0 to 5 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title", "type",
      "uuid", "parentId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val permissionCodeAdapter: JsonAdapter<PermissionCode> =
      moshi.adapter(PermissionCode::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val permissionTypeAdapter: JsonAdapter<PermissionType> =
      moshi.adapter(PermissionType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<PermissionApiModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PermissionApiModel"})"

  override fun fromJson(reader: JsonReader): PermissionApiModel {
    // The locals are nullable so that an absent enum key can stay null until its default is
    // applied; id and parentId start at 0L.
    var id: Long? = 0L
    var name: PermissionCode? = null
    var title: String? = null
    var type: PermissionType? = null
    var uuid: String? = null
    var parentId: Long? = 0L
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id raises through Util.unexpectedNull instead of being stored, and the
          // same holds for name, type and parentId; title and uuid accept null.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          name = permissionCodeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          type = permissionTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          parentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
              "parentId", reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        -1 -> {
          // Keys outside the six known names are skipped with their values.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFC0 is -1 with bits 0 to 5 cleared, which is reached only when every key appeared, so
    // the non-null assertions below hold. For an object with only "id" and "name", the mask ends
    // at 0xFFFFFFFC and the else branch runs.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      return PermissionApiModel(
          id!!,
          name!!,
          title,
          type!!,
          uuid,
          parentId!!
      )
    } else {
      val localConstructor: Constructor<PermissionApiModel>? = constructorRef
      val constructor: Constructor<PermissionApiModel> = localConstructor ?:
          PermissionApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              PermissionCode::class.java, String::class.java, PermissionType::class.java,
              String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The bits still set make the default-argument constructor use NONE for name and type, null
      // for title and uuid, and 0L for id and parentId, so the null locals passed for absent keys
      // are ignored.
      return constructor.newInstance(id, name, title, type, uuid, parentId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PermissionApiModel?) {
    // Null values throw; wrap this adapter with nullSafe() to allow them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    permissionCodeAdapter.toJson(writer, value.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("type")
    permissionTypeAdapter.toJson(writer, value.type)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("parentId")
    longAdapter.toJson(writer, value.parentId)
    writer.endObject()
  }
}
