/*
 * If isRunning is false, suspends five seconds and then sets it true; if it is already true,
 * returns at once.
 */
package app.foregroundservice

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ServiceStartDelay(isRunning: MutableState<Boolean>){
    if(!isRunning.value ) {
        delay(5000L)
        isRunning.value = true
    }
}
