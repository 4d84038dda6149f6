package app.tabroot

import banner.AppVersionMonitor
import banner.ConnectivityMonitor
import banner.SessionMonitor
import net.cylerel.app.MonitorDao
import net.cylerel.app.TabsModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The tab shell's parts: the tabs' model, the banner's monitors and actions, the dashboard, the
 * shell's shared state (TabShellViewModel). */
val tabShellModule = module {
    single { TabsModel() }
    single { TabShellViewModel }
    single { ConnectivityMonitor(androidContext()) }
    single { SessionMonitor(get()) }
    single { AppVersionMonitor(androidContext()) }
    single { MonitorDao(androidApplication(), get(), get(), inject(), inject()) }
    viewModel { DashboardViewModel(androidApplication(), get(), get(), get(), get()) }
}
