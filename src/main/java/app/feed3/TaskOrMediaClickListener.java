/*
 * Acts as the click listener for two kinds of item, with the chosen constructor fixing both kind
 * and the type held in item. The FeedItem constructor sets kind 0, and a click passes that
 * FeedItem straight to the callback. The MediaPreview constructor sets kind 1, and a click passes
 * the data of the preview's current previewItem, doing nothing when none is set.
 */
package app.feed3;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.home.feed.FeedItem;

import net.cylerel.app.core.ui.components.media.preview.MediaPreview;
import net.cylerel.app.home.feed.HomeFeedTaskItem;

public final class TaskOrMediaClickListener implements View.OnClickListener {
    // 0: task item click, otherwise media preview click
    public final int kind;
    public final Function1 callback;
    public final Object item;

    public TaskOrMediaClickListener(Function1 callback, FeedItem item) {
        this.kind = 0;
        this.callback = callback;
        this.item = item;
    }

    public TaskOrMediaClickListener(MediaPreview item, Function1 callback) {
        this.kind = 1;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.callback;
        Object item = this.item;
        switch (kind) {
            case 0:
                {
                    int stable = HomeFeedTaskItem.stable;
                    callback.invoke((FeedItem) item);
                    return;
                }
            default:
                {
                    // previewItem is read at click time, not at construction, so the callback
                    // receives whatever preview the MediaPreview holds at the moment of the tap.
                    MediaPreview.PreviewItem previewItem = ((MediaPreview) item).previewItem;
                    if (previewItem != null) {
                        callback.invoke(previewItem.data);
                    }
                    return;
                }
        }
    }
}
