package app.settings

import G0.J6_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class DropdownItemLabel(val label: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(itemScope: RowScope, composer: Composer, flags: Int) {
        // The label is skipped only when bit 1 of flags is clear, bit 16 is set and composer.skipping
        // is true.
        if ((flags and 17) != 16 || !composer.skipping) {
            J6_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
