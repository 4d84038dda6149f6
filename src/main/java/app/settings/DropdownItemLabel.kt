package app.settings

import G0.J6_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.i_2
import androidx.compose.runtime.D
import androidx.compose.runtime.h

class DropdownItemLabel(val label: String) : Function3<RowScope, i_2, Int, Unit> {
    override fun invoke(itemScope: RowScope, composer: i_2, flags: Int) {
        // The label is skipped only when bit 1 of flags is clear, bit 16 is set and composer.h()
        // is true.
        if ((flags and 17) != 16 || !composer.h()) {
            J6_2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.D()
        }
    }
}
