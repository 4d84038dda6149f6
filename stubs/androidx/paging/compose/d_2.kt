package androidx.paging.compose

/**
 * R8-renamed name of Paging's androidx.paging.compose.LazyPagingItems. Kotlin users keep their lines;
 * the renamed members hand on: b(index) = get(index), c() = itemCount.
 */
typealias d_2<T> = LazyPagingItems<T>

/** get */
fun <T : Any> LazyPagingItems<T>.b(index: Int): T? = get(index)

/** itemCount */
fun <T : Any> LazyPagingItems<T>.c(): Int = itemCount
