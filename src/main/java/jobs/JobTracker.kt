package jobs

import banner.ConnectivityMonitor

/**
 * What the background translation (app/core/translation/TranslationService, its `config`) needs
 * of the app's configuration: the device's [connectivity], which gates its requests.
 */
class JobTracker(val connectivity: ConnectivityMonitor)
