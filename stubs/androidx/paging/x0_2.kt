// R8-renamed name of Paging's PagingSource, for the Kotlin users that import it (Java users are renamed in place).
package androidx.paging

typealias x0_2<Key, Value> = PagingSource<Key, Value>
