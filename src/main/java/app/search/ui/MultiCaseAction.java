/*
 * Runs one of four deferred actions chosen by caseIndex, reading callback and value as the types
 * that case needs. Three cases pass a value to a Function1 callback and return UnitValue.INSTANCE.
 * Case 2 instead uses callback as the Context, inflates a form page card into a FormPageItem and
 * returns the card's view binding.
 */
package app.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.incidents.screens.DateFilter;
import app.posts.detail.UiState;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import core.lazy.UnitValue;
import db.Function0;
import kotlin.jvm.functions.Function1;

import app.viewbinding.ViewBinderUtil;
import app.databinding.FormPageCardBinding;
import net.cylerel.app.core.features.user.UserSummary;
import net.cylerel.app.forms.formpages.FormPageItem;

public final class MultiCaseAction implements Function0 {
    public final int caseIndex;
    public final Object callback;
    public final Object value;


    public MultiCaseAction(int caseIndex, Object callback, Object value) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Fixes caseIndex at 1, the date-filter toggle.
     */
    public MultiCaseAction(DateFilter value, Function1 callback) {
        caseIndex = 1;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object callback = this.callback;
        Object value = this.value;
        switch (caseIndex) {
            case 0: {
                Long userId = ((UserSummary) value).userId3;
                ((Function1) callback).invoke(userId);
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Selecting the active filter again clears it
                boolean isLast30Days = (DateFilter) value instanceof DateFilter.Last30Days;
                Function1 onFilter = (Function1) callback;
                // Example: when value is Last30Days the callback gets null; for any other
                // DateFilter it gets Last30Days.instance.
                if (isLast30Days) {
                    onFilter.invoke(null);
                } else {
                    onFilter.invoke(DateFilter.Last30Days.instance);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                int formPageItemValue = FormPageItem.itemState;
                LayoutInflater inflater = LayoutInflater.from((Context) callback);
                ViewGroup parent = (FormPageItem) value;
                // Inflated with attachToRoot false and then added by hand, so inflate returns the
                // card itself rather than the parent.
                View root = inflater.inflate(2131558649, parent, false);
                parent.addView(root);
                // The layout's root must be a MaterialCardView, or this cast fails.
                MaterialCardView cardView = (MaterialCardView) root;
                // viewId always holds the id currently being looked up, so when a lookup returns
                // null the message below names the first missing view.
                int viewId = 2131362131;
                MaterialTextView titleView = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362131, root);
                if (titleView != null) {
                    viewId = 2131362585;
                    // This view is only checked for presence; the binding does not keep it.
                    if ((AppCompatImageView) ViewBinderUtil.findChildViewById(2131362585, root) != null) {
                        viewId = 2131362681;
                        AppCompatImageView iconView = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362681, root);
                        if (iconView != null) {
                            viewId = 2131363020;
                            MaterialTextView subtitleView = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, root);
                            if (subtitleView != null) {
                                return new FormPageCardBinding(cardView, titleView, iconView, subtitleView);
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name for the error
                // message.
                String resourceName = root.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Any other caseIndex, including negative ones, lands here and passes the UiState id
            // to the callback.
            default: {
                String detailId = ((UiState) value).id;
                ((Function1) callback).invoke(detailId);
                return UnitValue.INSTANCE;
            }
        }
    }
}
