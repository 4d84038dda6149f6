/*
 * Packs one deferred action behind a no-argument invoke, chosen by kind. Some kinds forward a
 * value read from the captured item to a captured Function1. Others inflate a layout into a custom
 * item view and return its binding. Kind 7 navigates back and raises a refresh flag. invoke reads
 * first as the callback, Context or Navigator, and second as the item, state holder or view model.
 * Both are cast only inside the chosen branch, so a wrong type surfaces as ClassCastException at
 * call time rather than at construction.
 */
package app.search.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import net.cylerel.app.admin.containerselector.ContainerLeafItem;
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic;
import net.cylerel.app.core.ui.components.useraccordion.UserAccordion;
import net.cylerel.app.incidents.incidentsummary.ZenroVelItem;
import net.cylerel.app.sensordetails.NorriVelStatusItem;
import net.cylerel.app.belnorix.BelnoRixItemView;

import app.comment.ui.CreateSensorCommentState;
import app.forms.ui.TorlaViaViewState;
import app.incidents.screens.FormState;
import app.tabroot.AllIncidentReportsViewModel;
import core.lazy.UnitValue;
import databinding.ContainerLeafItemBinding;
import databinding.IncidentCommentItemBinding;
import databinding.SensorTaskStatusItemBinding;
import databinding.TaskFeedItemViewBinding;
import db.Function0;
import kotlin.jvm.functions.Function1;
import navigation.Navigator;
import sensor.upload.ItemSelection;
import viewbinder.ViewBinderUtil;

public final class ViewHolderBinder implements Function0 {
    // Selects which captured action invoke() runs.
    public final int kind;
    /**
     * Cast per kind to a Function1, a Context or a Navigator.
     */
    public final Object first;
    /**
     * Cast per kind to an item, a MutableState, a view model or a view state.
     */
    public final Object second;

