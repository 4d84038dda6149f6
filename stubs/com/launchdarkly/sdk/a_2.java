package com.launchdarkly.sdk;

import java.util.ArrayList;

/**
 * Renamed name: the array builder the client code fills by hand (a = its values, b = built);
 * b() hands on to the served LDValue.arrayOf.
 */
public final class a_2 {
    public ArrayList<LDValue> a = new ArrayList<>();
    public boolean b;

    public a_2 a(LDValue value) {
        a.add(value);
        return this;
    }

    public LDValue b() {
        b = true;
        return LDValue.arrayOf(a.toArray(new LDValue[0]));
    }
}
