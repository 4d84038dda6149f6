package app.search

/**
 * A hit of the global search (user, group, sensor, monitor or form). The hits were written against
 * the R8-merged base app.worker.AbstractWorkerFactory, whose kind 5 is this base: an id, unique
 * across all kinds of hits, that keys each result row.
 */
abstract class GlobalSearchResult(@JvmField val kind: Int) {
    abstract val id: String
}
