/*
 * Exposes a message's type list by index and marks every type from firstNullable onward as
 * nullable.
 */
package app.metadata2

import app.proto.ProtoType
import app.proto.ProtoTypeTable
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

public class TypeTable(typeTable: ProtoTypeTable) {
    val types: List<ProtoType>

    init {
        var types = typeTable.typeList
        // firstNullable is applied only when the lowest bit is set. For example, with four types
        // and firstNullable 2, indices 2 and 3 are rebuilt and 0 and 1 are kept unchanged.
        // Otherwise the list is used as is.
        if ((typeTable.bitField and 1) == 1) {
            val firstNullable = typeTable.firstNullable
            val copy = ArrayList<ProtoType>(types.size)

            for ((i, t) in types.withIndex()) {
                if (i >= firstNullable) {
                    // Types from the first nullable index on are rebuilt as nullable
                    val builder = ProtoType.newBuilder(t)
                    builder.bitField = builder.bitField or 2
                    builder.nullable = true
                    val type = builder.buildPartial()
                    // buildPartial skips the required-field checks, so the check is made here.
                    if (!type.isInitialized) {
                        throw UninitializedMessageException()
                    }
                    copy.add(type)
                } else {
                    copy.add(t)
                }
            }

            types = copy
        }

        this.types = types
    }

    fun getType(index: Int): ProtoType {
        return types[index]
    }
}
