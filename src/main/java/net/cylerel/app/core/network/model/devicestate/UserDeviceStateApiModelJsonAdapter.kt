/*
 * Converts UserDeviceStateApiModel to and from a JSON object with the keys userId, userName and
 * deviceStates, handing each value to a Moshi adapter for its type. fromJson notes in a bit mask
 * which keys it met, then builds the model through the plain constructor or through a cached
 * reflective constructor that takes that mask; toJson writes all three keys in a fixed order.
 */
package net.cylerel.app.core.network.model.devicestate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class UserDeviceStateApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDeviceStateApiModel>() {

    /**
     * Key order here fixes the index selectName returns (0 userId, 1 userName, 2 deviceStates),
     * and the when branches and mask bits follow it, so reordering one means reordering all.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "userName", "deviceStates")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userName")
    private val listOfDeviceStateApiModelAdapter: JsonAdapter<List<DeviceStateApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, DeviceStateApiModel::class.java), emptySet(), "deviceStates")

    @Volatile
    private var constructorRef: Constructor<UserDeviceStateApiModel>? = null

    override fun fromJson(reader: JsonReader): UserDeviceStateApiModel? {
        var userId: Long? = null
        var userName: String? = null
        var deviceStates: List<DeviceStateApiModel>? = null
        // All bits start set and each key read clears its own (userId 0x1, userName 0x2,
        // deviceStates 0x4); with only userId and deviceStates present the mask ends as
        // 0xfffffffa, so bit 0x2 makes the constructor default userName.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit JSON null is rejected with a JsonDataException, while a missing
                    // key only leaves bit 0x4 set.
                    deviceStates = listOfDeviceStateApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceStates", "deviceStates", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: call the primary constructor, else let the synthetic one fill in defaults
        return if (mask0 == 0xfffffff8.toInt()) {
            UserDeviceStateApiModel(
                userId = userId,
                userName = userName,
                deviceStates = deviceStates!!
            )
        } else {
            val constructor = constructorRef ?: run {
                UserDeviceStateApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // The trailing null fills the marker parameter; the mask decides which passed
            // arguments are replaced by defaults.
            val instance = constructor.newInstance(
                userId,
                userName,
                deviceStates,
                mask0,
                null
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value: UserDeviceStateApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("deviceStates")
        listOfDeviceStateApiModelAdapter.toJson(writer, value.deviceStates)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length of GeneratedJsonAdapter(UserDeviceStateApiModel): 21 + 23 +
     * 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("UserDeviceStateApiModel")
        append(')')
    }
}
