/*
 * Continuation frame for OldIxdaRoViewModel.searchMentionSuggestions. It keeps the resume result
 * and label, and calls back into that function once the awaited work resumes.
 */
package ixdaro.old;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.incidents.ixdaro.old.OldIxdaRoViewModel", f = "OldIxdaRoViewModel.kt", l = 193, m = "searchMentionSuggestions")
public final class SearchMentionSuggestionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OldIxdaRoViewModel viewModel;
    public OldIxdaRoViewModel state;

    public SearchMentionSuggestionsContinuation(OldIxdaRoViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks this continuation as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // The null second argument does not stand for a new query. The re-entered function picks
        // up from the label and result saved in this frame.
        return OldIxdaRoViewModel.searchMentionSuggestions(this.viewModel, null, this);
    }
}
