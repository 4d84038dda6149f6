/*
 * Continuation frame for OldIxdaRoViewModel.searchCategorySuggestions. It stores the resume result
 * and label, and re-enters that function when the suspended call completes.
 */
package ixdaro.old;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.ixdaro.old.OldIxdaRoViewModel", f = "OldIxdaRoViewModel.kt", l = 217, m = "searchCategorySuggestions")
public final class SearchCategorySuggestionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OldIxdaRoViewModel viewModel;
    public OldIxdaRoViewModel state;

    public SearchCategorySuggestionsContinuation(OldIxdaRoViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks this continuation as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the second argument. The function continues from the label and
        // result held in this frame, not from that argument.
        return OldIxdaRoViewModel.searchCategorySuggestions(this.viewModel, null, this);
    }
}
