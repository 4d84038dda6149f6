package net.cylerel.app.core.enums.zmq

/**
 * State of the ZMQ sync connection.
 */
enum class ZmqConnectionStatus {
    DISCONNECTED,
    CONNECTED
}
