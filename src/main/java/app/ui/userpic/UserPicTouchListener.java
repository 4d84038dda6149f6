/*
 * Forwards every touch event on the view to UserProfilePic.handleTouch for the stored pic. It
 * returns false, which leaves the event unconsumed, so the view's own touch and click handling
 * still runs.
 */
package app.ui.userpic;

import android.view.MotionEvent;
import android.view.View;

import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;

public final class UserPicTouchListener implements View.OnTouchListener {
    public final UserProfilePic pic;

    public UserPicTouchListener(UserProfilePic pic) {
        this.pic = pic;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        UserProfilePic.handleTouch(this.pic, event);
        return false;
    }
}
