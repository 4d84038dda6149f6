package app.content.firestore

/**
 * Orders the entries of a post's "contents" map: newest first by the date of the preview (or else
 * the original) rendition, then by uuid.
 */
class ContentEntryComparator : Comparator<Map.Entry<String, Any?>> {
    override fun compare(a: Map.Entry<String, Any?>, b: Map.Entry<String, Any?>): Int {
        val byDate = compareValues(dateOf(b.value), dateOf(a.value))
        return if (byDate != 0) byDate else a.key.compareTo(b.key)
    }

    private fun dateOf(value: Any?): com.google.firebase.Timestamp? {
        val map = value as? Map<*, *> ?: return null
        return ((map["preview"] as? Map<*, *>)?.get("date") ?: (map["original"] as? Map<*, *>)?.get("date"))
            as? com.google.firebase.Timestamp
    }
}

/** Orders the entries of a post's "pollOptions" map by each option's "order". */
class PollEntryComparator : Comparator<Map.Entry<String, Any?>> {
    override fun compare(a: Map.Entry<String, Any?>, b: Map.Entry<String, Any?>): Int =
        compareValues(orderOf(a.value), orderOf(b.value))

    private fun orderOf(value: Any?): Long? = ((value as? Map<*, *>)?.get("order") as? Number)?.toLong()
}
