/*
 * Puts several unrelated zero-argument actions behind one Function0, chosen by kind. Kind 0 hands
 * a post's uuid to a one-argument callback. Kind 1 sets a MutableState to false and logs a
 * dialog-dismissed event. Kinds 2, 3 and any other value inflate a layout into the given view
 * group and build a binding from its children. first and second are cast on use, so each
 * constructor call must pair its kind with matching objects. The inflating branches throw
 * NullPointerException naming the earliest required child they cannot find.
 */
package app.posts.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ViewLookup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.AccountFooterItemBinding;
import databinding.OnSiteCommentItemBinding;
import databinding.PendingEventsHeaderItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cylerel.app.AppEvent;
import net.cylerel.app.EventLogger;
import net.cylerel.app.R;
import net.cylerel.app.account.AccountFooterItem;
import net.cylerel.app.core.ui.nopoxy.components.PendingEventsHeaderItem;
import net.cylerel.app.onsite.summary.OnSiteCommentItem;

import postmodel.PostItem;

// Runs one of several small tasks, selected by kind.
public final class ViewBindingProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 and 1 run callbacks, 2 and 3 build specific bindings, and
     * every other value builds the pending-events header binding.
     */
    public final int kind;
    /**
     * Per-kind argument: a Function1 for kind 0 and a Context for the inflating kinds; kind 1
     * ignores it.
     */
    public final Object first;
    /**
     * Per-kind argument: a PostItem, a MutableState, or the view group that receives the inflated
     * layout.
     */
    public final Object second;

    public ViewBindingProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Kind 0 gives the callback only the uuid, not the PostItem, and returns Unit.
                    String uuid = ((PostItem) second).uuid;
                    ((Function1) first).invoke(uuid);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((MutableState) second).setValue(Boolean.FALSE);
                    // Kind 1 resets the state before logging, so if setValue throws, no event is
                    // logged.
                    AppEvent.DialogDismissed event = AppEvent.DialogDismissed.INSTANCE;
                    EventLogger.log(event);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 uses the footer itself as parent. The layout is inflated with
                    // attachToRoot false and then added explicitly, so root is the inflated
                    // layout's own top view rather than the footer.
                    Context context = (Context) first;
                    AccountFooterItem footer = (AccountFooterItem) second;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View root = inflater.inflate(R.layout.account_footer_item, (ViewGroup) footer, false);
                    ((ViewGroup) footer).addView(root);
                    // missingId records which child to name in the error. It starts at the first
                    // lookup and is advanced before each later one, so a failure reports the
                    // earliest absent view. If the acknowledgements text and the delete button
                    // exist but the divider does not, the message names recent_events_divider.
                    int missingId = R.id.account_footer_acknowledgements;
                    MaterialTextView acknowledgements = (MaterialTextView) ViewLookup.findChildViewById(R.id.account_footer_acknowledgements, root);
                    if (acknowledgements != null) {
                        MaterialButton deleteButton = (MaterialButton) ViewLookup.findChildViewById(R.id.recent_events_delete_button, root);
                        if (deleteButton != null) {
                            missingId = R.id.recent_events_divider;
                            View divider = ViewLookup.findChildViewById(R.id.recent_events_divider, root);
                            if (divider != null) {
                                // The binding takes the root cast to ConstraintLayout plus the
                                // three children found; a root of any other type fails here with
                                // ClassCastException.
                                return new AccountFooterItemBinding((ConstraintLayout) root, acknowledgements, deleteButton, divider);
                            }
                        } else {
                            missingId = R.id.recent_events_delete_button;
                        }
                    }
                    // Reached only after a lookup returned null; getResourceName turns missingId
                    // into a readable resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                }
            case 3:
                {
                    // Kind 3 uses the same inflate-then-add pattern, with the comment item as
                    // parent.
                    Context context = (Context) first;
                    OnSiteCommentItem commentItem = (OnSiteCommentItem) second;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View root = inflater.inflate(R.layout.item_on_site_comment, (ViewGroup) commentItem, false);
                    ((ViewGroup) commentItem).addView(root);
                    // Nine children are looked up in a fixed order, each guarded by missingId as
                    // in kind 2, but only four of them plus the root go into the binding; the
                    // other five must exist yet are not kept.
                    int missingId = R.id.body_container;
                    MaterialCardView bodyContainer = (MaterialCardView) ViewLookup.findChildViewById(R.id.body_container, root);
                    if (bodyContainer != null) {
                        missingId = R.id.comment_text;
                        MaterialTextView commentText = (MaterialTextView) ViewLookup.findChildViewById(R.id.comment_text, root);
                        if (commentText != null) {
                            missingId = R.id.line;
                            if ((AppCompatImageView) ViewLookup.findChildViewById(R.id.line, root) != null) {
                                missingId = R.id.live_indicator;
                                if ((MaterialCardView) ViewLookup.findChildViewById(R.id.live_indicator, root) != null) {
                                    missingId = R.id.live_label;
                                    MaterialTextView liveLabel = (MaterialTextView) ViewLookup.findChildViewById(R.id.live_label, root);
                                    if (liveLabel != null) {
                                        missingId = 2131362354;
                                        if ((MaterialTextView) ViewLookup.findChildViewById(2131362354, root) != null) {
                                            missingId = R.id.node_circle;
                                            if ((MaterialCardView) ViewLookup.findChildViewById(R.id.node_circle, root) != null) {
                                                missingId = R.id.timestamp_text;
                                                MaterialTextView timestampText = (MaterialTextView) ViewLookup.findChildViewById(R.id.timestamp_text, root);
                                                if (timestampText != null) {
                                                    missingId = R.id.user_name_text;
                                                    if ((MaterialTextView) ViewLookup.findChildViewById(R.id.user_name_text, root) != null) {
                                                        // Built only when all nine lookups succeeded; the
                                                        // root must be a ConstraintLayout.
                                                        return new OnSiteCommentItemBinding((ConstraintLayout) root, bodyContainer, commentText, liveLabel, timestampText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                }
            default:
                {
                    // Any kind other than 0 to 3 lands here and needs a single title view, with
                    // the root laid out as a LinearLayout.
                    Context context = (Context) first;
                    PendingEventsHeaderItem header = (PendingEventsHeaderItem) second;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View root = inflater.inflate(R.layout.item_pending_events_header, (ViewGroup) header, false);
                    ((ViewGroup) header).addView(root);
                    MaterialTextView title = (MaterialTextView) ViewLookup.findChildViewById(R.id.pending_events_title, root);
                    if (title != null) {
                        return new PendingEventsHeaderItemBinding((LinearLayout) root, title);
                    }

                    // With only one lookup, the missing id is fixed, so no tracking variable is
                    // needed.
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.pending_events_title)));
                }
        }
    }
}
