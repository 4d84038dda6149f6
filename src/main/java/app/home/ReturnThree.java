package app.home;

import db.a_2;

/**
 * Holds no state. Every call returns the boxed integer 3.
 */
public final class ReturnThree implements a_2 {

    public ReturnThree() {
    }

    @Override
    public final Object invoke() {
        return 3;
    }
}
