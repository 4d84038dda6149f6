package app.dispatch;

import androidx.compose.runtime.SnapshotStateKt;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;

public final class StateProvider implements Function0 {
    public final int kind;

    public StateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a new value from SheetType.NONE on every call. Other kinds return Unit.
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(SheetType.NONE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return UnitValue.INSTANCE;
        }
    }
}
