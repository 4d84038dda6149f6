package app.database.util;

import V7.f_2;
import Z3.m_2;
import ia.JsonAdapter;
import ia.JsonWriter;
import l3.k_2;

public final class TypeCastAdapter implements f_2, k_2.a_2 {

    /**
     * Runs the four statements in argument order through database.C; a throw from one call skips
     * the ones after it.
     */
    public static void execStatements(androidx.sqlite.db.framework.b_2 database, String sql1, String sql2, String sql3, String sql4) {
        database.C(sql1);
        database.C(sql2);
        database.C(sql3);
        database.C(sql4);
    }

    public static void writeValueAndName(boolean value, JsonAdapter adapter, JsonWriter writer, String name) {
        // The value is written through adapter before writer.u receives name.
        adapter.toJson(writer, value);
        writer.u(name);
    }

    @Override
    public final void invoke(Object listener) {
        ((p3.b_2) listener).getClass();
    }

    @Override
    public final Object apply(Object input) {
        return (m_2) input;
    }
}
