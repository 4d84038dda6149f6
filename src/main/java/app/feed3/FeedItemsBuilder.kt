/*
 * Renders one paged feed entry at a given index as an Android view. The entry fetched from
 * lazyItems.b picks one of three branches, each under its own group key. A HomeFeedIncidentModel
 * gets a SectionItemFactory view bound by HomeFeedItemContent with the query, select and task
 * callbacks. Any other non-null entry gets a TagFormContent view bound by TaskItemBinder with
 * onItemClick, and a null entry shows a SettingsCard. In both view branches the factory and two
 * helper lambdas are stored once, and only the final binder is rebuilt when the entry or its
 * callbacks change.
 */
package app.feed3

import ads.AdItemBinder
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2 as SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.paging.compose.LazyPagingItems
import binding.BindingFactory
import binding.TagFormContent
import composition.ActivePeriodItem
import app.home.feed.FeedItem
import app.home.feed.HomeFeedIncidentModel
import feedcontent.HomeFeedItemContent
import app.feed.SectionItemFactory
import app.ui.lambdas.SwitchedItemLambda
import app.ui.lambdas.ViewBinderLambda
import app.ui.compose.SettingsCardLayout
import lazylist.ItemScope
import net.cylerel.app.core.features.ContentDomainModel
import incident.timeline.IncidentTimelineFormDomainModel
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class FeedItemsBuilder constructor(
	val lazyItems: LazyPagingItems<FeedItem>,
	val onQuery : (id: String) -> Unit,
	val onSelect : (tags: List<ContentDomainModel>, incident: ContentDomainModel?) -> Unit,
	val onTaskClick : (domainModel: IncidentTimelineFormDomainModel) -> Unit,
	val onItemClick : (footer: FeedItem?) -> Unit,
) : (ItemScope, Int, Composer, Int) -> Unit {
	override fun invoke(
		scope: ItemScope,
		index: Int,
		composer: Composer,
		flags: Int,
	) {
		// Add the index change bits unless the caller already supplied them
		val changed = if ((flags and 0x30) == 0) flags or (if (composer.changed(index)) 32 else 16) else flags
		// Example: flags 128 with an unchanged index gives changed 144, which masked by 0x91 stays
		// 144, so h() decides whether to emit; flags 0 gives 16, which differs from 144, so the
		// entry always emits.
		val flag = (changed and 0x91) != 144 || !composer.h()
		if (flag) {
			val item_ = lazyItems.b(index)
			if (item_ != null) {
				composer.L(1948553981)
				val name = item_ is HomeFeedIncidentModel
				if (name) {
					composer.L(1948603891)
					val modifier = SizeKt.c
					composer.L(1171240460)
					// The factory and the two helper lambdas carry no change checks, so once
					// stored they are reused whatever item this slot later shows.
					var factory = composer.w()
					if (factory === Composer.Empty) {
						factory = SectionItemFactory(4)
						composer.p(factory)
					}
					var update = ActivePeriodItem.lambdaOf(1171258776, composer)
					if (update === Composer.Empty) {
						update = AdItemBinder(5)
						composer.p(update)
					}
					var composer_2 = ActivePeriodItem.lambdaOf(1171262808, composer)
					if (composer_2 === Composer.Empty) {
						composer_2 = BindingFactory(3)
						composer.p(composer_2)
					}
					composer.F()
					composer.L(1171245322)
					val item = item_
					val aux = composer.y(item)
					val onQuery = onQuery
					val flag_1 = composer.K(onQuery)
					// The calls are joined with or, so y and every K run on each pass; onItemClick
					// plays no part in this branch.
					val flag_2 = flag_1 or aux
					val onSelect = onSelect
					val changed_2 = composer.K(onSelect) or flag_2
					val onTaskClick = onTaskClick
					val changed_3 = composer.K(onTaskClick) or changed_2
					var field = composer.w()
					if (changed_3 || field === Composer.Empty) {
						val onQuery_2 = onQuery
						val onSelect_2 = onSelect
						val onTaskClick_2 = onTaskClick
						// A change to the item or to any of the three callbacks replaces the
						// stored binder.
						val res = HomeFeedItemContent(item_, onQuery_2, onSelect_2, onTaskClick_2)
						field = res
						composer.p(field)
					}
					composer.F()
					AndroidView_androidKt.AndroidView(factory as (Context) -> View, modifier, update as (View) -> Unit, composer_2 as (View) -> Unit, field as (View) -> Unit, composer, 3510, 0)
					composer.F()
				} else {
					composer.L(1949590869)
					val modifier = SizeKt.c
					composer.L(1171272456)
					var field = composer.w()
					if (field === Composer.Empty) {
						field = TagFormContent(5)
						composer.p(field)
					}
					var update = ActivePeriodItem.lambdaOf(1171285592, composer)
					if (update === Composer.Empty) {
						update = SwitchedItemLambda(3)
						composer.p(update)
					}
					var composer_2 = ActivePeriodItem.lambdaOf(1171289624, composer)
					if (composer_2 === Composer.Empty) {
						composer_2 = ViewBinderLambda(3)
						composer.p(composer_2)
					}
					composer.F()
					composer.L(1171277036)
					val item_2 = item_
					val modifier_2 = composer.y(item_2)
					val onSelect = onItemClick
					val changed = composer.K(onSelect) or modifier_2
					var field_2 = composer.w()
					if (changed || field_2 === Composer.Empty) {
						// TaskItemBinder casts the view it gets to HomeFeedTaskItem, so the view
						// made by this branch's factory must be one, or the cast throws.
						val res = TaskItemBinder(
							onClick = onSelect,
							item = item_2
						)
						field_2 = res
						composer.p(field_2)
					}
					composer.F()
					AndroidView_androidKt.AndroidView(
						field as (Context) -> View,
						modifier,
						update as (View) -> Unit,
						composer_2 as (View) -> Unit,
						field_2 as (View) -> Unit,
						composer,
						3510,
						0
					)
					composer.F()
				}
				composer.F()
			} else {
				// A null entry skips both view branches and shows only a SettingsCard with a null
				// first argument.
				composer.L(1950407657)
				SettingsCardLayout.SettingsCard(null, composer, 0)
				composer.F()
			}

		} else composer.D()
	}
}
