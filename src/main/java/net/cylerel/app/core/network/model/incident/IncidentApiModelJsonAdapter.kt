/*
 * Converts incident JSON objects to IncidentApiModel and back with Moshi, handing each property to
 * a per-type adapter taken from the Moshi instance at construction. Reading collects the 18 known
 * keys into locals and records in a bit mask which ones appeared. If all of them appeared, it
 * calls the primary constructor; otherwise it uses a cached reflective defaults constructor that
 * fills in the absent ones. Writing emits all 18 properties under fixed keys in declaration order.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class IncidentApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<IncidentApiModel>() {
   /**
    * Each key's position is the index that selectName returns, so it must stay aligned with the
    * when branches and their mask bits; for example "priority" is index 8 and clears the 256 bit
    * (1 shl 8).
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name",
       "description", "userId", "createdDate", "modifiedDate", "lastReopenedDate", "priority",
       "status", "weatherIcon", "temperature", "categoryIds", "source", "sourceMetadata", "weather",
       "hasVideo", "hasImage")

   /**
    * Long::class.java is the primitive long class, while nullableLongAdapter asks for the boxed
    * java.lang.Long, which is what lets userId accept JSON null.
    */
   private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
       emptySet(), "id")

   /**
    * Shared by uuid, name, description, weatherIcon and sourceMetadata.
    */
   private val nullableStringAdapter: JsonAdapter<String?> =
       moshi.adapter(String::class.java, emptySet(), "uuid")

   private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
       "userId")

   private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
       emptySet(), "createdDate")

   private val incidentPriorityAdapter: JsonAdapter<IncidentPriority> =
       moshi.adapter(IncidentPriority::class.java, emptySet(), "priority")

   private val incidentStatusAdapter: JsonAdapter<IncidentStatus> =
       moshi.adapter(IncidentStatus::class.java, emptySet(), "status")

   private val nullableDoubleAdapter: JsonAdapter<Double?> =
       moshi.adapter(Double::class.javaObjectType, emptySet(), "temperature")

   /**
    * MutableList::class.java maps to java.util.List, so this reads List<java.lang.Long>; the
    * constructor lookup below uses the same raw List type.
    */
   private val listOfLongAdapter: JsonAdapter<List<Long>> =
       moshi.adapter(Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType),
           emptySet(), "categoryIds")

   private val incidentSourceAdapter: JsonAdapter<IncidentSource> =
       moshi.adapter(IncidentSource::class.java, emptySet(), "source")

   private val nullableIncidentWeatherApiModelAdapter: JsonAdapter<IncidentWeatherApiModel?> =
       moshi.adapter(IncidentWeatherApiModel::class.java, emptySet(), "weather")

   private val booleanAdapter: JsonAdapter<Boolean> =
       moshi.adapter(Boolean::class.java, emptySet(), "hasVideo")

   @Volatile
   private var constructorRef: Constructor<IncidentApiModel>? = null

   /**
    * Throws if id, priority, status, categoryIds, source, hasVideo or hasImage is JSON null; those
    * seven may still be absent, in which case their bits stay set in mask0.
    */
   override fun fromJson(reader: JsonReader): IncidentApiModel {
      // id, hasVideo and hasImage start non-null because the reflective call unboxes them into
      // primitive parameters, where null would make newInstance throw even when the key was
      // absent.
      var id: Long? = 0L
      var uuid: String? = null
      var name: String? = null
      var description: String? = null
      var userId: Long? = null
      var createDate: Date? = null
      var modifiedDate: Date? = null
      var lastReopened: Date? = null
      var priority: IncidentPriority? = null
      var status: IncidentStatus? = null
      var weatherIcon: String? = null
      var temperature: Double? = null
      var categoryIds: List<Long>? = null
      var source: IncidentSource? = null
      var sourceMetadata: String? = null
      var weather: IncidentWeatherApiModel? = null
      var hasVideo: Boolean? = false
      var hasImage: Boolean? = false
      // A cleared bit marks a property read from JSON; set bits take the constructor defaults
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
         // An unknown key yields -1 and is skipped together with its value; a repeated known key
         // is read again and its last value wins, since clearing an already cleared bit changes
         // nothing.
         when (reader.selectName(options)) {
            0 -> {
               id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                   "id", reader)
               mask0 = mask0 and 1.inv()
            }
            1 -> {
               // A JSON null here still clears the 2 bit, so an explicit null replaces the model's
               // default for uuid instead of falling back to it.
               uuid = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 2.inv()
            }
            2 -> {
               name = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 4.inv()
            }
            3 -> {
               description = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 8.inv()
            }
            4 -> {
               userId = nullableLongAdapter.fromJson(reader)
               mask0 = mask0 and 16.inv()
            }
            5 -> {
               createDate = nullableDateAdapter.fromJson(reader)
               mask0 = mask0 and 32.inv()
            }
            6 -> {
               modifiedDate = nullableDateAdapter.fromJson(reader)
               mask0 = mask0 and 64.inv()
            }
            7 -> {
               lastReopened = nullableDateAdapter.fromJson(reader)
               mask0 = mask0 and 128.inv()
            }
            8 -> {
               // JSON null is rejected with an error carrying the property name, JSON name and
               // reader path, unlike the nullable fields above.
               priority = incidentPriorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                   "priority", reader)
               mask0 = mask0 and 256.inv()
            }
            9 -> {
               status = incidentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                   "status", reader)
               mask0 = mask0 and 512.inv()
            }
            10 -> {
               weatherIcon = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 1024.inv()
            }
            11 -> {
               temperature = nullableDoubleAdapter.fromJson(reader)
               mask0 = mask0 and 2048.inv()
            }
            12 -> {
               categoryIds = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryIds",
                   "categoryIds", reader)
               mask0 = mask0 and 4096.inv()
            }
            13 -> {
               source = incidentSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                   "source", reader)
               mask0 = mask0 and 8192.inv()
            }
            14 -> {
               sourceMetadata = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 16384.inv()
            }
            15 -> {
               weather = nullableIncidentWeatherApiModelAdapter.fromJson(reader)
               mask0 = mask0 and 32768.inv()
            }
            16 -> {
               hasVideo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVideo",
                   "hasVideo", reader)
               mask0 = mask0 and 65536.inv()
            }
            17 -> {
               hasImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasImage",
                   "hasImage", reader)
               mask0 = mask0 and 131072.inv()
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }

      reader.endObject()
      // -262144 is -1 with its low 18 bits cleared (0xFFFC0000), so equality means every key
      // appeared; if only "weather" was missing, mask0 is -262144 + 32768 = -229376 and the
      // reflective path runs instead.
      if (mask0 == -262144) {
         // The !! calls hold here because each non-null property, once its key appeared, either
         // threw on null or received a value.
         return IncidentApiModel(
             id = id!!,
             uuid = uuid,
             name = name,
             description = description,
             userId = userId,
             createdDate = createDate,
             modifiedDate = modifiedDate,
             lastReopenedDate = lastReopened,
             priority = priority!!,
             status = status!!,
             weatherIcon = weatherIcon,
             temperature = temperature,
             categoryIds = categoryIds!!,
             source = source!!,
             sourceMetadata = sourceMetadata,
             weather = weather,
             hasVideo = hasVideo!!,
             hasImage = hasImage!!,
         )
      }
      val localConstructorRef = constructorRef
      // The signature is the primary parameter list followed by the Int mask and the marker class,
      // the layout Kotlin uses for the constructor that applies defaults; it must change whenever
      // the model's parameters change.
      val constructorToUse = localConstructorRef ?: IncidentApiModel::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, Long::class.javaObjectType, Date::class.java, Date::class.java,
              Date::class.java, IncidentPriority::class.java,
              IncidentStatus::class.java, String::class.java,
              Double::class.javaObjectType, MutableList::class.java,
              IncidentSource::class.java, String::class.java, IncidentWeatherApiModel::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // mask0 tells that constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      val result = constructorToUse.newInstance(id, uuid, name, description, userId,
          createDate, modifiedDate, lastReopened, priority, status, weatherIcon, temperature,
          categoryIds, source, sourceMetadata, weather, hasVideo, hasImage, mask0, null)
      return result
   }

   /**
    * Refuses a null model instead of writing JSON null; nullable properties are passed on to their
    * adapters rather than being skipped here.
    */
   override fun toJson(writer: JsonWriter, value: IncidentApiModel?) {
      if (value == null) {
         throw NullPointerException(
             "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value.id)
      writer.name("uuid")
      nullableStringAdapter.toJson(writer, value.uuid)
      writer.name("name")
      nullableStringAdapter.toJson(writer, value.name)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value.description)
      writer.name("userId")
      nullableLongAdapter.toJson(writer, value.userId)
      writer.name("createdDate")
      nullableDateAdapter.toJson(writer, value.createdDate)
      writer.name("modifiedDate")
      nullableDateAdapter.toJson(writer, value.modifiedDate)
      writer.name("lastReopenedDate")
      nullableDateAdapter.toJson(writer, value.lastReopenedDate)
      writer.name("priority")
      incidentPriorityAdapter.toJson(writer, value.priority)
      writer.name("status")
      incidentStatusAdapter.toJson(writer, value.status)
      writer.name("weatherIcon")
      nullableStringAdapter.toJson(writer, value.weatherIcon)
      writer.name("temperature")
      nullableDoubleAdapter.toJson(writer, value.temperature)
      writer.name("categoryIds")
      listOfLongAdapter.toJson(writer, value.categoryIds)
      writer.name("source")
      incidentSourceAdapter.toJson(writer, value.source)
      writer.name("sourceMetadata")
      nullableStringAdapter.toJson(writer, value.sourceMetadata)
      writer.name("weather")
      nullableIncidentWeatherApiModelAdapter.toJson(writer, value.weather)
      writer.name("hasVideo")
      booleanAdapter.toJson(writer, value.hasVideo)
      writer.name("hasImage")
      booleanAdapter.toJson(writer, value.hasImage)
      writer.endObject()
   }

   /**
    * Descriptive text only, used when the adapter is printed; it plays no part in reading or
    * writing.
    */
   override fun toString(): String {
      return "GeneratedJsonAdapter(IncidentApiModel)"
   }
}
