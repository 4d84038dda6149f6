/*
 * Runs one of two actions, chosen by kind, each time it is invoked, reading context and target as
 * the types that action needs. Kind 0 inflates the profile-picture layout into the given
 * UserProfilePic and gathers its seven child views into a UserPicBinding. If a view is absent it
 * throws a NullPointerException naming the first missing id. Any other kind navigates up with the
 * Navigator passed as context, calls AllIncidentReportsViewModel.refresh(true) and returns
 * UnitValue.INSTANCE.
 */
package app.ui.userpic;

import app.tabroot.AllIncidentReportsViewModel;

import binding.UserPicBinding;

import core.lazy.UnitValue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import db.Function0;

import viewbinding.ViewBinderUtil;

import net.cylerel.app.core.ui.R;
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;

import navigation.Navigator;

public final class UserPicViewFactory implements Function0 {
    /**
     * Their real types depend on kind: Context and UserProfilePic for 0, and a Navigator as
     * context otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object context, target;
    public final int kind;

    public UserPicViewFactory(int kind, Object context, Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int missingId;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.context;
                UserProfilePic pic = (UserProfilePic) this.target;
                // With pic as the root, inflate attaches the layout's views to pic, so the lookups
                // below search pic's children.
                LayoutInflater.from(context).inflate(R.layout.user_profile_pic_view, pic);
                // missingId is set before each lookup, so when a lookup returns null it still
                // holds that view's id. For example, if civBirthday is absent, the message names
                // R.id.civBirthday.
                missingId = R.id.btnFavorite;
                View favoriteButton = ViewBinderUtil.findChildViewById(R.id.btnFavorite, pic);
                if (favoriteButton != null) {
                    missingId = R.id.civAvatar;
                    AppCompatImageView avatarView = (AppCompatImageView) ViewBinderUtil.findChildViewById(R.id.civAvatar, pic);
                    if (avatarView != null) {
                        missingId = R.id.civBirthday;
                        View birthdayView = ViewBinderUtil.findChildViewById(R.id.civBirthday, pic);
                        if (birthdayView != null) {
                            missingId = R.id.civCheckedOut;
                            AppCompatImageView checkedOutView = (AppCompatImageView) ViewBinderUtil.findChildViewById(R.id.civCheckedOut, pic);
                            if (checkedOutView != null) {
                                missingId = R.id.civDuty;
                                AppCompatImageView dutyView = (AppCompatImageView) ViewBinderUtil.findChildViewById(R.id.civDuty, pic);
                                if (dutyView != null) {
                                    missingId = R.id.tvAvatar;
                                    MaterialTextView avatarTextView = (MaterialTextView) ViewBinderUtil.findChildViewById(R.id.tvAvatar, pic);
                                    if (avatarTextView != null) {
                                        missingId = R.id.verifiedButton;
                                        AppCompatImageView verifiedView = (AppCompatImageView) ViewBinderUtil.findChildViewById(R.id.verifiedButton, pic);
                                        if (verifiedView != null) {
                                            return new UserPicBinding(pic, favoriteButton, avatarView, birthdayView, checkedOutView, dutyView, avatarTextView, verifiedView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(pic.getResources().getResourceName(missingId)));
            default:
                // Here context holds a Navigator, not a Context, and the refresh runs only after
                // navigateUp.
                Navigator navigator = (Navigator) this.context;
                navigator.navigateUp();
                AllIncidentReportsViewModel.refresh(true);
                return UnitValue.INSTANCE;
        }
    }
}
