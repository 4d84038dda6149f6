/*
 * Reads and writes IncidentContentApiModel JSON with per-type delegate adapters and a bit mask
 * that records which keys were seen during reading. The primary constructor is called directly
 * only when all five keys appeared. Otherwise the adapter calls the model's defaults constructor,
 * which it finds once by reflection and caches. Writing always emits the five keys in declaration
 * order.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.content.ContentStatus
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class IncidentContentApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<IncidentContentApiModel>() {
   private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId", "fullUrl",
       "mimeType", "contentStatus")

   private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
       emptySet(), "id")

   private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
       emptySet(), "parentId")

   /**
    * Shared by fullUrl and mimeType; their read branches turn a JSON null into an error, so
    * neither can end up null.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
       "fullUrl")

   private val contentStatusAdapter: JsonAdapter<ContentStatus> =
       moshi.adapter(ContentStatus::class.java, emptySet(), "contentStatus")

   @Volatile
   private var constructorRef: Constructor<IncidentContentApiModel>? = null

   override fun fromJson(reader: JsonReader): IncidentContentApiModel {
      // id starts at 0L because the reflective call unboxes it into a primitive long, which cannot
      // take null even when the key was absent.
      var id: Long? = 0L
      var parentId: Long? = null
      var fullUrl: String? = null
      var mimeType: String? = null
      var contentStatus: ContentStatus? = null
      // A cleared bit marks a property read from JSON; set bits take the constructor defaults
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         // Indexes follow the options order; for example mimeType is 3 and clears the 8 bit (1 shl
         // 3), and an unknown key gives -1 and is skipped.
         when (reader.selectName(options)) {
            0 -> {
               id = longAdapter.fromJson(reader)?: throw Util.unexpectedNull(
                   "id", "id",  reader)
               mask0 = mask0 and 1.inv()
            }
            1 -> {
               // An explicit JSON null is accepted and still clears the 2 bit, so it overrides the
               // parentId default.
               parentId = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and 2.inv()
            }
            2 -> {
               fullUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullUrl",
                   "fullUrl", reader)
               mask0 = mask0 and 4.inv()
            }
            3 -> {
               mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
                   "mimeType", reader)
               mask0 = mask0 and 8.inv()
            }
            4 -> {
               contentStatus = contentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                   "contentStatus", "contentStatus", reader)
               mask0 = mask0 and 16.inv()
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }

      reader.endObject()
      // -32 is -1 with the low five bits cleared; if only contentStatus was missing, mask0 is -32
      // + 16 = -16 and the defaults constructor supplies ContentStatus.NONE.
      if (mask0 == -32) {
         return IncidentContentApiModel(
             id = id!!, parentId = parentId,
             fullUrl = fullUrl!!, mimeType = mimeType!!, contentStatus = contentStatus!!
         )
      }
      val localConstructorRef = constructorRef
      // Parameter order is the five properties, then the Int mask and the marker, matching the
      // newInstance arguments below; the lookup happens only while constructorRef is still null.
      val constructorToUse = localConstructorRef ?: IncidentContentApiModel::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java,
              String::class.java, ContentStatus::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      val result = constructorToUse.newInstance(id, parentId, fullUrl, mimeType,
          contentStatus, mask0, null)
      return result
   }

   /**
    * A null model throws; otherwise all five keys are written, with parentId going through the
    * nullable adapter.
    */
   override fun toJson(writer: JsonWriter, value: IncidentContentApiModel?) {
      if (value == null) {
         throw NullPointerException(
             "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value.id)
      writer.name("parentId")
      nullableLongAdapter.toJson(writer, value.parentId)
      writer.name("fullUrl")
      stringAdapter.toJson(writer, value.fullUrl)
      writer.name("mimeType")
      stringAdapter.toJson(writer, value.mimeType)
      writer.name("contentStatus")
      contentStatusAdapter.toJson(writer, value.contentStatus)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(IncidentContentApiModel)"
   }
}
