// Decompiler-made name: navigation.Destination (net/cylerel/app/DeepLink.kt) is the app's own base of
// its Voyager destinations, net.cylerel.app.ParcelableScreen (a Voyager Screen that is Parcelable).
package navigation

typealias Destination = net.cylerel.app.ParcelableScreen
