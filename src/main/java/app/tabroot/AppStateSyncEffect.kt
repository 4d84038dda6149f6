/*
 * Once the login result is known, resets the signed-in UI: it clears the loading flag and the
 * signed-in flag, resets app state and navigation, and dismisses the signed-out sheet.
 */
package app.tabroot

import G0.Q2_2
import android.content.Context
import androidx.compose.runtime.MutableState
import net.cylerel.app.DeepLinkController
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.resetAppState
import net.cylerel.app.setFlag
import G0.b

private suspend fun AppStateSyncEffect(
    loggedIn: Boolean?,
    session: Q2_2,
    context: Context,
    signedOutState: SignedOutState,
    controller: AppStateController,
    navigator: q5.b_2,
    globalDeepLinkController: DeepLinkController,
    signedOut: SignedOutSheet,
    loadingState: MutableState<Boolean>,
    isSignedIn: MutableState<Boolean>
){
    // A null value means the result has not arrived yet, so nothing runs. True and false both go
    // through the same reset path.
    if(loggedIn !=null){
        loadingState.value = false
        session.b()
        setFlag(isSignedIn, false)
        resetAppState(context, signedOutState, controller, navigator, globalDeepLinkController)
        SignedOutSheet.current.value = null
    }
}
