package app.home

import account.db.AccountDao
import app.cache.OnlineUserQuery

// Names the home screen's code calls for members the app's classes have under other names.

/** The user with this server id, as it changes (AccountDao.observeAccountById). */
fun AccountDao.observeUser(userId: Long) = observeAccountById(userId)

/** The online users other than [currentUserId] (OnlineUserQuery.observeOnlineUsers). */
fun OnlineUserQuery.observeOnline(currentUserId: Long) = observeOnlineUsers(currentUserId)

/** Kotlin callers' copy with named arguments: the given fields change, the others stay. */
fun HomeViewState.copy(
    showForegroundServiceDemo: Boolean = this.showForegroundServiceDemo,
    smartTasksEnabled: Boolean = this.smartTasksEnabled,
    hasOpenSmartTask: Boolean = this.hasOpenSmartTask,
    selectedTabIndex: Int = this.selectedTabIndex,
): HomeViewState = HomeViewState.copy(this, showForegroundServiceDemo, smartTasksEnabled, hasOpenSmartTask, selectedTabIndex, 0)
