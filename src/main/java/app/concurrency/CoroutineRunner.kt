package app.concurrency

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A piece of storage work that runs as one block. */
interface StorageBlock {
    suspend fun run()
}

/** Runs storage work off the main thread and waits for it. */
object CoroutineRunner {
    suspend fun run(block: StorageBlock) = withContext(Dispatchers.IO) { block.run() }
}
