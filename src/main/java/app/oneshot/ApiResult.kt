package app.oneshot

/**
 * Outcome of a network or store call: [Success] with its data, or [Error] with the exception and
 * whatever data was read before the failure.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error<out T>(val exception: Throwable, val data: T? = null) : ApiResult<T>()

    /** The data of a success, or the data kept by an error. */
    fun getOrNull(): T? = when (this) {
        is Success -> data
        is Error -> data
    }

    companion object ApiResultCompanion {
        fun <T> success(data: T): ApiResult<T> = Success(data)

        fun <T> error(exception: Throwable, data: T?): ApiResult<T> = Error(exception, data)

        fun <T> failure(exception: Throwable): ApiResult<T> = Error(exception)

        /** An error keeping [data] (HubEventUseCase passes null). */
        fun <T> failure(exception: Throwable, data: T?): ApiResult<T> = Error(exception, data)

        fun <T> fromException(exception: Throwable, data: T?): ApiResult<T> = Error(exception, data)

        /** Success with the block's value, or Error with the exception it threw. */
        inline fun <T> runCatching(block: () -> T): ApiResult<T> =
            try {
                Success(block())
            } catch (e: Exception) {
                Error(e)
            }
    }
}

/** The data of a success, or the data an error kept (as the admin user forms read a badge scan). */
val <T> ApiResult<T>.data: T? get() = getOrNull()

/** The failure of an error, or null for a success. */
val ApiResult<*>.error: Throwable? get() = (this as? ApiResult.Error)?.exception

fun <T> ApiResult<T>.value(): T? = getOrNull()

fun ApiResult<*>.error(): Throwable? = error
