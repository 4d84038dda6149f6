package streams

/** Decompiler-made name of kotlinx.coroutines.flow.Flow (the incident summary DAO). */
typealias ResultFlow<T> = kotlinx.coroutines.flow.Flow<T>
