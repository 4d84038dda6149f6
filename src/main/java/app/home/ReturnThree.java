/*
 * Function0 that returns the Integer 3 on every call.
 */
package app.home;

import kotlin.jvm.functions.Function0;

public final class ReturnThree implements Function0 {

    public ReturnThree() {
    }

    @Override
    public final Object invoke() {
        return 3;
    }
}
