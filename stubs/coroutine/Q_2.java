package coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Renamed name: kotlinx.coroutines.Dispatchers. {@code a} is its first field, Default. */
public final class Q_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private Q_2() {
    }
}
