/*
 * Holds several no-argument actions chosen by kind. Kinds 0 to 2 inflate a row layout into a
 * custom item view and build its view binding. The layout is inflated with the item as root but
 * not attached, added to the item, and then every required child is looked up by id in a fixed
 * order. The id of the first child not found is kept in a local and named in a
 * NullPointerException, so no half-built binding is returned. Kind 3 toggles a selection through a
 * callback, and any other kind clears a state flag and then runs a callback.
 */
package app.posts.reactions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.ui2.SelectionState;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import core.lazy.UnitValue;

import databinding.OnSiteFeedItemBinding;
import databinding.TaskDetailsFormByPageProgressItemBinding;
import databinding.UserReactionItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;
import net.cylerel.app.cymevan.CymeVanItemView;
import net.cylerel.app.posts.reactions.UserReactionItem;
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTorlaViaProgressItem;

import viewbinding.ViewBinderUtil;

/**
 * invoke returns a binding object for kinds 0 to 2 and Unit for the others, so callers must cast
 * the result to match the kind they built.
 */
public final class ViewBindingFactory implements Function0 {
    /**
     * 0, 1 and 2 choose which layout and binding are built, 3 toggles the selection, and any other
     * value runs the default branch.
     */
    public final int kind;
    /**
     * The Context for the inflating kinds, the current SelectionState for kind 3, and the callback
     * for the default branch.
     */
    public final Object first;
    /**
     * The parent item view for the inflating kinds, the selection callback for kind 3, and the
     * MutableState flag for the default branch.
     */
    public final Object second;

