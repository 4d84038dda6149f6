/*
 * Forwards a tap to a one-argument callback, passing the whole NextTaskModel captured at
 * construction rather than an id; the clicked view itself is ignored.
 */
package app.feed3;

import android.view.View;

import kotlin.jvm.functions.Function1;

import feeditems.NextTaskModel;

import net.cylerel.app.home.feed.NextTaskItemView;

public final class NextTaskClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final NextTaskModel task;

    public NextTaskClickListener(Function1 callback, NextTaskModel task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        int stable = NextTaskItemView.stable;
        callback.invoke(task);
    }
}
