/*
 * Zero-argument action that picks its work by kind. Kinds 0, 2, 3, 5 and the fallback inflate a
 * layout resource for a custom item view, attach the inflated root to that view and return a
 * binding; for these, first is the Context and second is the parent item. Every one of them except
 * kind 3 runs a chain of K4.b_2.c lookups on the inflated root. Before each lookup it records that
 * lookup's resource in id, and it throws NullPointerException naming that resource as soon as a
 * lookup gives null. Kind 1 toggles a KindChoice through a callback, and kind 4 clears a Boolean
 * state flag before calling a callback.
 */
package app.incidents.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import choices.KindChoice
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textview.MaterialTextView
import databinding.IncidentCreatePriorityItemBinding
import databinding.IncidentTimelineFormItemBinding
import databinding.SensorDetailsTabBarItemBinding
import databinding.TaskCommentItemBinding
import databinding.TaskDetailsProgressBottomItemBinding
import net.cylerel.app.core.ui.components.media.gallery.ContentGalleryView
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import net.cylerel.app.incidents.ixdaro.IxdaRoPriorityItem
import net.cylerel.app.incidents.incidentsummary.IncidentTimelineFormItemView
import net.cylerel.app.sensordetails.SensorDetailsTabBarItem
import net.cylerel.app.tasks.comments.TaskCommentItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsProgressBottomItem

