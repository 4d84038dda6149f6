// R8 name b6.e_2: MPAndroidChart's ValueFormatter (stand-in in stubs/com/github/mikephil); its
// member b is getFormattedValue.
package b6

import com.github.mikephil.charting.formatter.ValueFormatter

abstract class e_2 : ValueFormatter() {
    abstract fun b(value: Float): String

    override fun getFormattedValue(value: Float): String = b(value)
}
