/*
 * Shows the edit screen for one group, identified by groupId, as a Voyager screen that can be
 * parceled. The id is wrapped in EditGroupArgs and handed to Koin when the EditGroupViewModel is
 * obtained. Each composition then applies and clears any pending user or account pick from the
 * shared result store, builds three navigator actions, and renders EditGroupScreen. The pickers'
 * starting selections are lambdas that read view-model state when called. Equality, hashing, the
 * screen key and parceling all depend on groupId alone.
 */
package net.cylerel.app.admin.groups.editgroup

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import editgroupscreen.EditGroupSaveAction
import editgroup.EditGroupScreen
import editgroup.EditGroupViewModel
import editgroup.EditGroupViewState
import navigatoractions.NavigatorAction
import navigatoractions.NavigatorItemAction
import navigatoractions.NavigatorSelectionAction
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import net.cylerel.app.core.navigation.currentResultStore
import app.tabroot.TabShellViewModel

class EditGroupDestination(val groupId: Long) : ParcelableScreen {

    /**
     * Includes groupId so edit screens for different groups get distinct keys; groupId 42 gives
     * "EditGroupDestination 42".
     */
    override val key: String = "EditGroupDestination $groupId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val tabShellViewModel = koinInject<TabShellViewModel>()
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit, EditGroupSaveAction(tabShellViewModel, null))
        val editGroupArgs = NavigationArgs.EditGroupArgs(groupId)
        // Remembered per editGroupArgs, giving Koin a parameters lambda that supplies the args
        // whenever it needs to build the view model.
        val callback = remember(editGroupArgs) {
            { parametersOf(editGroupArgs) }
        }
        val viewModel = koinViewModel<EditGroupViewModel>(parameters = callback)

        val navigationResult = currentResultStore()

        val destination = navigationResult.getResult("USER_RESULT").value as NavigationArgs.UserResult?
        destination?.let {
            viewModel.onUserResult(it.user)
            // Removed after use so a recomposition or a later visit does not apply the same user
            // again.
            navigationResult.removeResult("USER_RESULT")
        }

        val result = navigationResult.getResult("ACCOUNT_RESULT").value as NavigationArgs.ContainerResult?
        if (result != null) {
            val accountIds = result.ids
            val mutableStateFlow = viewModel.state
            // The selection is derived from the current state, then written with a compare-and-set retry.
            var value: EditGroupViewState
            var copy: EditGroupViewState
            // Each pass re-reads the state and recomputes the selection from it. The copy written
            // is therefore always derived from the same value that compareAndSet checks.
            do {
                value = mutableStateFlow.value
                val selected = EditGroupViewModel.selectAccounts(accountIds, value.accounts)
                // If createGroupParams is null it stays null, and only draftScrambler receives the
                // new selection.
                copy = value.copy(
                    createGroupParams = value.createGroupParams?.copy(accountIds = accountIds),
                    draftScrambler = selected
                )
            } while (!mutableStateFlow.compareAndSet(value, copy))
            // Cleared after the write so the same ids are not applied on the next recomposition.
            navigationResult.removeResult("ACCOUNT_RESULT")
        }

        // Remembered per navigator, so recomposition reuses the same action objects rather than
        // creating new ones.
        val action = remember(navigator) {
            NavigatorAction(navigator, 1)
        }
        val backAction = remember(navigator) {
            NavigatorItemAction(navigator, 1)
        }
        val selectorAction = remember(navigator) {
            NavigatorSelectionAction(navigator, 1)
        }
        // The pickers start from the group as it is being edited: its members and accounts.
        backAction.selectedIds = { viewModel.state.value.editedGroup?.accountIds.orEmpty() }
        selectorAction.selectedIds = { viewModel.state.value.editedGroup?.users.orEmpty() }

        EditGroupScreen(
            editGroupArgs,
            action,
            backAction,
            selectorAction,
            null,
            viewModel
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Two destinations are equal when they edit the same groupId; hashCode is computed from that
     * same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditGroupDestination) return false
        return groupId == other.groupId
    }

    override fun hashCode(): Int = groupId.hashCode()

    override fun toString(): String = "EditGroupDestination(groupId=$groupId)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only groupId is written, so createFromParcel must read exactly one long to rebuild the
        // screen.
        dest.writeLong(groupId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditGroupDestination> = object : Parcelable.Creator<EditGroupDestination> {
            override fun createFromParcel(parcel: Parcel): EditGroupDestination {
                return EditGroupDestination(
                    groupId = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<EditGroupDestination?> = arrayOfNulls(size)
        }
    }
}
