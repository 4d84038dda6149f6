/*
 * Converts UserOnlineStatusApiModel to and from a keyed object with the names id, entityId, date
 * and status. Reading walks the entries one at a time and sends each value through the adapter for
 * its type. It records which properties were seen in a bit mask and builds the object from that
 * mask. Writing emits all four names in a fixed order. The per-type adapters are fetched once from
 * the moshi argument, and the reflected constructor for partial input is looked up on first need
 * and then kept.
 */
package net.cylerel.app.core.network.model.datasync.patch

import java.lang.reflect.Constructor
import java.util.Date
import pa.l_2
import pa.o_2
import pa.s_2
import pa.w_2
import ra.b_2

class UserOnlineStatusApiModelJsonAdapter(
    moshi: w_2
) : l_2<UserOnlineStatusApiModel>() {

    @Volatile
    private var constructorRef: Constructor<UserOnlineStatusApiModel>? = null

    /**
     * The when branches in b rely on this order: 0 id, 1 entityId, 2 date, 3 status.
     */
    private val options: o_2.a_2 = o_2.a_2.a("id", "entityId", "date", "status")

    /**
     * id and entityId are both primitive longs, so they share this one adapter.
     */
    private val longAdapter: l_2<Long> = moshi.b(
        Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableDateAdapter: l_2<Date?> = moshi.b(
        Date::class.java, emptySet(), "date")

    private val booleanAdapter: l_2<Boolean> = moshi.b(
        Boolean::class.javaPrimitiveType!!, emptySet(), "status")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(UserOnlineStatusApiModel)"

    override fun b(
        reader: o_2
    ): UserOnlineStatusApiModel {
        // These starting values only matter when a property is read; missing properties get their
        // defaults from the constructor through the mask.
        var id: Long = 0L
        var entityId: Long = 0L
        var date: Date? = null
        var status: Boolean = false
        // One cleared bit per property that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.g()) {
            when (reader.x(options)) {
                0 -> {
                    // A null here throws instead of falling back to the default 0.
                    id = longAdapter.b(reader) ?: throw b_2.j("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    entityId = longAdapter.b(reader) ?: throw b_2.j("entityId",
                            "entityId", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // date is nullable, so a null value is stored as is and still counts as read.
                    date = nullableDateAdapter.b(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    status = booleanAdapter.b(reader) ?: throw b_2.j("status",
                            "status", reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // An unmatched name and its value are discarded so the loop stays aligned with
                    // the next entry.
                    reader.J()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties were read, so the primary constructor can be used directly
        if (mask == -16) {
            return UserOnlineStatusApiModel(
                id = id,
                entityId = entityId,
                date = date,
                status = status
            )
        }
        // Missing properties take their defaults through the default-arguments constructor
        val constructor = constructorRef ?: UserOnlineStatusApiModel::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Date::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            b_2.c
        ).also { constructorRef = it }
        // For example, if only id and status are present, the mask is -1 and ~1 and ~8 = -10. Bits
        // 1 and 2 stay set, so entityId and date take their defaults of 0 and null.
        return constructor.newInstance(id, entityId, date, status, mask, null)
    }

    override fun e(
        writer: s_2,
        value_: UserOnlineStatusApiModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written on each call, and date is passed to its adapter even when it is
        // null.
        writer.e()
        writer.o("id")
        longAdapter.e(writer, value_.id)
        writer.o("entityId")
        longAdapter.e(writer, value_.entityId)
        writer.o("date")
        nullableDateAdapter.e(writer, value_.date)
        writer.o("status")
        booleanAdapter.e(writer, value_.status)
        writer.i()
    }
}
