/*
 * View click listener that passes its stored PostCreateSuggestion to the onClick function each
 * time the view is clicked; the clicked View itself is not used.
 */
package app.posts.createpost;

import android.view.View;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.posts.createpost.PostCreateSuggestionItem;

public final class SuggestionClickListener implements View.OnClickListener {

    public final Function1 onClick;
    public final PostCreateSuggestion item;

    public SuggestionClickListener(Function1 function1, PostCreateSuggestion suggestion) {
        this.onClick = function1;
        this.item = suggestion;
    }

    @Override
    public final void onClick(View view) {
        int stability = PostCreateSuggestionItem.stability;
        this.onClick.invoke(this.item);
    }
}
