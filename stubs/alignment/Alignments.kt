// Renamed-name hand-on (not project code): R8's alignment presets as lowered callers read them
// (Alignments.Presets.topStart ...): Compose UI's Alignment constants.
package alignment

import androidx.compose.ui.Alignment

object Alignments {
    object Presets {
        @JvmField val topStart: Alignment = Alignment.TopStart
        @JvmField val topCenter: Alignment = Alignment.TopCenter
    }
}
