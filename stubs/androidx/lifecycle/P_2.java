package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** R8-renamed name: a(viewModel) is ViewModelKt.getViewModelScope(viewModel) (lifecycle-viewmodel 2.8.7). */
public final class P_2 {
    private P_2() {
    }

    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
