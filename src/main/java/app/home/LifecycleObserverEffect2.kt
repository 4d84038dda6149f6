/*
 * Acts as a disposable-effect body. It registers a LifecycleResumeObserver made from onStart on
 * the owner's lifecycle and calls onEvent at once. It then hands the owner, the observer and
 * onPause to the returned LifecycleObserverEffect.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect2(
  val lifecycleOwner: LifecycleOwner,
  val onEvent: () -> Unit,
  val onStart: () -> Unit,
  val onPause: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
  override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
    val observer = LifecycleResumeObserver(onStart)
    lifecycleOwner.lifecycle.addObserver(observer)
    onEvent()
    return LifecycleObserverEffect(lifecycleOwner, observer, onPause)
  }
}
