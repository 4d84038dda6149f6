/*
 * Bundles two click actions into one Function0, and the constructor that ran picks the variant.
 * Variant 0 sends the selected ids of a CreatePostState to a callback. Variant 1 clears a Boolean
 * visibility state and then runs a plain callback. Both variants call dispose on an optional
 * handle, which may be null, before returning Unit.
 */
package app.dispatch;

import androidx.compose.runtime.MutableState;

import core.lazy.ItemClickHandler;
import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import z1.DisposableHandle;

public final class ClearSelectionAction implements Function0 {
    /**
     * Set by the constructor that ran: 0 for the selection form, 1 for the visibility form.
     */
    public final int variant;
    public final ItemClickHandler callback;
    public final DisposableHandle completion;
    /**
     * Holds a CreatePostState in variant 0 and a MutableState of Boolean in variant 1, and invoke
     * casts it by variant.
     */
    public final Object state;

    public ClearSelectionAction(Function1 function1, CreatePostState createPostState, DisposableHandle disposableHandle) {
        this.variant = 0;
        this.callback = (ItemClickHandler) function1;
        this.state = createPostState;
        this.completion = disposableHandle;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                List<Long> list = ((CreatePostState) this.state).selectedIds;
                ((Function1) this.callback).invoke(list);
                DisposableHandle disposableHandle = this.completion;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                MutableState visibleState = (MutableState) this.state;
                // The state is written only when it reads true, so a state that is already false
                // is not written again.
                if ((Boolean) visibleState.getValue()) {
                    visibleState.setValue(false);
                }
                DisposableHandle disposableHandle = this.completion;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                ((Function0) this.callback).invoke();
                return UnitValue.INSTANCE;
            }
        }
    }

    public ClearSelectionAction(DisposableHandle disposableHandle, Function0 function0, MutableState visibleState) {
        this.variant = 1;
        this.completion = disposableHandle;
        this.callback = (ItemClickHandler) function0;
        this.state = visibleState;
    }
}
