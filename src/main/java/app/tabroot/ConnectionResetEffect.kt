/*
 * Once the login result is known, copies it into the loading flag, clears the signed-out flag and
 * dismisses the connection-reset sheet.
 */
package app.tabroot

import G0.Q2_2
import androidx.compose.runtime.MutableState
import net.cylerel.app.setFlag
import G0.c

private suspend fun ConnectionResetEffect(
    loggedIn: Boolean?,
    session: Q2_2,
    navigator: ConnectionResetSheet,
    loadingState: MutableState<Boolean>,
    signedOutState: MutableState<Boolean>
){
    if(loggedIn !=null){
        // The loading flag takes the login value itself, so true keeps loading shown.
        loadingState.value=loggedIn
        session.c()
        setFlag(signedOutState, false)
        ConnectionResetSheet.current.value = null
    }
}
