/*
 * Renders the login bottom sheet's content as a composable lambda, choosing what to draw from the
 * type of the view model's current login exception. An InvalidBadgeException shows
 * ErrorSheetContent with a remembered BackClickAction. A LoginNotUniqueException shows
 * TenantSelector, but only when mode is 1, with a remembered TenantSelectedHandler that wraps
 * onSelectTenant. Any other case, including no exception, draws nothing. Both remembered callbacks
 * share scope and sheetState.
 */
package app.login

import G0.Q2_2
import app.beacon.create.BackClickAction
import app.beacon.create.ErrorSheetContent
import app.login2.Tenant
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.google.common.collect.q_2
import kotlinx.coroutines.CoroutineScope
import net.cylerel.app.core.exceptions.InvalidBadgeException
import net.cylerel.app.core.exceptions.LoginNotUniqueException
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.y

private class BottomSheetContent(
    private val viewModel: NamedItem,
    private val scope: CoroutineScope,
    private val sheetState: Q2_2,
    private val onSelectTenant: (String) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Only the 0x11 bits of changed matter here: 0x10 gives 16, which lets the lambda skip
        // when the composer is skipping, while 0x11 gives 17 and always redraws.
        val hash = changed and 0x11 == 16

        if (hash && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each branch makes its own numbered L call and a matching F call; keep that pairing
            // on every path, including the empty else branch.
            when (viewModel.loginState?.exception) {

                is InvalidBadgeException -> {
                    composer.L(-1794410444)
                    ErrorSheetContent(
                        click = run {
                            composer.L(2020328245)
                            val _key1 = scope
                            val _key2 = sheetState

                            // `or` does not short-circuit, so both y calls run on every pass, and
                            // invalid is true if either returns true.
                            val invalid =
                                composer.y(_key1) or composer.y(_key2)

                            // Reuse the remembered action unless one of its inputs changed
                            val action = (composer.rememberedValue().takeUnless { invalid || it === Composer.Empty }
                                ?: BackClickAction(1, scope, sheetState).also {
                                    // When invalid is true, any remembered action is replaced.
                                    // Composer.Empty marks a slot that has never been written.
                                    composer.updateRememberedValue(it)
                                }) as () -> Unit
                            composer.F()
                            action
                        },
                        modifier = null,
                        enabled = false,
                        text = null,
                        actions = composer,
                        clear = 0,
                        options = 0xe
                    )
                    composer.F()
                }

                is LoginNotUniqueException -> {
                    composer.L(-1794136869)
                    // With a LoginNotUniqueException and any mode other than 1, only the L and F
                    // calls run and no selector appears.
                    if (viewModel.mode == 1) {

                        // The `!!` reads loginState again. The match above found it non-null,
                        // because a null loginState yields a null exception.
                        viewModel.loginState!!.tenants.let {

                            TenantSelector(
                                availableTenants = q_2.j(it),
                                onTenantSelected = run {
                                    composer.L(2020342624)

                                    val _key1 = onSelectTenant
                                    val _key2 = scope
                                    val _key3 = sheetState

                                    // onSelectTenant goes through K, while scope and sheetState go
                                    // through y. All three calls run every time.
                                    val invalid =
                                        composer.K(_key1) or composer.y(_key2) or composer.y(
                                            _key3
                                        )

                                    val handler = (composer.rememberedValue().takeUnless { invalid || it === Composer.Empty }
                                        ?: TenantSelectedHandler(
                                            onSelectTenant,
                                            scope,
                                            sheetState
                                        ).also {
                                            composer.updateRememberedValue(it)
                                        }) as (Tenant) -> Unit
                                    composer.F()
                                    handler
                                },
                                modifier = null,
                                actions = composer,
                                clear = 0x0
                            )
                        }
                    }
                    composer.F()
                }

                else -> {
                    composer.L(-1793641520)
                    composer.F()
                }
            }
        }
    }
}
