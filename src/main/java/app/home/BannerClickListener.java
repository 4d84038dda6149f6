/*
 * Turns a Kotlin no-argument function into an Android click listener: every click runs the stored
 * function once, and the clicked view is ignored.
 */
package app.home;

import android.view.View;

import net.cylerel.app.home.BannerItemView;
import kotlin.jvm.functions.Function0;

public final class BannerClickListener implements View.OnClickListener {
    public final Function0 function;

    public BannerClickListener(Function0 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        int i = BannerItemView.$stable;
        this.function.invoke();
    }
}
