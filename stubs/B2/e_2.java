// Renamed-name hand-on (not project code): R8's `B2.e_2.a()` is `SupervisorJob()`.
package B2;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class e_2 {
    private e_2() {}

    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}
