// Renamed name: zc.l0_2 is kotlinx.coroutines.flow.SharingStarted, its a_2 the Companion;
// a_2.a(mask) is WhileSubscribed with its defaults (mask: the defaulted arguments), as
// app.ui.sync.DeviceIssueViewModel shares its state by it.
package zc;

import kotlinx.coroutines.flow.SharingStarted;

public final class l0_2 {
    private l0_2() {}

    public static final class a_2 {
        private a_2() {}

        public static SharingStarted a(int mask) {
            return SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
        }
    }
}
