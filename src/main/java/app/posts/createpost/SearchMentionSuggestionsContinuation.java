/*
 * Holds the resume state of CreatePostViewModel.searchMentionSuggestions across its single
 * suspension.
 */
package app.posts.createpost;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.posts.createpost.CreatePostViewModel", f = "CreatePostViewModel.kt", l = {185}, m = "searchMentionSuggestions")
public final class SearchMentionSuggestionsContinuation extends ContinuationImpl {
    // Mutable slot for a view model saved during the call, separate from cachedViewModel, which is
    // fixed at construction.
    public CreatePostViewModel viewModel;
    public Object result;
    public int label;
    public final CreatePostViewModel cachedViewModel;

    public SearchMentionSuggestionsContinuation(CreatePostViewModel createPostViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.cachedViewModel = createPostViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // After flagging label's top bit as a resume, this re-enters the static
        // searchMentionSuggestions with the cached view model, null as the second argument, and
        // this object.
        return CreatePostViewModel.searchMentionSuggestions(this.cachedViewModel, null, this);
    }
}
