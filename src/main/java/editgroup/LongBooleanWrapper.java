package editgroup;

public final class LongBooleanWrapper implements db.p_2 {

    public final db.p_2 callback;

    public LongBooleanWrapper(db.p_2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A null or mistyped argument throws during unboxing, before callback runs at all.
        Long key = (Long) first;
        key.longValue();
        Boolean stable = (Boolean) second;
        stable.booleanValue();
        callback.invoke(key, stable);
        return Qa.x_2.a;
    }
}
