package net.cylerel.app.core.enums.zmq

import com.squareup.moshi.JsonClass

/**
 * I - Init
 * P - Offline
 * A - Active
 * C - Cancelled
 * R - Results
 * E - Error
 * N - Notification
 */
@JsonClass(generateAdapter = false)
enum class RouterTopic(private var isGzip: Boolean = false) {
    NONE,
    I,
    P,
    A,
    C,
    E,
    D,
    N,
    /**
     * Only R is marked gzip, and every other constant keeps false.
     */
    R(true);

    fun isGzip() = this.isGzip

    companion object

}
