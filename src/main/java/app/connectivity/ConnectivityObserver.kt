package app.connectivity

import banner.ConnectivityMonitor
import kotlinx.coroutines.flow.Flow

/** Whether the device is online, now and on each change (the app's ConnectivityMonitor). */
fun ConnectivityObserver(connectivity: ConnectivityMonitor): Flow<Boolean> = connectivity.isOnline
