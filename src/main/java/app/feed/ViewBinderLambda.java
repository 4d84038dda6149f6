/*
 * Deferred factory that runs one of eight actions picked by kind. Most branches inflate a layout
 * into a given custom view and build its view binding. Others load a timeline by id, hand the
 * current time truncated to the hour to a callback, or toggle a connection state through a
 * callback. context and target are untyped and must match the kind, because each branch casts
 * them. Inflating branches add the inflated view to the parent themselves and then look up
 * required children in order. They throw a NullPointerException naming the first missing resource.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ClockProvider;

import bindings.CameraViewBinding;
import bindings.GroupMentionItemBinding;
import bindings.IncidentWidgetItemBinding;
import bindings.MediaActionItemBinding;
import bindings.UnscheduledTimelineContentItemBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ni.ConnectionState;

import datetime.CalendarBuilder;

import incident.timeline.IncidentTimelineLoader;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cylerel.app.camera.BaseCameraView;
import net.cylerel.app.camera.CameraControls;
import net.cylerel.app.core.ui.components.media.preview.MediaPreview;
import net.cylerel.app.forms.widgets.IncidentWidgetItem;
import net.cylerel.app.incidents.lornetix.LorneTixActionItemView;
import net.cylerel.app.posts.sharepost.PostGroupItem;
import net.cylerel.app.unscheduledformfeed.UnscheduledTimelineContentItem;

import viewbinder.ViewBinderUtil;

public final class ViewBinderLambda implements Function0 {
	public ViewBinderLambda(int kind, Object context, Object target) {
		this.kind = kind;
		this.context = context;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				// static read of the item class; the value is unused
				int stable = PostGroupItem.$stable;
				// Here the binding's own inflate helper does the inflation, with the PostGroupItem
				// as the parent.
				return GroupMentionItemBinding.inflate(LayoutInflater.from((Context) this.context), (PostGroupItem) this.target);
			}
			case 1: {
				int stable = LorneTixActionItemView.$stable;
				LayoutInflater inflater = LayoutInflater.from((Context) this.context);
				ViewGroup parent = (LorneTixActionItemView) this.target;
				// Inflated with attachToRoot false so the returned view is the layout's root; it
				// is then added to the parent explicitly.
				View view = inflater.inflate(2131558499, parent, false);
				parent.addView(view);
				MediaPreview preview = (MediaPreview) ViewBinderUtil.findChildViewById(2131362719, view);
				// A missing preview child means the layout does not match the binding; the error
				// message names the resource so it can be found.
				if (preview == null) {
					String resourceName = view.getResources().getResourceName(2131362719);
					throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
				}
				return new MediaActionItemBinding((ConstraintLayout) view, preview);
			}
			case 2:
				// context is the loader and target is the id string; the result of the loader's
				// timeline API is returned as is.
				return ((IncidentTimelineLoader) this.context).timelineApi.load((String) this.target);
			case 3: {
				int stable = BaseCameraView.$stable;
				LayoutInflater inflater = LayoutInflater.from((Context) this.context);
				ViewGroup parent = (BaseCameraView) this.target;
				View view = inflater.inflate(2131558621, parent, false);
				parent.addView(view);
				ConstraintLayout root = (ConstraintLayout) view;
				int missingId;
				// Labeled block: missingId is set before each lookup, so a break leaves it holding
				// the id of the first child not found. If the preview is found but the controls
				// are not, the message names the controls id.
				found: {
					missingId = 2131362000;
					PreviewView previewView = (PreviewView) ViewBinderUtil.findChildViewById(2131362000, view);
					if (previewView == null) break found;
					missingId = 2131362091;
					CameraControls controls = (CameraControls) ViewBinderUtil.findChildViewById(2131362091, view);
					if (controls == null) break found;
					// Reached only when both required children exist.
					return new CameraViewBinding(root, previewView, controls);
				}
				String resourceName = view.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			case 4: {
				int stable = IncidentWidgetItem.$stable;
				LayoutInflater inflater = LayoutInflater.from((Context) this.context);
				ViewGroup parent = (IncidentWidgetItem) this.target;
				View view = inflater.inflate(2131558668, parent, false);
				parent.addView(view);
				int missingId;
				found: {
					missingId = 2131361924;
					View topView = ViewBinderUtil.findChildViewById(2131361924, view);
					if (topView == null) break found;
					missingId = 2131362401;
					MaterialCardView firstCard = (MaterialCardView) ViewBinderUtil.findChildViewById(2131362401, view);
					if (firstCard == null) break found;
					missingId = 2131362412;
					MaterialTextView firstText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362412, view);
					if (firstText == null) break found;
					missingId = 2131362457;
					MaterialTextView secondText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362457, view);
					if (secondText == null) break found;
					missingId = 2131362458;
					AppCompatImageView icon = (AppCompatImageView) ViewBinderUtil.findChildViewById(2131362458, view);
					if (icon == null) break found;
					missingId = 2131362540;
					// Checked for presence only; this child is not passed to the binding.
					if ((MaterialTextView) ViewBinderUtil.findChildViewById(2131362540, view) == null) break found;
					missingId = 2131362720;
					MaterialTextView thirdText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362720, view);
					if (thirdText == null) break found;
					missingId = 2131362771;
					MaterialCardView secondCard = (MaterialCardView) ViewBinderUtil.findChildViewById(2131362771, view);
					if (secondCard == null) break found;
					missingId = 2131362772;
					// Also required to exist, but not kept in the binding.
					if ((MaterialTextView) ViewBinderUtil.findChildViewById(2131362772, view) == null) break found;
					missingId = 2131362841;
					ConstraintLayout content = (ConstraintLayout) ViewBinderUtil.findChildViewById(2131362841, view);
					if (content == null) break found;
					missingId = 2131363020;
					MaterialTextView fourthText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, view);
					if (fourthText == null) break found;
					missingId = 2131363051;
					MaterialTextView fifthText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363051, view);
					if (fifthText == null) break found;
					missingId = 2131363052;
					MaterialTextView sixthText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363052, view);
					if (sixthText == null) break found;
					// All thirteen lookups must succeed in the listed order; eleven of the
					// children plus the root form the binding.
					return new IncidentWidgetItemBinding((ConstraintLayout) view, topView, firstCard, firstText,
							secondText, icon, thirdText, secondCard, content, fourthText, fifthText, sixthText);
				}
				// missingId still holds the id set just before the failing lookup, so the message
				// names that child.
				String resourceName = view.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			case 5: {
				// Reads the current time in milliseconds from the clock provider held in context.
				Long millis = ((ClockProvider) this.context).getTimeMillis();
				// Seconds and milliseconds are zeroed first, then the minute is set to 0 on the
				// resulting millis. So 14:37:52.318 becomes 14:00:00.000 before it goes to the
				// callback as a Date.
				CalendarBuilder builder = new CalendarBuilder(millis).withSecondOfMinute(0).withMillisOfSecond(0);
				Date date = builder.withMillis(builder.chronology.minuteOfHour().set(0, builder.millis)).toDate();
				((Function1) this.target).invoke(date);
				return Unit.INSTANCE;
			}
			case 6: {
				// A null context is not an instance of Active, so it counts as not active.
				boolean active = (ConnectionState) this.context instanceof ConnectionState.Active;
				Function1 callback = (Function1) this.target;
				// Active maps to null and any other state, including null, maps to Active, so
				// feeding the result back in alternates between the two.
				if (active) {
					callback.invoke(null);
				} else {
					callback.invoke(ConnectionState.Active.INSTANCE);
				}
				return Unit.INSTANCE;
			}
			// Any kind without its own case, including values above 6 and negative ones, lands
			// here.
			default: {
				int stable = UnscheduledTimelineContentItem.$stable;
				LayoutInflater inflater = LayoutInflater.from((Context) this.context);
				ViewGroup parent = (UnscheduledTimelineContentItem) this.target;
				View view = inflater.inflate(2131558741, parent, false);
				parent.addView(view);
				int missingId;
				found: {
					missingId = 2131362043;
					View topView = ViewBinderUtil.findChildViewById(2131362043, view);
					if (topView == null) break found;
					missingId = 2131362112;
					MaterialTextView firstText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362112, view);
					if (firstText == null) break found;
					missingId = 2131362113;
					ConstraintLayout header = (ConstraintLayout) ViewBinderUtil.findChildViewById(2131362113, view);
					if (header == null) break found;
					missingId = 2131362158;
					View secondView = ViewBinderUtil.findChildViewById(2131362158, view);
					if (secondView == null) break found;
					ConstraintLayout root = (ConstraintLayout) view;
					missingId = 2131362958;
					// This image, and the layout checked on the next lookup, must exist but are
					// not passed to the binding.
					if ((AppCompatImageView) ViewBinderUtil.findChildViewById(2131362958, view) == null) break found;
					missingId = 2131362963;
					if ((ConstraintLayout) ViewBinderUtil.findChildViewById(2131362963, view) == null) break found;
					missingId = 2131362965;
					MaterialTextView secondText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131362965, view);
					if (secondText == null) break found;
					missingId = 2131363002;
					MaterialTextView thirdText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363002, view);
					if (thirdText == null) break found;
					missingId = 2131363009;
					View thirdView = ViewBinderUtil.findChildViewById(2131363009, view);
					if (thirdView == null) break found;
					missingId = 2131363011;
					View fourthView = ViewBinderUtil.findChildViewById(2131363011, view);
					if (fourthView == null) break found;
					missingId = 2131363012;
					View fifthView = ViewBinderUtil.findChildViewById(2131363012, view);
					if (fifthView == null) break found;
					missingId = 2131363020;
					MaterialTextView fourthText = (MaterialTextView) ViewBinderUtil.findChildViewById(2131363020, view);
					if (fourthText == null) break found;
					// Built only after all twelve lookups succeed; the root plus ten children go
					// to the binding.
					return new UnscheduledTimelineContentItemBinding(root, topView, firstText, header, secondView,
							secondText, thirdText, thirdView, fourthView, fifthView, fourthText);
				}
				// As in the other inflating branches, missingId names the first child that was not
				// found.
				String resourceName = view.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		}
	}

	/**
	 * Picks the branch on each call: 0 to 6 have their own cases, and any other value takes the
	 * default inflation.
	 */
	public final int kind;

	/**
	 * A Context for inflating kinds, the loader for kind 2, the clock for kind 5, the connection
	 * state for kind 6.
	 */
	public final Object context;

	/**
	 * The parent view for inflating kinds, the id string for kind 2, a callback for kinds 5 and 6.
	 */
	public final Object target;
}
