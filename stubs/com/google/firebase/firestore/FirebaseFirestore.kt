// Stand-in (Firebase Firestore is not served here): an in-memory document store shared by the whole
// app, with the members the app's code calls: collections and documents by path, get/set/update,
// transactions, the field values arrayUnion/arrayRemove/delete, nested field paths, the queries the
// posts feed makes, and snapshot listeners that fire on every change of what they watch. Nothing
// leaves the process; what one screen writes another reads.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.jvmErasure

/** The store: one per process, as the app's Koin holds one [FirebaseFirestore]. */
class FirebaseFirestore private constructor() {

    internal val documents = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val listeners = LinkedHashSet<Watch>()

    /**
     * Any path is accepted once its slashes are trimmed. Firestore, by contrast, throws
     * IllegalArgumentException when a collection path has an even number of segments.
     */
    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    /**
     * Any path is accepted here. Firestore, by contrast, throws IllegalArgumentException when a
     * document path has an odd number of segments.
     */
    fun document(documentPath: String): DocumentReference = DocumentReference(this, documentPath.trim('/'))

    /** Runs [updateFunction] at once against the store; its writes land together when it returns. */
    fun <TResult> runTransaction(updateFunction: Transaction.Function<TResult>): Task<TResult> {
        val transaction = Transaction(this)
        // The function runs exactly once under the store's lock, and the task is already complete
        // when it is returned. Firestore, by contrast, runs transactions asynchronously and may
        // run the function again when it meets contention.
        return try {
            val result = synchronized(this) {
                val r = updateFunction.apply(transaction)
                transaction.commit()
                r
            }
            notifyListeners()
            Tasks.forResult(result)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    internal fun snapshotOf(path: String): DocumentSnapshot = synchronized(this) {
        DocumentSnapshot(DocumentReference(this, path), documents[path]?.let { deepCopy(it) })
    }

    internal fun write(block: () -> Unit): Task<Void> = try {
        synchronized(this) { block() }
        notifyListeners()
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    internal fun setDocument(path: String, data: Map<String, Any?>, merge: Boolean = false) {
        // With merge, a nested map given as a value replaces the stored map whole. Firestore's
        // merge, by contrast, also merges the fields inside nested maps.
        val target = if (merge) documents[path] ?: LinkedHashMap() else LinkedHashMap()
        for ((key, value) in data) applyField(target, listOf(key), value)
        documents[path] = target
    }

    internal fun updateDocument(path: String, pairs: List<Pair<List<String>, Any?>>) {
        val target = documents[path]
            ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        for ((fieldPath, value) in pairs) applyField(target, fieldPath, value)
    }

    internal fun addListener(watch: Watch): ListenerRegistration {
        synchronized(this) { listeners.add(watch) }
        watch.deliver()
        return ListenerRegistration { synchronized(this) { listeners.remove(watch) } }
    }

    private fun notifyListeners() {
        val current = synchronized(this) { listeners.toList() }
        current.forEach { it.deliver() }
    }

    internal abstract class Watch(private val executor: Executor) {
        private var last: Any? = NOTHING
        abstract fun current(): Any
        abstract fun key(value: Any): Any?
        abstract fun send(value: Any)
        fun deliver() {
            val value = current()
            val key = key(value)
            synchronized(this) {
                if (key == last) return
                last = key
            }
            executor.execute { send(value) }
        }
    }

    companion object {
        private val NOTHING = Any()
        private val shared by lazy { FirebaseFirestore() }

        /**
         * This returns the one store with no set-up needed. Firestore's getInstance, by contrast,
         * throws IllegalStateException when the default FirebaseApp is not initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        internal fun splitField(field: String): List<String> = field.split('.')

        /** Field/value pairs as update(field, value, moreFieldsAndValues...) takes them. */
        internal fun pairsOf(field: Any, value: Any?, more: Array<out Any?>): List<Pair<List<String>, Any?>> {
            val all = listOf(field, value) + more.toList()
            require(all.size % 2 == 0) { "Fields and values must come in pairs" }
            return all.chunked(2).map { (f, v) ->
                when (f) {
                    is FieldPath -> f.segments to v
                    is String -> splitField(f) to v
                    else -> throw IllegalArgumentException("Not a field: $f")
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        internal fun applyField(target: MutableMap<String, Any?>, path: List<String>, value: Any?) {
            var map = target
            for (segment in path.dropLast(1)) {
                val next = map[segment] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { map[segment] = it }
                map = next
            }
            val last = path.last()
            when (value) {
                is FieldValue.Delete -> map.remove(last)
                is FieldValue.ArrayUnion -> {
                    val list = (map[last] as? List<Any?>)?.toMutableList() ?: mutableListOf()
                    value.elements.map { normalize(it) }.forEach { if (it !in list) list.add(it) }
                    map[last] = list
                }
                is FieldValue.ArrayRemove -> {
                    val list = (map[last] as? List<Any?>)?.toMutableList() ?: mutableListOf()
                    val remove = value.elements.map { normalize(it) }
                    map[last] = list.filter { it !in remove }
                }
                is FieldValue.Increment -> {
                    val old = map[last]
                    // A missing or non-numeric field becomes a Double here, even for a Long
                    // increment: an absent field incremented by 5L gives 5.0. Firestore, by
                    // contrast, sets such a field to the given value, which keeps it a Long.
                    map[last] = if (old is Long && value.by is Long) old + value.by
                    else ((old as? Number)?.toDouble() ?: 0.0) + value.by.toDouble()
                }
                is FieldValue.ServerTimestamp -> map[last] = Timestamp.now()
                else -> map[last] = normalize(value)
            }
        }

        /** Values as Firestore keeps them: whole numbers as Long, dates as Timestamp, enums by name. */
        @Suppress("UNCHECKED_CAST")
        internal fun normalize(value: Any?): Any? = when (value) {
            null -> null
            is Int -> value.toLong()
            is Short -> value.toLong()
            is Byte -> value.toLong()
            is Float -> value.toDouble()
            is Date -> Timestamp(value)
            is Enum<*> -> value.name
            is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = normalize(v) } }
            is Collection<*> -> value.map { normalize(it) }
            is Array<*> -> value.map { normalize(it) }
            else -> value
        }

        internal fun deepCopy(map: Map<String, Any?>): MutableMap<String, Any?> = normalize(map) as MutableMap<String, Any?>

        internal fun valueAt(data: Map<String, Any?>?, path: List<String>): Any? {
            var current: Any? = data
            for (segment in path) current = (current as? Map<*, *>)?.get(segment) ?: return null
            return current
        }

        internal fun compareValues(a: Any?, b: Any?): Int = when {
            a == null && b == null -> 0
            a == null -> -1
            b == null -> 1
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is Timestamp && b is Timestamp -> a.compareTo(b)
            a is String && b is String -> a.compareTo(b)
            a is Boolean && b is Boolean -> a.compareTo(b)
            else -> a.toString().compareTo(b.toString())
        }

        /** A stored map as an instance of [type] (a Kotlin class built by its primary constructor). */
        internal fun <T : Any> toObject(data: Map<String, Any?>, type: KClass<T>): T {
            // The object is built through its Kotlin primary constructor. Firestore, by contrast,
            // needs a no-argument constructor and fills the object through setters or public
            // fields.
            val constructor = type.primaryConstructor ?: return type.java.getDeclaredConstructor().newInstance()
            val args = constructor.parameters.mapNotNull { parameter ->
                val raw = data[parameter.name]
                if (raw == null && !data.containsKey(parameter.name)) {
                    if (parameter.isOptional) return@mapNotNull null
                    if (parameter.type.isMarkedNullable) return@mapNotNull parameter to null
                }
                parameter to convert(raw, parameter.type.jvmErasure)
            }.toMap()
            return constructor.callBy(args)
        }

        private fun convert(value: Any?, target: KClass<*>): Any? = when {
            value == null -> null
            target == Date::class && value is Timestamp -> value.toDate()
            // A stored Long is narrowed with toInt, so a value outside Int range wraps. Firestore,
            // by contrast, throws on such a value.
            target == Int::class && value is Number -> value.toInt()
            target == Long::class && value is Number -> value.toLong()
            target == Double::class && value is Number -> value.toDouble()
            target == Float::class && value is Number -> value.toFloat()
            target == HashMap::class && value is Map<*, *> && value !is HashMap<*, *> -> HashMap(value)
            target == ArrayList::class && value is Collection<*> && value !is ArrayList<*> -> ArrayList(value)
            else -> value
        }
    }
}

/** Failure of a Firestore call, with its code. */
class FirebaseFirestoreException(message: String, val code: Code) : com.google.firebase.FirebaseException(message) {
    enum class Code { OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED }
}

/** Called with each new snapshot, or with the error that ends the watch. */
fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

/** Ends a snapshot listener. */
fun interface ListenerRegistration {
    fun remove()
}

/** A field path whose segments are taken as given (dots included). */
class FieldPath private constructor(internal val segments: List<String>) {
    companion object {
        @JvmStatic
        fun of(vararg fieldNames: String): FieldPath = FieldPath(fieldNames.toList())
    }
}

/** Sentinel values of update and set. */
abstract class FieldValue internal constructor() {
    internal object Delete : FieldValue()
    internal object ServerTimestamp : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()
    internal class ArrayRemove(val elements: List<Any?>) : FieldValue()
    internal class Increment(val by: Number) : FieldValue()

    companion object {
        @JvmStatic fun delete(): FieldValue = Delete
        @JvmStatic fun serverTimestamp(): FieldValue = ServerTimestamp
        @JvmStatic fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.toList())
        @JvmStatic fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemove(elements.toList())
        @JvmStatic fun increment(l: Long): FieldValue = Increment(l)
        @JvmStatic fun increment(d: Double): FieldValue = Increment(d)
    }
}

/** A document by its path; it may or may not exist. */
class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')
    val parent: CollectionReference get() = CollectionReference(firestore, path.substringBeforeLast('/'))

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.snapshotOf(path))

    fun set(data: Any): Task<Void> = firestore.write { firestore.setDocument(path, asMap(data)) }

    fun set(data: Any, options: SetOptions): Task<Void> = firestore.write { firestore.setDocument(path, asMap(data), options.merge) }

    fun update(data: Map<String, Any?>): Task<Void> = firestore.write {
        firestore.updateDocument(path, data.map { (k, v) -> FirebaseFirestore.splitField(k) to v })
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> = firestore.write {
        firestore.updateDocument(path, FirebaseFirestore.pairsOf(field, value, moreFieldsAndValues))
    }

    fun update(fieldPath: FieldPath, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> = firestore.write {
        firestore.updateDocument(path, FirebaseFirestore.pairsOf(fieldPath, value, moreFieldsAndValues))
    }

    fun delete(): Task<Void> = firestore.write { firestore.documents.remove(path) }

    /**
     * With this overload, listeners run on the thread that made the change. Firestore, by
     * contrast, calls them on the Android main thread.
     */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        addSnapshotListener(Executor { it.run() }, listener)

    fun addSnapshotListener(executor: Executor, listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.addListener(object : FirebaseFirestore.Watch(executor) {
            override fun current(): Any = firestore.snapshotOf(path)
            override fun key(value: Any): Any? = (value as DocumentSnapshot).data ?: "missing"
            override fun send(value: Any) = listener.onEvent(value as DocumentSnapshot, null)
        })

    override fun equals(other: Any?): Boolean = other is DocumentReference && other.path == path
    override fun hashCode(): Int = path.hashCode()
    override fun toString(): String = "DocumentReference($path)"

    internal companion object {
        @Suppress("UNCHECKED_CAST")
        fun asMap(data: Any): Map<String, Any?> = when (data) {
            is Map<*, *> -> data as Map<String, Any?>
            else -> throw IllegalArgumentException("Only maps are stored by this stand-in: $data")
        }
    }
}

/** Options of set: merge keeps the fields not named. */
class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic fun merge(): SetOptions = SetOptions(true)
    }
}

/** A query over the documents right under one collection path. */
open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val order: List<Pair<List<String>, Direction>> = emptyList(),
    private val max: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copyWith(
        filter: ((Map<String, Any?>) -> Boolean)? = null,
        orderBy: Pair<List<String>, Direction>? = null,
        limit: Long? = max,
    ) = Query(firestore, collectionPath, filters + listOfNotNull(filter), order + listOfNotNull(orderBy), limit)

    fun whereEqualTo(field: String, value: Any?): Query {
        val path = FirebaseFirestore.splitField(field)
        val wanted = FirebaseFirestore.normalize(value)
        return copyWith(filter = { FirebaseFirestore.valueAt(it, path) == wanted })
    }

    fun whereArrayContains(field: String, value: Any): Query {
        val path = FirebaseFirestore.splitField(field)
        val wanted = FirebaseFirestore.normalize(value)
        return copyWith(filter = { (FirebaseFirestore.valueAt(it, path) as? List<*>)?.contains(wanted) == true })
    }

    fun orderBy(field: String): Query = orderBy(field, Direction.ASCENDING)

    fun orderBy(field: String, direction: Direction): Query = copyWith(orderBy = FirebaseFirestore.splitField(field) to direction)

    fun limit(limit: Long): Query = copyWith(limit = limit)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        addSnapshotListener(Executor { it.run() }, listener)

    fun addSnapshotListener(executor: Executor, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.addListener(object : FirebaseFirestore.Watch(executor) {
            override fun current(): Any = run()
            override fun key(value: Any): Any? = (value as QuerySnapshot).documents.map { it.id to it.data }
            override fun send(value: Any) = listener.onEvent(value as QuerySnapshot, null)
        })

    private fun run(): QuerySnapshot = synchronized(firestore) {
        val prefix = "$collectionPath/"
        var docs = firestore.documents.entries
            .filter { (path, _) -> path.startsWith(prefix) && '/' !in path.removePrefix(prefix) }
            .filter { (_, data) -> filters.all { it(data) } }
            .map { (path, data) -> DocumentSnapshot(DocumentReference(firestore, path), FirebaseFirestore.deepCopy(data)) }
        // Documents that lack an ordered field stay in the result and sort as null, which comes
        // first. Firestore, by contrast, leaves such documents out of an ordered query. Values of
        // mixed types are also compared here by their toString text, not by Firestore's fixed
        // order of types.
        if (order.isNotEmpty()) {
            docs = docs.sortedWith { a, b ->
                for ((path, direction) in order) {
                    val c = FirebaseFirestore.compareValues(FirebaseFirestore.valueAt(a.data, path), FirebaseFirestore.valueAt(b.data, path))
                    if (c != 0) return@sortedWith if (direction == Direction.ASCENDING) c else -c
                }
                0
            }
        }
        max?.let { docs = docs.take(it.toInt()) }
        QuerySnapshot(docs)
    }
}

/** The documents right under one collection path. */
class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    val id: String get() = collectionPath.substringAfterLast('/')
    val path: String get() = collectionPath

    /** A new document with a random id. */
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")

    fun add(data: Any): Task<DocumentReference> {
        val reference = document()
        return reference.set(data).continueWith { reference }
    }
}

/** A document as read: its data, or null when it does not exist. */
class DocumentSnapshot internal constructor(val reference: DocumentReference, val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = data != null

    fun get(field: String): Any? = FirebaseFirestore.valueAt(data, FirebaseFirestore.splitField(field))

    fun getString(field: String): String? = get(field) as? String

    fun getLong(field: String): Long? = (get(field) as? Number)?.toLong()

    fun getBoolean(field: String): Boolean? = get(field) as? Boolean

    fun getTimestamp(field: String): Timestamp? = get(field) as? Timestamp

    fun getDate(field: String): Date? = getTimestamp(field)?.toDate()

    fun <T : Any> toObject(valueType: Class<T>): T? = data?.let { FirebaseFirestore.toObject(it, valueType.kotlin) }
}

/** The documents a query found, in its order. */
class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()
    fun size(): Int = documents.size
    override fun iterator(): Iterator<DocumentSnapshot> = documents.iterator()
    fun <T : Any> toObjects(clazz: Class<T>): List<T> = documents.mapNotNull { it.toObject(clazz) }
}

