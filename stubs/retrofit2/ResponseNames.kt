// Names under which the app's Kotlin code reads Retrofit's Response (retrofit 2.11): its fields
// (rawResponse, body, errorBody) under R8 names (a, b, c) and decompiler-made ones (meta, result,
// raw, error), and its accessor methods as properties (body, code, errorBody, message). Each hands
// on to the Response's own method; users import the names they read (e.g. `import retrofit2.body`).
package retrofit2

import okhttp3.ResponseBody

/** The raw OkHttp response (Response.raw()). */
val <T> Response<T>.a: okhttp3.Response get() = raw()

/** The decoded body (Response.body()). */
val <T> Response<T>.b: T? get() = body()

/** The error body (Response.errorBody()). */
val <T> Response<T>.c: ResponseBody? get() = errorBody()

/** okhttp Response.code under its R8 name (`response.a.d`). */
val okhttp3.Response.d: Int get() = code

/** An error body's source under its R8 name (`response.c.d`). */
val ResponseBody.d: okio.BufferedSource get() = source()

/** okhttp3.Response.isSuccessful under its R8 name. */
fun okhttp3.Response.l(): Boolean = isSuccessful

/** The Response itself, read for its status (meta.isSuccessful()). */
val <T> Response<T>.meta: Response<T> get() = this

/** The raw OkHttp response. */
val <T> Response<T>.result: okhttp3.Response get() = raw()

/** The raw OkHttp response. */
val <T> Response<T>.raw: okhttp3.Response get() = raw()

/** The HTTP status code of a raw response. */
val okhttp3.Response.statusCode: Int get() = code

val <T> Response<T>.body: T? get() = body()

val <T> Response<T>.code: Int get() = code()

val <T> Response<T>.errorBody: ResponseBody? get() = errorBody()

/** The error body. */
val <T> Response<T>.error: ResponseBody? get() = errorBody()

val <T> Response<T>.message: String get() = message()
