// R8-renamed Timber (5.0.1) names as Kotlin users call them: Timber.a is the Forest (the static
// logging facade), and its renamed logging calls hand on to Forest's own. Users add
// `import timber.log.a` (and the member names they call: b, j, k). Java users rename in place
// (`Timber.a_2 x = Timber.a` is `Timber.Forest x = Timber.Forest`).
package timber.log

/** Timber.a: the Forest. */
val Timber.Forest.a: Timber.Forest get() = Timber.Forest

/** Forest.a(message): a debug message (the commonest call). */
fun Timber.Forest.a(message: String) = d(message)

/** Forest.b(message): a failure message. */
fun Timber.Forest.b(message: String) = e(message)

/** Forest.j(error, message): an error with its exception. */
fun Timber.Forest.j(t: Throwable, message: String) = e(t, message)

/** Forest.k(error): an exception on its own. */
fun Timber.Forest.k(t: Throwable) = e(t)

/** Forest.a(message, args): a debug message with format arguments. */
fun Timber.Forest.a(message: String, vararg args: Any?) = d(message, *args)

/** Forest.b(message, args): a failure message with format arguments (PostMediaUploadWorker). */
fun Timber.Forest.b(message: String, vararg args: Any?) = e(message, *args)
