package app.database.util;

import V7.f_2;
import Z3.m_2;
import androidx.media3.common.util.ListenerSet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

public final class TypeCastAdapter implements f_2, ListenerSet.Event {

    /**
     * Runs the four statements in argument order through database.execSQL; a throw from one call skips
     * the ones after it.
     */
    public static void execStatements(androidx.sqlite.db.SupportSQLiteDatabase database, String sql1, String sql2, String sql3, String sql4) {
        database.execSQL(sql1);
        database.execSQL(sql2);
        database.execSQL(sql3);
        database.execSQL(sql4);
    }

    public static void writeValueAndName(boolean value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        // The value is written through adapter before writer.name receives name.
        adapter.toJson(writer, value);
        writer.name(name);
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
