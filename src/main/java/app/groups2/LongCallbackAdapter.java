package app.groups2;

import Qa.x_2;

public final class LongCallbackAdapter implements db.l_2 {
    public final db.l_2<Long, x_2> onValueChange;

    public LongCallbackAdapter(db.l_2<? super Long, x_2> function1) {
        this.onValueChange = (db.l_2<Long, x_2>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and converted to long, so a Double 2.9 arrives as 2. A null
        // argument throws NullPointerException.
        long jLongValue = ((Number) obj).longValue();
        this.onValueChange.invoke(Long.valueOf(jLongValue));
        return x_2.a;
    }
}
