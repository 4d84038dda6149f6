// Renamed-name hand-on (not project code): R8's `A0.f_2` is `RoundedCornerShape`.
package A0

typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
