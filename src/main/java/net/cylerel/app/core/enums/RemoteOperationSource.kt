package net.cylerel.app.core.enums

/**
 * Which backend channel a queued remote operation is sent through.
 */
enum class RemoteOperationSource {
    ONEVISION_API,
    HUB_API,
    ONEVISION_ZMQ
}
