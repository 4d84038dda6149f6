package app.oneshot

/** The exception of an error, null for a success (as Kotlin's Result has it). */
fun ApiResult<*>.exceptionOrNull(): Throwable? = (this as? ApiResult.Error<*>)?.exception
