package net.cylerel.app.standin

import android.content.Context
import app.prefs.AppPreferences
import java.net.InetAddress
import net.cylerel.app.R
import okhttp3.mockwebserver.MockWebServer
import org.koin.core.context.GlobalContext
import standin.backend.BackendStandIn

/**
 * Starts the backend stand-in (stubs/standin/backend) on localhost, on a free port, for the start
 * command (StartApp) and the tests. [url] is the address the app's settings are pointed at
 * ([pointAppAtIt]).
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

    /** Registers the app's OAuth client (res/values/backend.xml), as the backend's admin would. */
    fun registerApp(context: Context): BackendServer {
        backend.addClient(context.getString(R.string.oauth_client_id), context.getString(R.string.oauth_client_secret))
        return this
    }

    /** Sets the app's backend address (its settings, through the app's Koin) to this server. */
    fun pointAppAtIt(): BackendServer {
        GlobalContext.get().get<AppPreferences>().setApiBaseUrl(url)
        return this
    }

    override fun close() = server.shutdown()
}
