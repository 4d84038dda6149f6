/*
 * Holds three untyped slots whose meaning depends on kind, and runs one of two click-style
 * actions. Kind 0 either raises a MutableState flag or runs a fallback action, depending on a
 * blocked state. Any other kind collects the user ids of the created-by filters, reports them
 * under the key "CreatedBy", and then disposes an optional handle.
 */
package app.feed.ui;

import app.incidents.screens.CreatedByFilter;
import app.incidents.screens.IncidentSearchState;
import androidx.compose.runtime.MutableState;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import platform.DisposableHandle;

import java.util.ArrayList;

public final class ConditionalAction implements Function0 {

    public final int kind;
    public final Object state;
    public final Object fallback;
    public final Object flag;

    public ConditionalAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.state = obj;
        this.fallback = obj2;
        this.flag = obj3;
    }

    @Override // db.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads state as an IncidentSheetRecomposer, fallback as a Function0 and
                // flag as a MutableState. When the sheet is blocked, only the flag is set to true
                // and the fallback never runs.
                if (((IncidentSheetRecomposer) this.state).isBlocked) {
                    ((MutableState) this.flag).setValue(Boolean.TRUE);
                } else {
                    ((Function0) this.fallback).invoke();
                }
                return UnitValue.INSTANCE;
            default:
                // In this branch the roles swap: fallback is the search state and state is the
                // two-argument receiver.
                IncidentSearchState searchState = (IncidentSearchState) this.fallback;
                Function2 function2 = (Function2) this.state;
                Iterable filters = searchState.createdByFilters;
                // The list is presized from the filter count, or 10 when the iterable's size is
                // not known. Each filter adds exactly one Long in iteration order, so two filters
                // with userIds 5 and 9 produce [5, 9].
                ArrayList userIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));
                for (Object item : filters) {
                    CreatedByFilter filter = (CreatedByFilter) item;
                    Long lValueOf = Long.valueOf(filter.userId);
                    userIds.add(lValueOf);
                }
                // The ids are reported before the handle is disposed, so the receiver runs while
                // the handle is still live.
                function2.invoke("CreatedBy", userIds);
                // The flag slot may be null here. In that case disposal is skipped and only the
                // report happens.
                DisposableHandle disposableHandle = (DisposableHandle) this.flag;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                return UnitValue.INSTANCE;
        }
    }
}
