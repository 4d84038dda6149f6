package v4;

import androidx.room.RoomDatabaseKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Renamed name of Room's {@code androidx.room.RoomDatabaseKt}: {@code a(db, block, continuation)} = withTransaction (the user DAO's refreshOnlineUsers). */
public final class p_2 {
    private p_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(androidx.room.RoomDatabase db, Function1 block, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }
}
