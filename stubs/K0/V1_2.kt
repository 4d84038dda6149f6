package K0

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Locale

/**
 * R8-renamed names (stubs/NAMES.md): `K0.V1_2(start, end, displayedMonth, yearRange, displayMode,
 * selectableDates, locale)` is material3's date range picker state (built through its public
 * factory; display mode 1 is Input, 0 Picker), `K0.M3_2` its SelectableDates. Both are experimental
 * material3 API and their users don't opt in, so they are typed Any here.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun V1_2(
    start: Long?,
    end: Long?,
    displayedMonth: Long?,
    yearRange: IntRange,
    displayMode: Int,
    selectableDates: M3_2,
    locale: Locale,
): Any = DateRangePickerState(
    locale, start, end, displayedMonth, yearRange,
    if (displayMode == 1) DisplayMode.Input else DisplayMode.Picker, selectableDates as SelectableDates,
)

typealias M3_2 = Any