class ItemViewFactory(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    /**
     * Only kinds 1 and 4 return Unit; the others return a binding or throw, so callers must cast
     * the result to whatever their kind yields.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // LayoutInflater.from needs first to be a Context; any other value throws
                // ClassCastException before anything is inflated.
                val layoutInflater = LayoutInflater.from(this.first as Context)
                val ixdaRoPriorityItem = this.second as IxdaRoPriorityItem
                // Inflating with the parent but attachToRoot false gives the root layout params
                // from the parent without adding it, and the addView below then attaches it
                // exactly once.
                val inflate = layoutInflater.inflate(
                    2131558678,
                    ixdaRoPriorityItem,
                    false,
                )
                // The root becomes a child of the item view before validation, so it stays
                // attached even if a later lookup throws.
                ixdaRoPriorityItem.addView(inflate)
                // Holds the id of the first required view that is missing
                var id = 2131361978
                // Each view that is found is cast to the expected widget type, so a view of the
                // wrong type throws ClassCastException here instead of the missing-view error.
                val firstButton = K4.b_2.c(2131361978, inflate) as MaterialButton?
                if (firstButton != null) {
                    id = 2131361979
                    val secondButton = K4.b_2.c(2131361979, inflate) as MaterialButton?
                    if (secondButton != null) {
                        id = 2131361980
                        val thirdButton = K4.b_2.c(2131361980, inflate) as MaterialButton?
                        if (thirdButton != null) {
                            id = 2131362724
                            // The toggle group is the fourth and last required view, and all four
                            // views go into the binding.
                            val toggleGroup = K4.b_2.c(2131362724, inflate) as MaterialButtonToggleGroup?
                            if (toggleGroup != null) {
                                // The root is cast to ConstraintLayout only after all four
                                // children are found, so a wrong root type shows up as
                                // ClassCastException after the checks pass.
                                return IncidentCreatePriorityItemBinding(
                                    inflate as ConstraintLayout,
                                    firstButton,
                                    secondButton,
                                    thirdButton,
                                    toggleGroup,
                                )
                            }
                        }
                    }
                }
                // Reached when any lookup returned null. For example, if the first two buttons are
                // found but the third is missing, id was last set to the third button's id, and
                // the message carries that resource's name.
                val resourceName = inflate.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            1 -> {
                // If first already equals KindChoice.Default, the callback receives null; in every
                // other case, including a null first, it receives Default.
                val option = KindChoice.Default
                val callback = this.second as Function1<Any?, Any?>
                if ((this.first as KindChoice?) == option) {
                    callback.invoke(null)
                } else {
                    callback.invoke(option)
                }
                return Unit
            }

            2 -> {
                val layoutInflater = LayoutInflater.from(this.first as Context)
                val sensorDetailsTabBarItem = this.second as SensorDetailsTabBarItem
                val inflate = layoutInflater.inflate(
                    2131558725,
                    sensorDetailsTabBarItem,
                    false,
                )
                sensorDetailsTabBarItem.addView(inflate)
                // Holds the id of the first required view that is missing
                var id = 2131361851
                // Some required views are only checked for presence and are not passed on: a
                // missing one still throws, but the binding never stores it.
                if (K4.b_2.c(2131361851, inflate) as MaterialTextView? != null) {
                    id = 2131361875
                    if (K4.b_2.c(2131361875, inflate) as ConstraintLayout? != null) {
                        id = 2131361876
                        if (K4.b_2.c(2131361876, inflate) as AppCompatImageView? != null) {
                            id = 2131361877
                            val firstGroup = K4.b_2.c(2131361877, inflate) as Group?
                            if (firstGroup != null) {
                                id = 2131361878
                                val firstIcon = K4.b_2.c(2131361878, inflate) as AppCompatImageView?
                                if (firstIcon != null) {
                                    id = 2131362140
                                    if (K4.b_2.c(2131362140, inflate) as ConstraintLayout? != null) {
                                        id = 2131362141
                                        if (K4.b_2.c(2131362141, inflate) as AppCompatImageView? != null) {
                                            id = 2131362142
                                            // Each Group that is found is kept for the binding,
                                            // unlike the layouts and text views around it.
                                            val secondGroup = K4.b_2.c(2131362142, inflate) as Group?
                                            if (secondGroup != null) {
                                                id = 2131362143
                                                if (K4.b_2.c(2131362143, inflate) as MaterialTextView? != null) {
                                                    id = 2131362144
                                                    val secondIcon = K4.b_2.c(2131362144, inflate) as AppCompatImageView?
                                                    if (secondIcon != null) {
                                                        id = 2131362158
                                                        // This lookup has no cast, so the divider may be any
                                                        // view type; only its presence is required.
                                                        val divider = K4.b_2.c(2131362158, inflate)
                                                        if (divider != null) {
                                                            id = 2131363010
                                                            if (K4.b_2.c(2131363010, inflate) as ConstraintLayout? != null) {
                                                                id = 2131363013
                                                                if (K4.b_2.c(2131363013, inflate) as AppCompatImageView? != null) {
                                                                    id = 2131363014
                                                                    val thirdGroup = K4.b_2.c(2131363014, inflate) as Group?
                                                                    if (thirdGroup != null) {
                                                                        id = 2131363015
                                                                        if (K4.b_2.c(2131363015, inflate) as MaterialTextView? != null) {
                                                                            id = 2131363016
                                                                            val thirdIcon = K4.b_2.c(2131363016, inflate) as AppCompatImageView?
                                                                            if (thirdIcon != null) {
                                                                                // The binding receives only the root, the three
                                                                                // groups, the three icons and the divider; the text
                                                                                // views, layouts and other image views checked above
                                                                                // are not stored.
                                                                                return SensorDetailsTabBarItemBinding(
                                                                                    inflate as ConstraintLayout,
                                                                                    firstGroup,
                                                                                    firstIcon,
                                                                                    secondGroup,
                                                                                    secondIcon,
                                                                                    divider,
                                                                                    thirdGroup,
                                                                                    thirdIcon,
                                                                                )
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
                // id holds whichever of the sixteen lookups failed first, because each assignment
                // happens just before its own lookup.
                val resourceName = inflate.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            3 -> {
                val layoutInflater = LayoutInflater.from(this.first as Context)
                val incidentTimelineFormItemView = this.second as IncidentTimelineFormItemView
                // Kind 3 inflates into IncidentTimelineFormItemView with attachToRoot false and
                // then attaches the root with addView, as the other layout kinds do.
                val inflate = layoutInflater.inflate(
                    2131558693,
                    incidentTimelineFormItemView,
                    false,
                )
                incidentTimelineFormItemView.addView(inflate)
                // No lookups are made here; the inflated root goes straight to
                // IncidentTimelineFormItemBinding.bind, whose result is returned.
                return IncidentTimelineFormItemBinding.bind(inflate)
            }

            4 -> {
                (this.second as MutableState<Boolean>).value = false
                (this.first as Function0<Any?>).invoke()
                return Unit
            }

            5 -> {
                val layoutInflater = LayoutInflater.from(this.first as Context)
                val taskCommentItem = this.second as TaskCommentItem
                val inflate = layoutInflater.inflate(
                    2131558730,
                    taskCommentItem,
                    false,
                )
                taskCommentItem.addView(inflate)
                // Holds the id of the first required view that is missing
                var id = 2131362064
                // Seven views are required, in order: avatar, gallery, divider, compose view,
                // image view and two text views. All of them go into the binding.
                val avatar = K4.b_2.c(2131362064, inflate) as UserProfilePic?
                if (avatar != null) {
                    id = 2131362066
                    val gallery = K4.b_2.c(2131362066, inflate) as ContentGalleryView?
                    if (gallery != null) {
                        id = 2131362158
                        // This divider lookup uses the same id as the divider in kind 2 and, like
                        // it, has no type cast.
                        val divider = K4.b_2.c(2131362158, inflate)
                        if (divider != null) {
                            id = 2131362541
                            val composeView = K4.b_2.c(2131362541, inflate) as ComposeView?
                            if (composeView != null) {
                                id = 2131362670
                                val imageView = K4.b_2.c(2131362670, inflate) as AppCompatImageView?
                                if (imageView != null) {
                                    id = 2131363005
                                    val firstText = K4.b_2.c(2131363005, inflate) as MaterialTextView?
                                    if (firstText != null) {
                                        id = 2131363092
                                        val secondText = K4.b_2.c(2131363092, inflate) as MaterialTextView?
                                        if (secondText != null) {
                                            return TaskCommentItemBinding(
                                                inflate as ConstraintLayout,
                                                avatar,
                                                gallery,
                                                divider,
                                                composeView,
                                                imageView,
                                                firstText,
                                                secondText,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, with avatar and gallery found but no divider, id holds the
                // divider's id when this runs.
                val resourceName = inflate.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            else -> {
                val layoutInflater = LayoutInflater.from(this.first as Context)
                // The fallback kind casts second to TaskDetailsProgressBottomItem, so any kind
                // number not matched above must be built with that parent.
                val taskDetailsProgressBottomItem = this.second as TaskDetailsProgressBottomItem
                val inflate = layoutInflater.inflate(
                    2131558732,
                    taskDetailsProgressBottomItem,
                    false,
                )
                taskDetailsProgressBottomItem.addView(inflate)
                // Only one view is required here, and it is accepted without a type cast.
                val progressView = K4.b_2.c(2131362729, inflate)
                if (progressView == null) {
                    // Only one lookup can fail, so the message uses that view's resource name
                    // directly.
                    val resourceName = inflate.getResources().getResourceName(2131362729)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return TaskDetailsProgressBottomItemBinding(
                    inflate as ConstraintLayout,
                    progressView,
                )
            }
        }
    }
}
