package banner

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device has a network ([isOnline]), from the system's default network: the tab shell
 * shows its offline banner while it is false (net/cylerel/app/ConnectionBannerKt). It listens from
 * [start] to [stop] (the dashboard's start and stop) and from its first use.
 */
class ConnectivityMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    private val online = MutableStateFlow(connectivityManager.activeNetworkInfo?.isConnected == true)

    val isOnline: StateFlow<Boolean> = online.asStateFlow()

    private var listening = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            online.value = true
        }

        override fun onLost(network: Network) {
            online.value = false
        }
    }

    init {
        start()
    }

    fun start() {
        if (listening) return
        listening = true
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    fun stop() {
        if (!listening) return
        listening = false
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
