/*
 * Shows the create-group screen as a Voyager screen that can also be parceled. On each composition
 * it applies any pending user or account pick from the shared result store to the
 * CreateGroupViewModel state, then clears that pick. It then gives GroupScreen four callbacks:
 * create, pop, open the user picker and open the account picker, each picker starting from the
 * current selection. Because this is an object, every parcel round-trip and every equality check
 * comes back to the single instance.
 */
package net.cylerel.app.admin.groups.creategroup

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.group.ui.CreateDestinationAction
import app.group.ui.CreateGroupCoroutine
import app.group.ui.CreateGroupViewModel
import app.group.ui.GroupScreen
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import editgroup.createScreenKey
import net.cylerel.app.search.users.UserSearchDestination
import net.cylerel.app.admin.sensors.SensorAccountDestination
import net.cylerel.app.core.navigation.currentResultStore
import app.tabroot.TabShellViewModel

object CreateGroupDestination : ParcelableScreen {

    override val key: String = createScreenKey(this)

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinInject<TabShellViewModel>()

        // Keyed on Unit, so the effect starts once when Content enters composition and is not
        // restarted by recomposition. It is cancelled when the screen leaves composition.
        LaunchedEffect(Unit, CreateGroupCoroutine(viewModel, null))

        val viewModel2 = koinViewModel<CreateGroupViewModel>()

        val navigationResult = currentResultStore()

        // This is read during composition. A null value means no user pick is pending, so nothing
        // is applied.
        val destination = navigationResult.getResult("USER_RESULT").value as NavigationArgs.UserResult?
        destination?.let {
            viewModel2.onUserResult(it.user)
            // Taken once: the store outlives this screen, so a later visit must not get these members again.
            navigationResult.removeResult("USER_RESULT")
        }

        // An account pick arrives as a ContainerResult whose ids replace params.accountIds
        // outright. For example, ids [4, 9] replace an earlier [2] rather than adding to it.
        val navigationResult3 = navigationResult.getResult("ACCOUNT_RESULT").value as NavigationArgs.ContainerResult?
        navigationResult3?.let {
            val first = it.ids
            val mutableStateFlow = viewModel2.state
            // The selection is derived once from the current state, then written with a compare-and-set retry.
            val selectedAccounts = CreateGroupViewModel.selectAccounts(first, mutableStateFlow.value.accounts)
            var value = mutableStateFlow.value
            // compareAndSet succeeds only while the state still equals the value read. Each retry
            // refreshes value and params, while selectedAccounts keeps the result computed before
            // the loop.
            while (!mutableStateFlow.compareAndSet(
                    value,
                    value.copy(
                        params = mutableStateFlow.value.params.copy(accountIds = first),
                        selectedAccounts = selectedAccounts
                    )
                )
            ) {
                value = mutableStateFlow.value
            }
            // Cleared after the write so the next recomposition does not apply the same ids again.
            navigationResult.removeResult("ACCOUNT_RESULT")
        }

        val action = remember(navigator, viewModel) {
            CreateDestinationAction(navigator, viewModel, 0)
        }
        // The Long argument is ignored; the callback only pops this screen off the navigator.
        val callback = remember(navigator) { { _: Long -> navigator.pop(); Unit } }
        // The lambda reads params.userIds when it is invoked, not when it is remembered, so the
        // picker opens with the selection current at tap time. The picker is told to report under
        // USER_RESULT, the same key read above.
        val backAction = remember(navigator, viewModel2) {
            { _: Long ->
                navigator.push(UserSearchDestination(isSelectionMode = true, selectedUserIds = viewModel2.state.value.params.userIds, resultKey = "USER_RESULT"))
            }
        }
        val selectorAction = remember(navigator, viewModel2) {
            { _: Long ->
                navigator.push(SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(viewModel2.state.value.params.accountIds)))
            }
        }

        GroupScreen(
            action,
            callback,
            backAction,
            selectorAction,
            viewModel = viewModel2
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any reference of this type is the single object, so equality reduces to a type check, and
     * hashCode returns a fixed constant to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CreateGroupDestination
    }

    override fun hashCode(): Int {
        return -2003807788
    }

    override fun toString(): String {
        return "CreateGroupDestination"
    }

    override fun writeToParcel(dest: Parcel, p: Int) {
        // Writes one int with no state behind it. createFromParcel reads it back and discards it,
        // so writes and reads stay the same length.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreateGroupDestination> = object : Parcelable.Creator<CreateGroupDestination> {
        override fun createFromParcel(parcel: Parcel): CreateGroupDestination {
            parcel.readInt()
            // Always returns the singleton, so a restored back stack compares equal to the live
            // object.
            return CreateGroupDestination
        }

        override fun newArray(i: Int): Array<CreateGroupDestination?> {
            return arrayOfNulls(i)
        }
    }
}
