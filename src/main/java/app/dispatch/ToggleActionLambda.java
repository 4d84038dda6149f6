/*
 * Five guarded click actions in one Function0, chosen by variant; the meaning and type of state
 * and viewModel change with it. Variants 0 and 2 dispose an optional handle and then call back.
 * Variants 1, 3 and 4 each test one flag of a state object and either run the callback or take the
 * other path. Only the FormState constructor fixes the variant, while the other constructor takes
 * it from the caller.
 */
package app.dispatch;

import app.posts.createpost.CreatePostViewState;
import app.contentlist.FormState;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

import core.lazy.ItemClickHandler;
import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import editor.EditorState;

import java.util.ArrayList;
import java.util.Iterator;

import z1.DisposableHandle;

import tasksearch.TaskSearchState;
import tasksearch.IncidentPagingState;

public final class ToggleActionLambda implements Function0 {
    public final int variant;
    public final ItemClickHandler callback;
    /**
     * Cast per variant: a handle in 0 and 2, a FormState in 1, a CreatePostViewState in 3, and an
     * EditorState otherwise.
     */
    public final Object state;
    /**
     * Cast per variant: a Boolean state in 0, 3 and above, a result Function1 in 1, and a
     * TaskSearchState in 2.
     */
    public final Object viewModel;

    public ToggleActionLambda(int variant, ItemClickHandler itemClickHandler, Object state, Object viewModel) {
        this.variant = variant;
        this.callback = itemClickHandler;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState visibleState = (MutableState) this.viewModel;
                if ((Boolean) visibleState.getValue()) {
                    visibleState.setValue(false);
                }
                DisposableHandle disposableHandle = (DisposableHandle) this.state;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                ((Function0) this.callback).invoke();
                return UnitValue.INSTANCE;
            case 1:
                FormState formState = (FormState) this.state;
                if (formState.isValid) {
                    String str = formState.text;
                    // A valid form with null text submits an empty string rather than null.
                    if (str == null) {
                        str = "";
                    }
                    ((Function1) this.viewModel).invoke(str);
                } else {
                    ((Function0) this.callback).invoke();
                }
                return UnitValue.INSTANCE;
            case 2:
                DisposableHandle disposableHandle2 = (DisposableHandle) this.state;
                if (disposableHandle2 != null) {
                    disposableHandle2.dispose();
                }
                Iterable iterable = (Iterable) ((TaskSearchState) this.viewModel).selectedItems;
                // The initial capacity is the size when the selection is a Collection and 10
                // otherwise. For 3 selected items the list starts at capacity 3 and receives their
                // 3 ids in iteration order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(Long.valueOf(((IncidentPagingState) it.next()).id));
                }
                ((Function1) this.callback).invoke(arrayList);
                return UnitValue.INSTANCE;
            case 3:
                if (!((CreatePostViewState) this.state).hasContent) {
                    ((Function0) this.callback).invoke();
                } else {
                    ((MutableState) this.viewModel).setValue(true);
                }
                return UnitValue.INSTANCE;
            // Any variant above 3 reaches this branch.
            default:
                // With unsaved changes the Boolean state is set to true and the callback is
                // skipped. With none, the callback runs directly.
                if (((EditorState) this.state).hasChanges) {
                    ((MutableState) this.viewModel).setValue(true);
                } else {
                    ((Function0) this.callback).invoke();
                }
                return UnitValue.INSTANCE;
        }
    }

    public ToggleActionLambda(FormState formState, Function1 function1, Function0 function0) {
        this.variant = 1;
        this.state = formState;
        this.viewModel = function1;
        this.callback = (ItemClickHandler) function0;
    }
}
