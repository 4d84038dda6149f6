// Renamed-name hand-on (not project code): R8's `z1.w0_2` is CompositionLocalsKt: `p_3`
// LocalSoftwareKeyboardController, `l_3` LocalHapticFeedback.
package z1;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class w0_2 {
    private w0_2() {}

    public static final ProvidableCompositionLocal<SoftwareKeyboardController> p_3 = CompositionLocalsKt.getLocalSoftwareKeyboardController();
    public static final ProvidableCompositionLocal<HapticFeedback> l_3 = CompositionLocalsKt.getLocalHapticFeedback();
}
