package app.telvelia.ui

import tasksdata.TaskRepository

/**
 * The on-site task search's data: the stored tasks of the task feeds, and its paging ([pagination]:
 * how many pages each search key shows).
 */
class TelveLiaRepository(private val tasks: TaskRepository) {

    val pagination = Pagination()

    suspend fun storedTasks() = tasks.storedTasks()

    /** Pages shown per search key: load more adds one, retry and a new search start again at one. */
    class Pagination {
        private val pages = HashMap<String, Int>()

        fun page(key: String): Int = pages[key] ?: 1

        suspend fun loadMore(key: String) {
            pages[key] = page(key) + 1
        }

        suspend fun retry(key: String) {
            pages[key] = page(key)
        }

        fun reset(key: String) {
            pages.remove(key)
        }
    }
}
