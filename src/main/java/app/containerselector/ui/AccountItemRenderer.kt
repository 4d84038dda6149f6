/*
 * Renders one entry of an account list by index. The entry at items[index] is drawn as a FolderRow
 * when its account type is FOLDER, and as an AccountRow otherwise. Whether the entry is marked
 * comes from FolderState.selectedIds, looked up by the account id. The click callbacks are wrapped
 * in lambda objects kept in the composer, and these are rebuilt only when a callback or the item
 * reports a change.
 */
package app.containerselector.ui

import androidx.compose.runtime.i_2
import net.cylerel.app.core.enums.configuration.account.AccountType
import v0.e_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class AccountItemRenderer(
    private val items: List<AccountItem>,
    private val state: FolderState,
    private val onFolderClick: (AccountItem) -> Unit,
    private val onAccountClick: (AccountItem) -> Unit,
    private val onAccountLongClick: (AccountItem) -> Unit
) : (e_2, Int, i_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: e_2, index: Int, composer: i_2, changed: Int) {
        // Builds the dirty mask from the caller's flags. For example, with changed = 0,
        // composer.K(scope) true and composer.c(index) true, dirty = (4 or 0) or 32 = 36.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.K(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        // The body runs only when composer.o returns true. Its second argument is false only when
        // the bits 0x93 of dirty equal 146: dirty 146 gives 146, while dirty 36 gives 0.
        if (composer.o(dirty and 1, (dirty and 0x93) != 146)) {
            // The index must lie within items, or this throws IndexOutOfBoundsException before any
            // group is opened.
            val item = items[index]
            composer.L(-1432389186)
            val account = item.account
            val accountId = account.id
            if (account.accountType == AccountType.FOLDER) {
                composer.L(-1432359830)
                val isTarget = state.selectedIds.contains(accountId)
                composer.L(-184745096)
                // Folder entries get no long-click handler. Their selection lambda still captures
                // onAccountClick alongside onFolderClick.
                val invalid = composer.K(onFolderClick) or composer.y(item) or composer.K(onAccountClick)
                var onCheckedChange = composer.w()
                if (invalid || onCheckedChange === i_2.a_2.a) {
                    onCheckedChange = FolderSelectionLambda(onFolderClick, item, onAccountClick)
                    composer.p(onCheckedChange)
                }
                composer.F()
                FolderRow(item, isTarget, onCheckedChange as (Any?) -> Unit, null, composer, 0)
                composer.F()
            } else {
                composer.L(-1431737629)
                // The icon is shown only while state.isEnabled is false, independent of the
                // checked value.
                val showIcon = !state.isEnabled
                val isChecked = state.selectedIds.contains(accountId)
                composer.L(-184723016)
                val invalid = composer.K(onFolderClick) or composer.y(item) or composer.K(onAccountClick)
                var onCheckedChange = composer.w()
                if (invalid || onCheckedChange === i_2.a_2.a) {
                    onCheckedChange = AccountSelectionLambda(onFolderClick, item, onAccountClick)
                    composer.p(onCheckedChange)
                }
                composer.F()
                composer.L(-184711509)
                // The long-click wrapper depends only on onAccountLongClick and the item, so it is
                // cached separately from the selection wrapper.
                val longClickInvalid = composer.K(onAccountLongClick) or composer.y(item)
                var onLongClick = composer.w()
                if (longClickInvalid || onLongClick === i_2.a_2.a) {
                    onLongClick = AccountLongClickLambda(onAccountLongClick, item)
                    composer.p(onLongClick)
                }
                composer.F()
                AccountRow(
                    item,
                    showIcon,
                    isChecked,
                    onCheckedChange as (Any?) -> Unit,
                    onLongClick as (Any?) -> Unit,
                    null,
                    composer,
                    0
                )
                composer.F()
            }
            composer.F()
        } else {
            composer.D()
        }
    }
}
