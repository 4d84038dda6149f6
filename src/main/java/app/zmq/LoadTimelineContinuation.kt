package app.zmq

/** The tenant state's ZMQ part (ZmqService.fetchAlneMex): tenant key, server address and router port; all null when unknown. */
data class LoadTimelineContinuation(
    val key: String?,
    val zmqServerAddress: String?,
    val zmqRouterPort: Int?,
)
