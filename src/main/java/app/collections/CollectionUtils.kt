/*
 * Helpers that merge two collections into an insertion-ordered set and drop null and Absent
 * entries from an untyped list.
 */
package app.collections

import lists.ValueList
import values.MaybeValue

object CollectionUtils {

    @JvmStatic
    fun <T> union(col1: Collection<T>?, col2: Collection<T>): Collection<T>? {
        if (col2.isEmpty()) return col1
        if (col1 == null) return col2
        // An existing LinkedHashSet is filled in place and returned, so the caller's set changes;
        // any other collection is copied first.
        return if (col1 is LinkedHashSet<T>) {
            col1.addAll(col2)
            col1
        } else {
            LinkedHashSet(col1).also { it.addAll(col2) }
        }
    }

    @JvmStatic
    fun filterValid(original: ArrayList<*>): ValueList<MaybeValue> {
        val result = ValueList<MaybeValue>()
        for (elem in original) {
            // The cast throws for any element that is not a MaybeValue.
            val maybeValue = elem as MaybeValue?
            if (maybeValue != null && maybeValue != MaybeValue.Absent) {
                result.add(maybeValue)
            }
        }
        return result
    }

}