/** Reads and writes of one [FirebaseFirestore.runTransaction]; the writes land when it ends. */
class Transaction internal constructor(private val firestore: FirebaseFirestore) {
    private val writes = mutableListOf<() -> Unit>()

    fun interface Function<TResult> {
        fun apply(transaction: Transaction): TResult
    }

    /**
     * A read after a write is allowed here. Firestore, by contrast, fails a transaction that reads
     * after it has written.
     */
    fun get(documentRef: DocumentReference): DocumentSnapshot = firestore.snapshotOf(documentRef.path)

    fun set(documentRef: DocumentReference, data: Any): Transaction = apply {
        val map = DocumentReference.asMap(data)
        writes += { firestore.setDocument(documentRef.path, map) }
    }

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): Transaction = apply {
        writes += { firestore.updateDocument(documentRef.path, data.map { (k, v) -> FirebaseFirestore.splitField(k) to v }) }
    }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): Transaction = apply {
        val pairs = FirebaseFirestore.pairsOf(field, value, moreFieldsAndValues)
        writes += { firestore.updateDocument(documentRef.path, pairs) }
    }

    fun update(documentRef: DocumentReference, fieldPath: FieldPath, value: Any?, vararg moreFieldsAndValues: Any?): Transaction = apply {
        val pairs = FirebaseFirestore.pairsOf(fieldPath, value, moreFieldsAndValues)
        writes += { firestore.updateDocument(documentRef.path, pairs) }
    }

    fun delete(documentRef: DocumentReference): Transaction = apply {
        writes += { firestore.documents.remove(documentRef.path) }
    }

    internal fun commit() {
        // Every update must find its document before any write lands.
        val saved = LinkedHashMap(firestore.documents.mapValues { FirebaseFirestore.deepCopy(it.value) })
        try {
            writes.forEach { it() }
        } catch (e: Exception) {
            firestore.documents.clear()
            firestore.documents.putAll(saved)
            throw e
        }
    }
}