    public ViewBindingFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // The locals are crossed: obj is second and obj2 is first, so check which field a cast
        // refers to before editing a branch.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                int i = UserReactionItem.VERSION;
                // Passing the item as root with attachToRoot false lets it supply layout params
                // without adding the view. The addView call that follows does the attaching before
                // any lookup, so the item keeps the child even when a later lookup throws.
                View inflate = LayoutInflater.from((Context) obj2).inflate(2131558752, (UserReactionItem) obj, false);
                ((UserReactionItem) obj).addView(inflate);
                // i2 always holds the id being looked up, so a failed lookup reports that id
                // rather than an earlier one.
                int i2 = 2131362371;
                // findChildViewById searches inside inflate, the freshly inflated row, not the
                // whole item.
                UserProfilePic userProfilePic = (UserProfilePic) ViewBinderUtil.findChildViewById(2131362371, inflate);
                if (userProfilePic != null) {
                    // Moved on before the second lookup; if the profile picture is missing, i2
                    // still names the first id.
                    i2 = 2131362582;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362582, inflate);
                    if (materialTextView != null) {
                        // The inflated root must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // The same root layout is passed twice: once as the binding root and once
                        // as another constructor argument.
                        return new UserReactionItemBinding(constraintLayout, userProfilePic, materialTextView, constraintLayout);
                    }
                }
                // Reached when either lookup returns null. getResourceName turns the stored id
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                int i3 = CymeVanItemView.DEFAULT_INT;
                // Uses the same inflate-then-add sequence as kind 0, with a CymeVanItemView as
                // parent.
                View inflate2 = LayoutInflater.from((Context) obj2).inflate(2131558506, (CymeVanItemView) obj, false);
                ((CymeVanItemView) obj).addView(inflate2);
                // i4 tracks the id under test through the whole chain, following the same rule as
                // i2.
                int i4 = 2131361932;
                // Views tested for null inside the if, without being assigned, must still exist
                // but are not passed to the binding. Removing one of them from the layout still
                // makes this method throw.
                if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131361932, inflate2)) != null) {
                    i4 = 2131361934;
                    if (((AppCompatImageView) ViewBinderUtil.findChildViewById(2131361934, inflate2)) != null) {
                        i4 = 2131361935;
                        // Views assigned to a local, like this one, are kept and passed to the
                        // binding. Every lookup runs against inflate2, the inflated root.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBinderUtil.findChildViewById(2131361935, inflate2);
                        if (constraintLayout2 != null) {
                            i4 = 2131362010;
                            if (((ConstraintLayout) ViewBinderUtil.findChildViewById(2131362010, inflate2)) != null) {
                                i4 = 2131362028;
                                // A view with this id but of another type fails the cast with
                                // ClassCastException instead of the null check.
                                HorizontalBarChart horizontalBarChart = (HorizontalBarChart) ViewBinderUtil.findChildViewById(2131362028, inflate2);
                                if (horizontalBarChart != null) {
                                    i4 = 2131362261;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362261, inflate2);
                                    if (materialTextView2 != null) {
                                        i4 = 2131362262;
                                        if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362262, inflate2)) != null) {
                                            i4 = 2131362317;
                                            if (((AppCompatImageView) ViewBinderUtil.findChildViewById(2131362317, inflate2)) != null) {
                                                i4 = 2131362318;
                                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362318, inflate2);
                                                if (materialTextView3 != null) {
                                                    i4 = 2131362458;
                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362458, inflate2);
                                                    if (appCompatImageView != null) {
                                                        i4 = 2131362625;
                                                        // Looked up as a plain View, so any view type with
                                                        // this id passes the check.
                                                        View findChildViewById = ViewBinderUtil.findChildViewById(2131362625, inflate2);
                                                        if (findChildViewById != null) {
                                                            i4 = 2131362626;
                                                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362626, inflate2);
                                                            if (materialTextView4 != null) {
                                                                i4 = 2131362627;
                                                                if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362627, inflate2)) != null) {
                                                                    i4 = 2131362628;
                                                                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362628, inflate2);
                                                                    if (materialTextView5 != null) {
                                                                        i4 = 2131362633;
                                                                        // Another plain View lookup. Like the other
                                                                        // View-typed children, it is kept for the binding.
                                                                        View findChildViewById2 = ViewBinderUtil.findChildViewById(2131362633, inflate2);
                                                                        if (findChildViewById2 != null) {
                                                                            i4 = 2131362634;
                                                                            MaterialTextView materialTextView6 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362634, inflate2);
                                                                            if (materialTextView6 != null) {
                                                                                i4 = 2131362635;
                                                                                if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362635, inflate2)) != null) {
                                                                                    i4 = 2131362638;
                                                                                    View findChildViewById3 = ViewBinderUtil.findChildViewById(2131362638, inflate2);
                                                                                    if (findChildViewById3 != null) {
                                                                                        i4 = 2131362639;
                                                                                        MaterialTextView materialTextView7 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362639, inflate2);
                                                                                        if (materialTextView7 != null) {
                                                                                            i4 = 2131362640;
                                                                                            if (((MaterialTextView) ViewBinderUtil.findChildViewById(2131362640, inflate2)) != null) {
                                                                                                i4 = 2131362641;
                                                                                                MaterialTextView materialTextView8 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362641, inflate2);
                                                                                                if (materialTextView8 != null) {
                                                                                                    i4 = 2131362642;
                                                                                                    MaterialTextView materialTextView9 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362642, inflate2);
                                                                                                    if (materialTextView9 != null) {
                                                                                                        i4 = 2131362948;
                                                                                                        // This MaterialCardView is checked for presence only
                                                                                                        // and is not passed to the binding.
                                                                                                        if (((MaterialCardView) ViewBinderUtil.findChildViewById(2131362948, inflate2)) != null) {
                                                                                                            i4 = 2131362952;
                                                                                                            MaterialTextView materialTextView10 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362952, inflate2);
                                                                                                            if (materialTextView10 != null) {
                                                                                                                i4 = 2131362964;
                                                                                                                MaterialTextView materialTextView11 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362964, inflate2);
                                                                                                                if (materialTextView11 != null) {
                                                                                                                    i4 = 2131362969;
                                                                                                                    MaterialTextView materialTextView12 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362969, inflate2);
                                                                                                                    if (materialTextView12 != null) {
                                                                                                                        i4 = 2131362970;
                                                                                                                        MaterialTextView materialTextView13 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362970, inflate2);
                                                                                                                        if (materialTextView13 != null) {
                                                                                                                            i4 = 2131363003;
                                                                                                                            // The last required id. The binding is built only
                                                                                                                            // when it is present.
                                                                                                                            if (((AppCompatImageView) ViewBinderUtil.findChildViewById(2131363003, inflate2)) != null) {
                                                                                                                                // The root comes first, then the eighteen kept
                                                                                                                                // children in the same order they were looked up,
                                                                                                                                // which must match the OnSiteFeedItemBinding
                                                                                                                                // constructor.
                                                                                                                                return new OnSiteFeedItemBinding((ConstraintLayout) inflate2, constraintLayout2, horizontalBarChart, materialTextView2, materialTextView3, appCompatImageView, findChildViewById, materialTextView4, materialTextView5, findChildViewById2, materialTextView6, findChildViewById3, materialTextView7, materialTextView8, materialTextView9, materialTextView10, materialTextView11, materialTextView12, materialTextView13);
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
                                }
                            }
                        }
                    }
                }
                // Every null in the chain ends up here, with i4 naming the first missing id. For
                // example, if the bar chart is missing, i4 was last set to its id and the views
                // after it are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i4)));
            case 2:
                int i5 = TaskDetailsTorlaViaProgressItem.VERSION;
                // Uses the same inflate-then-add sequence with a TaskDetailsTorlaViaProgressItem
                // as parent, and i6 as the id tracker.
                View inflate3 = LayoutInflater.from((Context) obj2).inflate(2131558516, (TaskDetailsTorlaViaProgressItem) obj, false);
                ((TaskDetailsTorlaViaProgressItem) obj).addView(inflate3);
                // Kind 2 follows the rule of kind 1: assigned children go into the binding, and
                // children that are only tested must exist.
                int i6 = 2131362166;
                View findChildViewById4 = ViewBinderUtil.findChildViewById(2131362166, inflate3);
                if (findChildViewById4 != null) {
                    i6 = 2131362677;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362677, inflate3);
                    if (appCompatImageView2 != null) {
                        i6 = 2131362678;
                        MaterialTextView materialTextView14 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362678, inflate3);
                        if (materialTextView14 != null) {
                            i6 = 2131362680;
                            MaterialTextView materialTextView15 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362680, inflate3);
                            if (materialTextView15 != null) {
                                i6 = 2131362729;
                                View findChildViewById5 = ViewBinderUtil.findChildViewById(2131362729, inflate3);
                                if (findChildViewById5 != null) {
                                    i6 = 2131362730;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362730, inflate3);
                                    if (appCompatImageView3 != null) {
                                        // The root is cast to ConstraintLayout between lookups, so
                                        // a root of another type throws ClassCastException before
                                        // the remaining ids are checked.
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate3;
                                        i6 = 2131362922;
                                        MaterialTextView materialTextView16 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362922, inflate3);
                                        if (materialTextView16 != null) {
                                            i6 = 2131362982;
                                            // This LinearLayout is required but is only checked,
                                            // not kept.
                                            if (((LinearLayout) ViewBinderUtil.findChildViewById(2131362982, inflate3)) != null) {
                                                i6 = 2131363078;
                                                MaterialTextView materialTextView17 = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363078, inflate3);
                                                if (materialTextView17 != null) {
                                                    i6 = 2131363089;
                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131363089, inflate3);
                                                    if (appCompatImageView4 != null) {
                                                        i6 = 2131363094;
                                                        UserProfilePic userProfilePic2 = (UserProfilePic) ViewBinderUtil.findChildViewById(2131363094, inflate3);
                                                        if (userProfilePic2 != null) {
                                                            // constraintLayout3 fills two arguments here too.
                                                            // The arguments are grouped by view type rather than
                                                            // by lookup order, so match the
                                                            // TaskDetailsFormByPageProgressItemBinding
                                                            // constructor when adding a view.
                                                            return new TaskDetailsFormByPageProgressItemBinding(findChildViewById4, findChildViewById5, appCompatImageView2, appCompatImageView3, appCompatImageView4, constraintLayout3, constraintLayout3, materialTextView14, materialTextView15, materialTextView16, materialTextView17, userProfilePic2);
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
                // As in the other inflating kinds, the message names the first id whose lookup
                // returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i6)));
            case 3:
                // first must be a SelectionState. A null value takes the else branch, because
                // instanceof is false for null.
                SelectionState selectionState = (SelectionState) obj2;
                // Works as a toggle. For example, a state that is not Selected sends
                // Selected.INSTANCE to the callback, and a Selected state sends null.
                boolean z = selectionState instanceof SelectionState.Selected;
                // second must be a Function1 that accepts either null or Selected.INSTANCE.
                Function1 function1 = (Function1) obj;
                if (z) {
                    function1.invoke(null);
                } else {
                    function1.invoke(SelectionState.Selected.INSTANCE);
                }
                return UnitValue.INSTANCE;
            // The flag held in second is cleared before the callback held in first runs, so the
            // callback sees false.
            default:
                ((MutableState) obj).setValue(false);
                ((Function0) obj2).invoke();
                return UnitValue.INSTANCE;
        }
    }
}
