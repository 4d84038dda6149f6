package K7;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * R8-renamed name: outlines of kotlinx.coroutines and the Kotlin stdlib. e(scope, context, start,
 * block, mask) is {@code scope.launch(context, start, block)} with the defaults the mask marks;
 * d(list) is {@code list.last()}.
 */
public final class e_2 {
    private e_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job e(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope,
                context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT,
                block);
    }

    public static Object d(List<?> list) {
        return CollectionsKt.last(list);
    }
}
