/*
 * Runs one of seven small UI actions picked by kind, on a target and argument whose types depend
 * on that kind. Most kinds call a callback, sometimes after setting a MutableState to false, and
 * return Qa.x_2.a. Kind 3 instead inflates a summary header into its container, checks that each
 * expected child view is present and returns an IncidentSummaryHeaderBinding. The second
 * constructor fixes kind 6 for a selection toggle.
 */
package app.incidents.close;

import app.incidents.databinding.IncidentSummaryHeaderBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.tasks.details.TaskReference;
import app.ui.state.SelectionState;

import net.cylerel.app.core.ui.components.incidents.WeatherStatusView;
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryHeaderItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewBindingAction implements db.a_2 {
   /**
    * Ranges over 0 to 6; any value outside 0 to 5 runs the selection toggle.
    */
   public final int kind;
   /**
    * Usually the callback to call; for kind 3 it is the Context used to inflate.
    */
   public final Object target;
   /**
    * The data or state the kind works on; for kind 3 it is the IncidentSummaryHeaderItem that
    * receives the inflated view.
    */
   public final Object argument;

   public ViewBindingAction(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public Object invoke() {
        // Each branch casts target and argument to the types it needs, so a value built for
        // another kind throws ClassCastException; only kind 3 returns something other than
        // Qa.x_2.a.
        switch(kind) {
            case 0: {
                // Passes the current number of items, so a list of 3 items sends 3.
                Integer count = ((OldCloseViewState)argument).items.size();
                ((Function1)target).invoke(count);
                return Qa.x_2.a;
            }
            // The target's a(6) call runs before the argument callback.
            case 1: {
                ((o1.a_2)target).a(6);
                ((Function0)argument).invoke();
                return Qa.x_2.a;
            }
            // The state is set to false before the callback receives null, so the callback already
            // sees false in that state.
            case 2: {
                ((MutableState)argument).setValue(Boolean.FALSE);
                ((Function1)target).invoke(null);
                return Qa.x_2.a;
            }
            case 3: {
                int stable = IncidentSummaryHeaderItem.$stable;
                LayoutInflater inflater = LayoutInflater.from((Context)target);
                // The item is itself a ViewGroup and becomes the parent of the inflated header.
                ViewGroup group = (IncidentSummaryHeaderItem)argument;
                // attachToRoot is false so inflate returns the layout's own root rather than
                // group, while group still supplies layout params; the view is attached by hand on
                // the next line.
                View view = inflater.inflate(2131558687, group, false);
                // Adding before the lookups means the view stays in group even when a missing
                // child makes this branch throw below.
                group.addView(view);
                // Tracks the id of the view being looked up, for the error message.
                int i = 2131361882;
                // Each lookup must return non-null to go one level deeper; i is set just before
                // each one, so on the first null it holds that lookup's id. Some lookups, such as
                // 2131362003, are only checked and not kept in the binding.
                ConstraintLayout layout = (ConstraintLayout)K4.b_2.c(2131361882, view);
                if (layout != null) {
                    i = 2131362003;
                    if ((MaterialTextView)K4.b_2.c(2131362003, view) != null) {
                        i = 2131362106;
                        MaterialTextView textView1 = (MaterialTextView)K4.b_2.c(2131362106, view);
                        if (textView1 != null) {
                            i = 2131362118;
                            View separator1 = K4.b_2.c(2131362118, view);
                            if (separator1 != null) {
                                i = 2131362119;
                                MaterialTextView textView2 = (MaterialTextView)K4.b_2.c(2131362119, view);
                                if (textView2 != null) {
                                    i = 2131362120;
                                    if ((ConstraintLayout)K4.b_2.c(2131362120, view) != null) {
                                        i = 2131362121;
                                        MaterialTextView textView3 = (MaterialTextView)K4.b_2.c(2131362121, view);
                                        if (textView3 != null) {
                                            i = 2131362365;
                                            View separator2 = K4.b_2.c(2131362365, view);
                                            if (separator2 != null) {
                                                i = 2131362366;
                                                MaterialTextView textView4 = (MaterialTextView)K4.b_2.c(2131362366, view);
                                                if (textView4 != null) {
                                                    i = 2131362367;
                                                    MaterialTextView textView5 = (MaterialTextView)K4.b_2.c(2131362367, view);
                                                    if (textView5 != null) {
                                                        i = 2131362403;
                                                        if ((ConstraintLayout)K4.b_2.c(2131362403, view) != null) {
                                                            i = 2131362411;
                                                            MaterialTextView textView6 = (MaterialTextView)K4.b_2.c(2131362411, view);
                                                            if (textView6 != null) {
                                                                i = 2131362420;
                                                                if ((AppCompatImageView)K4.b_2.c(2131362420, view) != null) {
                                                                    i = 2131362458;
                                                                    AppCompatImageView imageView1 = (AppCompatImageView)K4.b_2.c(2131362458, view);
                                                                    if (imageView1 != null) {
                                                                        i = 2131362546;
                                                                        View separator3 = K4.b_2.c(2131362546, view);
                                                                        if (separator3 != null) {
                                                                            i = 2131362547;
                                                                            if ((MaterialTextView)K4.b_2.c(2131362547, view) != null) {
                                                                                i = 2131362548;
                                                                                MaterialTextView textView7 = (MaterialTextView)K4.b_2.c(2131362548, view);
                                                                                if (textView7 != null) {
                                                                                    i = 2131362725;
                                                                                    AppCompatImageView imageView2 = (AppCompatImageView)K4.b_2.c(2131362725, view);
                                                                                    if (imageView2 != null) {
                                                                                        i = 2131363045;
                                                                                        if ((AppCompatImageView)K4.b_2.c(2131363045, view) != null) {
                                                                                            i = 2131363094;
                                                                                            UserProfilePic profilePic = (UserProfilePic)K4.b_2.c(2131363094, view);
                                                                                            if (profilePic != null) {
                                                                                                i = 2131363125;
                                                                                                WeatherStatusView weatherStatus = (WeatherStatusView)K4.b_2.c(2131363125, view);
                                                                                                if (weatherStatus != null) {
                                                                                                    // The root view is cast to ConstraintLayout, so the
                                                                                                    // inflated layout's root must be one; the sixteen
                                                                                                    // arguments follow the order of the lookups that are
                                                                                                    // kept.
                                                                                                    return new IncidentSummaryHeaderBinding((ConstraintLayout)view, layout, textView1, separator1, textView2, textView3, separator2, textView4, textView5, textView6, imageView1, separator3, textView7, imageView2, profilePic, weatherStatus);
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
                // Reached only when a lookup returned null. For example, if the lookup for
                // 2131362106 fails, i is 2131362106 and the message names that resource.
                String resourceName = view.getResources().getResourceName(i);
                // Throwing here instead of returning means callers never get a partly bound
                // header.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Same order as kind 2: the state is set to false first, then the callback runs, here
            // with no argument.
            case 4: {
                ((MutableState)argument).setValue(Boolean.FALSE);
                ((Function0)target).invoke();
                return Qa.x_2.a;
            }
            case 5: {
                // The id of the TaskReference is passed as it is, boxed as a Long.
                Long taskId = ((TaskReference)argument).id;
                ((Function1)target).invoke(taskId);
                return Qa.x_2.a;
            }
            default: {
                // Toggles between no selection and the None state.
                boolean isNone = argument instanceof SelectionState.None;
                Function1 onSelect = (Function1)target;
                if (isNone) {
                    onSelect.invoke(null);
                } else {
                    onSelect.invoke(SelectionState.None.instance);
                }
                return Qa.x_2.a;
            }
        }
   }

   /**
    * Shorthand for kind 6: onSelect becomes target and selectionState becomes argument, the
    * reverse of their order in this parameter list.
    */
   public ViewBindingAction(SelectionState selectionState, Function1 onSelect) {
      this(6, onSelect, selectionState);
   }
}
