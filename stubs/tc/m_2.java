package tc;

import kotlin.text.StringsKt;

/** Renamed name: kotlin.text.StringsKt (its __StringNumberConversionsKt part). {@code q} is toIntOrNull. */
public final class m_2 {
    private m_2() {
    }

    public static Integer q(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
