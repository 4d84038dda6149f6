/*
 * Converts IncidentEventStateApiModel to and from JSON objects with Moshi, covering seven nullable
 * numeric keys. fromJson reads each known key through one of three nullable delegate adapters,
 * which are shared by fields of the same type. Each read clears that key's bit in a local mask. If
 * the mask is full, the plain constructor is used; otherwise the Kotlin defaults constructor is
 * looked up once by reflection and cached in constructorRef. toJson writes all seven keys in the
 * same order as options.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class IncidentEventStateApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncidentEventStateApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("longitude", "latitude", "heading", "altitude", "speed", "accuracy", "age")

    /**
     * Serves longitude, latitude and altitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "longitude")

    /**
     * Serves heading, speed and accuracy.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "heading")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "age")

    @Volatile
    private var constructorRef: Constructor<IncidentEventStateApiModel>? = null

    override fun fromJson(reader: JsonReader): IncidentEventStateApiModel {
        var longitude: Double? = null
        var latitude: Double? = null
        var heading: Float? = null
        var altitude: Double? = null
        var speed: Float? = null
        var accuracy: Float? = null
        var age: Long? = null
        // Bit 0x1 through 0x40 for option index 0 through 6 stays set while that key is absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and stored here, and the bit is still cleared, so an
                    // explicit null counts as present.
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    heading = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    altitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    speed = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    accuracy = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    age = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0x80 has exactly bits 0x1 to 0x40 cleared; JSON with only longitude and latitude leaves
        // -4, so the other five fields go through the defaults constructor. Every default is null,
        // so an absent key and an explicit null give the same result.
        if (mask == -0x80) {
            return IncidentEventStateApiModel(longitude, latitude, heading, altitude, speed, accuracy, age)
        }

        // Some properties were absent: let the synthetic defaults constructor fill them in
        val ctor = this.constructorRef ?: IncidentEventStateApiModel::class.java.getDeclaredConstructor(
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Float::class.javaObjectType,
            Double::class.javaObjectType,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The arguments follow the declared parameter order, then the mask and the null marker.
        // The type list passed to getDeclaredConstructor above must match this order exactly, or
        // the lookup throws NoSuchMethodException.
        return ctor.newInstance(
            longitude, latitude, heading, altitude, speed, accuracy, age,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: IncidentEventStateApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("longitude")
        // For a null property the nullable adapter writes JSON null, and Moshi's writer drops the
        // key entirely unless serializeNulls is enabled.
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("heading")
        nullableFloatAdapter.toJson(writer, value.heading)
        writer.name("altitude")
        nullableDoubleAdapter.toJson(writer, value.altitude)
        writer.name("speed")
        nullableFloatAdapter.toJson(writer, value.speed)
        writer.name("accuracy")
        nullableFloatAdapter.toJson(writer, value.accuracy)
        writer.name("age")
        nullableLongAdapter.toJson(writer, value.age)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IncidentEventStateApiModel)"
}
