// Renamed-name hand-on (not project code): R8's `K4.b_2` is androidx's ViewBindings; `c` is
// findChildViewById (the child of the given id, or null).
package K4;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {}

    public static View c(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
