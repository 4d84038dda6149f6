package l3;

import androidx.media3.common.util.ListenerSet;

/** R8-renamed name of media3's {@code ListenerSet}; {@code a_2} is its {@code Event}. */
public final class k_2 {
    private k_2() {}

    public interface a_2<T> extends ListenerSet.Event<T> {}
}
