package app.zenrevo

import account.db.AccountDao
import org.koin.core.context.GlobalContext

/**
 * Static holder of what the scan collectors read (UniqueNfcSerialFlow: whether a badge serial is
 * still free), resolved from the app's Koin on first use.
 */
object ScanManager {
    val accountDao: Lazy<AccountDao> = lazy { GlobalContext.get().get<AccountDao>() }
}