    public ViewHolderBinder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // db.Function0
    public final Object invoke() {
        // Shared by kinds 1 and 5, each of which assigns it before calling it.
        Function1 handler;
        Object handlerObj = this.first;
        Object itemData = this.second;
        // Kinds 2, 3, 4 and 6 return a binding or throw. All other kinds return
        // UnitValue.INSTANCE.
        switch (kind) {
            case 0:
                Function1 itemClickListener = (Function1) handlerObj;
                // A null listener means nothing happens, and the item is never cast.
                if (itemClickListener != null) {
                    ItemSelection itemSelection = (ItemSelection) itemData;
                    itemClickListener.invoke(itemSelection.item);
                }
                return UnitValue.INSTANCE;
            case 1:
                CreateSensorCommentState createSensorCommentState = (CreateSensorCommentState) itemData;
                handler = (Function1) handlerObj;
                // Counts every attachment in the list, and the int is boxed to an Integer for the
                // callback. An empty list sends 0.
                Integer countAudioAttached = createSensorCommentState.attachments.size();
                handler.invoke(countAudioAttached);
                return UnitValue.INSTANCE;
            case 2:
                int leafDefault = ContainerLeafItem.DEFAULT_VALUE;
                LayoutInflater from = LayoutInflater.from((Context) handlerObj);
                ContainerLeafItem containerLeafItem = (ContainerLeafItem) itemData;
                // The item is passed as parent only for layout params, since attachToRoot is
                // false. The addView that follows attaches the view before any lookup runs.
                View inflate = from.inflate(2131558492, (ViewGroup) containerLeafItem, false);
                containerLeafItem.addView(inflate);
                // Four lookups run in order. Three are presence checks, and only one found child
                // goes into the binding. missingId holds whichever ID failed first.
                int missingId = 2131362012;
                if (((MaterialCardView) ViewBinderUtil.findChildView(2131362012, inflate)) != null) {
                    missingId = 2131362032;
                    if (((CheckBox) ViewBinderUtil.findChildView(2131362032, inflate)) != null) {
                        missingId = 2131362042;
                        View childView = ViewBinderUtil.findChildView(2131362042, inflate);
                        if (childView != null) {
                            missingId = 2131362434;
                            if (((TextView) ViewBinderUtil.findChildView(2131362434, inflate)) != null) {
                                return new ContainerLeafItemBinding((LinearLayout) inflate, childView);
                            }
                        }
                    }
                }
                // Reached only on a failed lookup. The inflated view remains inside the item when
                // the exception propagates.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 3:
                int statusDefault = NorriVelStatusItem.DEFAULT_VALUE;
                LayoutInflater from2 = LayoutInflater.from((Context) handlerObj);
                NorriVelStatusItem norriVelStatusItem = (NorriVelStatusItem) itemData;
                View inflate2 = from2.inflate(2131558512, (ViewGroup) norriVelStatusItem, false);
                norriVelStatusItem.addView(inflate2);
                // The root is cast to MaterialCardView before any lookup. A root of another type
                // therefore fails with ClassCastException ahead of the missing-view check. The
                // same card is passed twice to the binding.
                MaterialCardView materialCardView2 = (MaterialCardView) inflate2;
                // Two lookups. Example: if the text view at the first ID is found but the chip is
                // not, missingId2 ends at the second ID and the error names the chip's resource.
                int missingId2 = 2131362946;
                MaterialTextView materialTextView = (MaterialTextView) ViewBinderUtil.findChildView(2131362946, inflate2);
                if (materialTextView != null) {
                    missingId2 = 2131363007;
                    Chip chip = (Chip) ViewBinderUtil.findChildView(2131363007, inflate2);
                    if (chip != null) {
                        return new SensorTaskStatusItemBinding(materialCardView2, materialCardView2, materialTextView, chip);
                    }
                }
                String resourceName2 = inflate2.getResources().getResourceName(missingId2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 4:
                int commentDefault = ZenroVelItem.defaultValue;
                LayoutInflater from3 = LayoutInflater.from((Context) handlerObj);
                ZenroVelItem zenroVelItem = (ZenroVelItem) itemData;
                View inflate3 = from3.inflate(2131558676, (ViewGroup) zenroVelItem, false);
                zenroVelItem.addView(inflate3);
                // Six lookups, all kept for the binding. The root is cast to ConstraintLayout only
                // once every child is found.
                int missingId3 = 2131362158;
                View childView2 = ViewBinderUtil.findChildView(2131362158, inflate3);
                if (childView2 != null) {
                    missingId3 = 2131362541;
                    ComposeView composeView = (ComposeView) ViewBinderUtil.findChildView(2131362541, inflate3);
                    if (composeView != null) {
                        missingId3 = 2131362670;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinderUtil.findChildView(2131362670, inflate3);
                        if (appCompatImageView != null) {
                            missingId3 = 2131362710;
                            UserProfilePic userProfilePic = (UserProfilePic) ViewBinderUtil.findChildView(2131362710, inflate3);
                            if (userProfilePic != null) {
                                missingId3 = 2131363005;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBinderUtil.findChildView(2131363005, inflate3);
                                if (materialTextView2 != null) {
                                    missingId3 = 2131363092;
                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBinderUtil.findChildView(2131363092, inflate3);
                                    if (materialTextView3 != null) {
                                        return new IncidentCommentItemBinding((ConstraintLayout) inflate3, childView2, composeView, appCompatImageView, userProfilePic, materialTextView2, materialTextView3);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six lookups returned null, with missingId3 still
                // holding that ID.
                String resourceName3 = inflate3.getResources().getResourceName(missingId3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 5:
                androidx.compose.runtime.MutableState stateHolder = (androidx.compose.runtime.MutableState) itemData;
                // Reads the holder's current value when invoke runs. The callback therefore gets
                // the isChecked value at that moment, not the one present when this binder was
                // built.
                Boolean bool = ((FormState) stateHolder.getValue()).isChecked;
                handler = (Function1) handlerObj;
                handler.invoke(bool);
                return UnitValue.INSTANCE;
            case 6:
                int feedDefault = BelnoRixItemView.defaultFlag;
                LayoutInflater from4 = LayoutInflater.from((Context) handlerObj);
                BelnoRixItemView belnoRixItemView = (BelnoRixItemView) itemData;
                View inflate4 = from4.inflate(2131558515, (ViewGroup) belnoRixItemView, false);
                belnoRixItemView.addView(inflate4);
                // Seventeen lookups run in order. Four are presence-only, and thirteen found views
                // go into the binding along with the LinearLayout root. Example: if the line chart
                // is missing, missingId4 stays at the second ID and the error names it.
                int missingId4 = 2131362010;
                if (((ConstraintLayout) ViewBinderUtil.findChildView(2131362010, inflate4)) != null) {
                    missingId4 = 2131362028;
                    LineChart lineChart = (LineChart) ViewBinderUtil.findChildView(2131362028, inflate4);
                    if (lineChart != null) {
                        missingId4 = 2131362067;
                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBinderUtil.findChildView(2131362067, inflate4);
                        if (materialTextView4 != null) {
                            missingId4 = 2131362069;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinderUtil.findChildView(2131362069, inflate4);
                            if (appCompatImageView2 != null) {
                                missingId4 = 2131362432;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBinderUtil.findChildView(2131362432, inflate4);
                                if (appCompatImageView3 != null) {
                                    missingId4 = 2131362458;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBinderUtil.findChildView(2131362458, inflate4);
                                    if (appCompatImageView4 != null) {
                                        missingId4 = 2131362887;
                                        // A presence-only check, like the first ConstraintLayout
                                        // lookup, the later ConstraintLayout lookup and the final
                                        // image lookup.
                                        if (((Space) ViewBinderUtil.findChildView(2131362887, inflate4)) != null) {
                                            missingId4 = 2131362948;
                                            MaterialCardView materialCardView3 = (MaterialCardView) ViewBinderUtil.findChildView(2131362948, inflate4);
                                            if (materialCardView3 != null) {
                                                missingId4 = 2131362953;
                                                if (((ConstraintLayout) ViewBinderUtil.findChildView(2131362953, inflate4)) != null) {
                                                    missingId4 = 2131362958;
                                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBinderUtil.findChildView(2131362958, inflate4);
                                                    if (appCompatImageView5 != null) {
                                                        missingId4 = 2131362961;
                                                        MaterialTextView materialTextView5 = (MaterialTextView) ViewBinderUtil.findChildView(2131362961, inflate4);
                                                        if (materialTextView5 != null) {
                                                            missingId4 = 2131362962;
                                                            MaterialTextView materialTextView6 = (MaterialTextView) ViewBinderUtil.findChildView(2131362962, inflate4);
                                                            if (materialTextView6 != null) {
                                                                missingId4 = 2131362964;
                                                                MaterialTextView materialTextView7 = (MaterialTextView) ViewBinderUtil.findChildView(2131362964, inflate4);
                                                                if (materialTextView7 != null) {
                                                                    missingId4 = 2131362969;
                                                                    MaterialTextView materialTextView8 = (MaterialTextView) ViewBinderUtil.findChildView(2131362969, inflate4);
                                                                    if (materialTextView8 != null) {
                                                                        missingId4 = 2131362970;
                                                                        MaterialTextView materialTextView9 = (MaterialTextView) ViewBinderUtil.findChildView(2131362970, inflate4);
                                                                        if (materialTextView9 != null) {
                                                                            missingId4 = 2131362971;
                                                                            UserAccordion userAccordion = (UserAccordion) ViewBinderUtil.findChildView(2131362971, inflate4);
                                                                            if (userAccordion != null) {
                                                                                missingId4 = 2131363003;
                                                                                if (((AppCompatImageView) ViewBinderUtil.findChildView(2131363003, inflate4)) != null) {
                                                                                    // The root is cast to LinearLayout only after all
                                                                                    // seventeen lookups pass.
                                                                                    return new TaskFeedItemViewBinding((LinearLayout) inflate4, lineChart, materialTextView4, appCompatImageView2, appCompatImageView3, appCompatImageView4, materialCardView3, appCompatImageView5, materialTextView5, materialTextView6, materialTextView7, materialTextView8, materialTextView9, userAccordion);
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
                // Reached only on a failed lookup. The inflated view is already attached to the
                // item at this point.
                String resourceName4 = inflate4.getResources().getResourceName(missingId4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            // Navigation back happens first. The getClass call on the view model then rejects a
            // null with NullPointerException, but only after navigation has already run.
            case 7:
                ((Navigator) handlerObj).navigateBack();
                ((AllIncidentReportsViewModel) itemData).getClass();
                // setNeedsRefresh is static, so the flag is set at class level and does not depend
                // on which view model instance was captured.
                AllIncidentReportsViewModel.setNeedsRefresh(true);
                return UnitValue.INSTANCE;
            // Reached for kind 8 and for any value outside 0 to 7.
            default:
                TorlaViaViewState torlaViaViewState = (TorlaViaViewState) itemData;
                Function1 goToCreateIncidentFromMonitor = (Function1) handlerObj;
                Long monitorId = torlaViaViewState.monitorId;
                // The monitor ID is passed exactly as read, with no null check.
                goToCreateIncidentFromMonitor.invoke(monitorId);
                return UnitValue.INSTANCE;
        }
    }
}
