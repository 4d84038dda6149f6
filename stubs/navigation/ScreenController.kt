package navigation

/** `navigation.ResultStore` (IxdaRoDestination): the destinations' result store. */
typealias ResultStore = net.cylerel.app.core.navigation.NavigationResultStore
