/*
 * Holds the resumable state of IxdaRoViewModel.searchCategorySuggestions: the view model it runs
 * on, the last result and the label.
 */
package app.incidents.ui;

import Wa.c_2;
import Wa.e_2;
import kotlin.coroutines.Continuation;

@e_2(c = "net.cylerel.app.incidents.ixdaro.IxdaRoViewModel", f = "IxdaRoViewModel.kt", l = 251, m = "searchCategorySuggestions")
public final class SearchCategorySuggestionsContinuation extends c_2 {
    public IxdaRoViewModel L$0;
    public Object result;
    public int label;
    public final IxdaRoViewModel this$0;

    public SearchCategorySuggestionsContinuation(IxdaRoViewModel viewModel, Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= 0x80000000;
        // On resumption it re-enters searchCategorySuggestions with the stored view model, null as
        // the second argument and itself, so the result and the flagged label go with the call.
        return IxdaRoViewModel.searchCategorySuggestions(this.this$0, null, this);
    }
}
