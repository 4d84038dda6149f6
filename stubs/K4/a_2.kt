// Renamed-name hand-on (not project code): R8's `K4.a_2` is androidx's ViewBinding (the type a
// list item's createBinding returns).
package K4

typealias a_2 = androidx.viewbinding.ViewBinding
