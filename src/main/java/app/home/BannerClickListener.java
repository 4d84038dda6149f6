package app.home;

import android.view.View;

import net.cylerel.app.home.BannerItemView;

/**
 * Ignores the clicked view and always runs the stored function.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final db.a_2 function;

    public BannerClickListener(db.a_2 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        int i = BannerItemView.$stable;
        this.function.invoke();
    }
}
