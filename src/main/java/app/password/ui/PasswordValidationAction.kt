package app.password.ui

import admin.detail.AdminItemKindDeviceA
import admin.detail.AdminItemKindDeviceD
import admin.detail.AdminItemKindDeviceE
import admin.detail.AdminItemKindDeviceEmpty
import admin.detail.AdminItemKindDeviceF
import admin.detail.AdminItemKindDeviceG
import admin.detail.AdminItemKindDeviceH
import admin.detail.AdminItemKindDeviceI
import admin.detail.AdminItemKindDeviceJ
import admin.detail.MenuDeviceItemKind
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ForceResetViewModel.validate() {
    stateFlow.update { state ->
        val errors: MutableList<MenuDeviceItemKind> = mutableListOf()
        if (state.forcePasswordReset) {
            val password = state.password
            // Only the first failing rule is reported, in this order. For example, "abc" yields
            // only the length error.
            when {
                password.isNullOrBlank() -> errors.add(AdminItemKindDeviceEmpty)
                password.length < 8 -> errors.add(AdminItemKindDeviceI)
                !password.matches(".*[0-9].*".toRegex()) -> errors.add(AdminItemKindDeviceE)
                !password.matches(".*[A-Z].*".toRegex()) -> errors.add(AdminItemKindDeviceG)
                !password.matches(".*[a-z].*".toRegex()) -> errors.add(AdminItemKindDeviceD)
                !password.matches(".*[^a-zA-Z0-9\\s].*".toRegex()) -> errors.add(AdminItemKindDeviceF)
                // Five identical characters in a row fail, e.g. "Aa1!xxxxx". Four in a row pass.
                password.matches(".*(.)\\1{4}.*".toRegex()) -> errors.add(AdminItemKindDeviceH)
            }
        }
        if (state.forcePinCodeReset) {
            val pinCode = state.pinCode ?: ""
            when {
                // Exactly four characters are required, and a missing PIN counts as empty.
                pinCode.length < 4 || pinCode.length > 4 -> errors.add(AdminItemKindDeviceA)
            }

            // This runs even when the length is wrong, so one PIN can add two errors. "111" is
            // both too short and three repeated digits.
            if (pinCode.matches(".*([0-9])\\1{2}.*".toRegex()))
                errors.add(AdminItemKindDeviceJ)

        }
        state.copy(errors = errors)
    }

    // This reads the value after the update, so the reset is launched only when no rule failed.
    stateFlow.value.let {
        if (it.errors.isEmpty()) viewModelScope.launch { performReset(it) }
    }

}
