package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import timber.log.Timber

/**
 * Checks whether the device can reach the internet now (its default network has internet) and
 * logs it (ConnectivityWorker runs it in the background).
 */
class ConnectivityChecker {

    fun check(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        Timber.d("Connectivity check: online=%s", online)
        return online
    }
}
