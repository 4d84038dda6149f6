/*
 * Implements a no-argument function whose behaviour is chosen by kind, with both Object fields
 * reinterpreted to match. With kind 0 it inflates a layout into an IncidentsToReviewItem container
 * and attaches it. It then looks up the required child views in a fixed order and wraps them in an
 * IncidentsToReviewItemBinding; the first lookup that returns null stops the chain with a
 * NullPointerException naming that resource. With any other kind, onRefresh runs as a Function0
 * and group, if non-null, is disposed as a DisposableHandle. A field of the wrong type for the
 * kind fails with ClassCastException only when invoke runs.
 */
package app.feed3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinderUtil;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import core.lazy.UnitValue;

import databinding.IncidentsToReviewItemBinding;

import kotlin.jvm.functions.Function0;

import handles.DisposableHandle;

import net.cylerel.app.home.feed.IncidentsToReviewItem;

public final class IncidentsViewFactory implements Function0 {
    // 0: inflate the incidents-to-review layout, otherwise run the callback and dispose the handle
    public final int kind;
    /**
     * For kind 0 this must be a Context, used to obtain the LayoutInflater; for every other kind
     * it must be a Function0, which is invoked.
     */
    public final Object onRefresh;
    /**
     * For kind 0 this must be an IncidentsToReviewItem, which is both the inflation parent and the
     * view that receives the new child; for other kinds it is a DisposableHandle or null.
     */
    public final Object group;

