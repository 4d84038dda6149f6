// Renamed-name hand-on (not project code): R8's `A0.Shape` is Compose's `Shape`.
package A0

typealias Shape = androidx.compose.ui.graphics.Shape
