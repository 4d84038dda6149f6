package Qa;

/** Renamed name: kotlin.ResultKt. {@code b} is throwOnFailure. */
public final class k_2 {
    private k_2() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