    public IncidentsViewFactory(int kind, Object onRefresh, Object group) {
        this.kind = kind;
        this.onRefresh = onRefresh;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        // Both fields are copied to locals once, and each switch branch then casts them to the
        // type that branch requires.
        Object group = this.group;
        Object onRefresh = this.onRefresh;
        switch (kind) {
            case 0:
                {
                    int stable = IncidentsToReviewItem.stable;
                    // LayoutInflater.from needs a Context, which is why kind 0 requires onRefresh
                    // to hold one rather than a callback.
                    LayoutInflater inflater = LayoutInflater.from((Context) onRefresh);
                    // Assigning to ViewGroup compiles only because IncidentsToReviewItem is a
                    // ViewGroup, so the container supplies the layout params for inflation and
                    // also takes the child.
                    ViewGroup parent = (IncidentsToReviewItem) group;
                    // With attachToRoot false, inflate returns the inflated root itself, sized
                    // with the parent's layout params but not yet attached. The next line attaches
                    // it. With true, inflate would return the parent instead, and the binding
                    // below would wrap the container rather than the inflated layout.
                    View view = inflater.inflate(2131558696, parent, false);
                    // The child is attached before any lookup, so it stays in the container even
                    // when a later lookup fails and the method throws instead of returning a
                    // binding.
                    parent.addView(view);
                    // missingId always holds the id about to be tested, and each successful lookup
                    // advances it before the next nested test, so the value left when a test fails
                    // names the absent view. For example, if the button is found but the next
                    // lookup returns null, missingId is 2131362013 when control reaches the throw.
                    int missingId = 2131361968;
                    // Every lookup searches the inflated view, not the container. A view that
                    // exists but has a different class raises ClassCastException from the cast,
                    // not the missing-view NullPointerException.
                    MaterialButton button = (MaterialButton) ViewBinderUtil.findView(2131361968, view);
                    if (button != null) {
                        missingId = 2131362013;
                        MaterialTextView descriptionLabel = (MaterialTextView) ViewBinderUtil.findView(2131362013, view);
                        if (descriptionLabel != null) {
                            missingId = 2131362014;
                            // This view only has to exist: it is tested but not passed to the
                            // binding. The same holds for the other uncaptured tests below
                            // (2131362052, 2131362648, the Space at 2131362887, and 2131363077),
                            // so 23 lookups yield 18 stored children.
                            if ((MaterialTextView) ViewBinderUtil.findView(2131362014, view) != null) {
                                missingId = 2131362048;
                                // Lookups kept as plain View need only the id to exist. Those cast
                                // to MaterialTextView, ConstraintLayout, HorizontalBarChart or
                                // MaterialCardView must also have that class.
                                View endDateLabel = ViewBinderUtil.findView(2131362048, view);
                                if (endDateLabel != null) {
                                    missingId = 2131362049;
                                    MaterialTextView endDateValue = (MaterialTextView) ViewBinderUtil.findView(2131362049, view);
                                    if (endDateValue != null) {
                                        missingId = 2131362050;
                                        View endDueDateContainer = ViewBinderUtil.findView(2131362050, view);
                                        if (endDueDateContainer != null) {
                                            missingId = 2131362051;
                                            ConstraintLayout endDueDateLayout = (ConstraintLayout) ViewBinderUtil.findView(2131362051, view);
                                            if (endDueDateLayout != null) {
                                                missingId = 2131362052;
                                                if ((MaterialTextView) ViewBinderUtil.findView(2131362052, view) != null) {
                                                    missingId = 2131362158;
                                                    View groupDivider = ViewBinderUtil.findView(2131362158, view);
                                                    if (groupDivider != null) {
                                                        missingId = 2131362413;
                                                        HorizontalBarChart incidentTypeChart = (HorizontalBarChart) ViewBinderUtil.findView(2131362413,
                                                                view);
                                                        if (incidentTypeChart != null) {
                                                            missingId = 2131362414;
                                                            MaterialTextView incidentTypeChartCount = (MaterialTextView) ViewBinderUtil.findView(2131362414,
                                                                    view);
                                                            if (incidentTypeChartCount != null) {
                                                                missingId = 2131362644;
                                                                View incidentTypeLabel = ViewBinderUtil.findView(2131362644, view);
                                                                if (incidentTypeLabel != null) {
                                                                    missingId = 2131362645;
                                                                    MaterialTextView incidentTypeValue = (MaterialTextView) ViewBinderUtil.findView(2131362645,
                                                                            view);
                                                                    if (incidentTypeValue != null) {
                                                                        missingId = 2131362646;
                                                                        View initiatedDateLabel = ViewBinderUtil.findView(2131362646, view);
                                                                        if (initiatedDateLabel != null) {
                                                                            missingId = 2131362647;
                                                                            ConstraintLayout initiatedDateLayout = (ConstraintLayout) ViewBinderUtil.findView(2131362647,
                                                                                    view);
                                                                            if (initiatedDateLayout != null) {
                                                                                missingId = 2131362648;
                                                                                if ((MaterialTextView) ViewBinderUtil.findView(2131362648,
                                                                                        view) != null) {
                                                                                    missingId = 2131362887;
                                                                                    if ((Space) ViewBinderUtil.findView(2131362887, view) != null) {
                                                                                        missingId = 2131362972;
                                                                                        MaterialCardView statusContainer = (MaterialCardView) ViewBinderUtil.findView(2131362972,
                                                                                                view);
                                                                                        if (statusContainer != null) {
                                                                                            missingId = 2131363073;
                                                                                            View statusDividerLabel = ViewBinderUtil.findView(2131363073, view);
                                                                                            if (statusDividerLabel != null) {
                                                                                                missingId = 2131363074;
                                                                                                MaterialTextView statusDividerLabelValue = (MaterialTextView) ViewBinderUtil.findView(2131363074,
                                                                                                        view);
                                                                                                if (statusDividerLabelValue != null) {
                                                                                                missingId = 2131363075;
                                                                                                View statusDividerLabelValueLayout = ViewBinderUtil.findView(2131363075, view);
                                                                                                if (statusDividerLabelValueLayout != null) {
                                                                                                missingId = 2131363076;
                                                                                                ConstraintLayout statusLayout = (ConstraintLayout) ViewBinderUtil.findView(2131363076,
                                                                                                        view);
                                                                                                if (statusLayout != null) {
                                                                                                missingId = 2131363077;
                                                                                                if ((MaterialTextView) ViewBinderUtil.findView(2131363077,
                                                                                                        view) != null) {
                                                                                                // Reached only when all 23 lookups succeed. The root
                                                                                                // is cast to LinearLayout, so the layout's root
                                                                                                // element must be one, and the 18 kept children are
                                                                                                // passed in the same order they were looked up.
                                                                                                return new IncidentsToReviewItemBinding((LinearLayout) view, button,
                                                                                                        descriptionLabel, endDateLabel, endDateValue, endDueDateContainer, endDueDateLayout,
                                                                                                        groupDivider, incidentTypeChart, incidentTypeChartCount, incidentTypeLabel, incidentTypeValue,
                                                                                                        initiatedDateLabel, initiatedDateLayout, statusContainer, statusDividerLabel, statusDividerLabelValue,
                                                                                                        statusDividerLabelValueLayout, statusLayout);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every failed test falls through the closing braces to here. getResourceName
                    // turns the id left in missingId into a readable resource name for the
                    // message, and itself throws Resources.NotFoundException if that id is unknown
                    // to the view's resources.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            // Any kind other than 0 lands here, negative values included; this branch never
            // touches a Context or inflates anything.
            default:
                {
                    ((Function0) onRefresh).invoke();
                    // Casting null succeeds in Java, so group may be null and disposal is then
                    // skipped. The callback above has always run first, so disposal never precedes
                    // it.
                    DisposableHandle handle = (DisposableHandle) group;
                    if (handle != null) {
                        handle.dispose();
                    }
                    // This branch returns UnitValue.INSTANCE while kind 0 returns the binding, so
                    // a caller can use the result as a binding only when it knows it built the
                    // object with kind 0.
                    return UnitValue.INSTANCE;
                }
        }
    }
}
