package W0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.LiveData;

/** R8-renamed name (stubs/NAMES.md): runtime-livedata's LiveDataAdapterKt; f is observeAsState(liveData). */
public final class d_2 {
    private d_2() {
    }

    public static <T> State<T> f(LiveData<T> liveData, Composer composer) {
        return androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(liveData, composer, 0);
    }
}
