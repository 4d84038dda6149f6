package net.cylerel.app.standin

import java.net.InetAddress
import okhttp3.mockwebserver.MockWebServer
import standin.backend.BackendStandIn

/**
 * Starts the backend stand-in (stubs/standin/backend) on localhost, on a free port, for the start
 * command (StartApp) and the tests. [url] is the address the app's settings are pointed at.
 */
class BackendServer : AutoCloseable {
    val backend = BackendStandIn()
    private val server = MockWebServer()

    val url: String get() = server.url("/").toString().removeSuffix("/")

    fun start(): BackendServer {
        server.dispatcher = backend
        server.start(InetAddress.getByName("localhost"), 0)
        return this
    }

    override fun close() = server.shutdown()
}
