package net.cylerel.app.core.enums.zmq

/**
 * Outcome the server reports in a ZMQ acknowledgement.
 */
enum class AckResolution {
    ERROR,
    VALIDATION_FAILED,
    SERVICE_UNAVAILABLE
}
