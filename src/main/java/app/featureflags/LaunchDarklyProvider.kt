/*
 * Creates the LaunchDarkly Android client once, in the constructor, and answers every
 * FeatureFlagSource call through that one client. The init block builds a config and an anonymous
 * bootstrap context. Under a shared lock it either reuses instances already in LDClient.w or
 * creates one per key, then starts them and waits on a future. Flag reads evaluate synchronously
 * against the client. The flow variants wrap a single evaluation that falls back to the flag's
 * default. The context methods swap in a "<tenant>_<userId>" context, with updateUserContext
 * adding group ids read from AccountDao.
 */
package app.featureflags

import G0.s_2
import account.db.AccountDao
import android.app.Application
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.launchdarkly.sdk.android.M_2
import com.launchdarkly.sdk.android.N_2
import com.launchdarkly.sdk.android.Q_2
import com.launchdarkly.sdk.android.U_2
import com.launchdarkly.sdk.android.V_2
import com.launchdarkly.sdk.android.X_2
import com.launchdarkly.sdk.android.Z_2
import com.launchdarkly.sdk.android.b0_2
import com.launchdarkly.sdk.android.e0_2
import com.launchdarkly.sdk.android.f0_2
import com.launchdarkly.sdk.android.o_2
import com.launchdarkly.sdk.android.q_2
import com.launchdarkly.sdk.android.r_2
import com.launchdarkly.sdk.android.t_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor blocks while the client is set up, so building this class is the only order
 * requirement; every other member reads the finished client.
 */
class LaunchDarklyProvider(
    application: Application,
    private val dataSource: AccountDao
) : FeatureFlagSource {

    /**
     * This is set exactly once, at the end of init, from the future or one of the fallback paths
     * below.
     */
    private val client: LDClient

    init {
        val logAdapter = NoOpLoggerFactory()
        val logLevel = E8.b_2.NONE
        // An adapter that already has the E8.a_2.b_2 type is used as is; any other is wrapped
        // together with the NONE level.
        val safeLogger: E8.a_2 =
            if ((logAdapter as Any) is E8.a_2.b_2) logAdapter else E8.d_2(logAdapter, logLevel)

        val mobileKey = "<launchdarkly-mobile-key>"
        val keys = HashMap<String, String>()

        // The map has a single "default" entry, so the instance loop below creates one client and
        // that one becomes primary.
        keys["default"] = mobileKey

        val uris = H8.a_2(f0_2.a, f0_2.b, f0_2.c)
        val eventsConfig = t_2(4)
        val streamConfig = q_2(3)

        val config = U_2(
            keys,
            uris,
            eventsConfig,
            streamConfig,
            I8.h_2(),
            r_2(),
            true,
            safeLogger
        )

        // Initial bootstrap context
        val initialContext = LDContext.builder(com.launchdarkly.sdk.c_2.b, "anon-user")
        initialContext.e = true
        initialContext.set("appId", "net.example.android.mobile")
        initialContext.set("appVersion", "6.7.151")
        initialContext.c()
        val context = initialContext.build()

        LDClient.l(config)
        val log = LDClient.f()
        // A zero wait makes future.get return only when the future has already completed;
        // otherwise it goes straight to the timeout branch.
        val maxSeconds = 0

        log.a.b(E8.b_2.INFO, "Initializing Client and waiting up to {} for initialization to complete", maxSeconds)

        // With an invalid context no instance is built here, and the future carries a
        // LaunchDarklyException that includes context.getError().
        val future: Future<*> = if (!context.isValid()) {
            val error = LaunchDarklyException("Client initialization requires a valid evaluation context (" + context.getError() + ")")
            V_2<LDClient>(error)
        } else {
            val initLog = LDClient.l(config)
            val futureImpl = M_2<LDClient>()
            var existingFuture: Future<*>? = null
            var primary: LDClient? = null
            var shouldContinue = false
            lateinit var finalContext: LDContext

            // Only one caller at a time can run this setup. If LDClient.w is already set, the
            // existing "default" instance is wrapped in existingFuture and shouldContinue stays
            // false, so no second connection is started.
            synchronized(LDClient.z) {
                if (LDClient.w != null) {
                    initLog.f("LDClient.init() was called more than once! returning primary instance.")
                    val existing = LDClient.w["default"]
                    existingFuture = X_2<LDClient>(existing)
                    return@synchronized
                }

                val environmentReporter = com.launchdarkly.sdk.android.c_2(initLog)
                val taskExecutor = com.launchdarkly.sdk.android.a_2(application, environmentReporter, initLog)
                val androidApplication = application

                val preferenceSource = e0_2(androidApplication)
                val diagnosticsSource = b0_2(preferenceSource, initLog)

                Z_2.u0(preferenceSource, initLog)
                val transactionChecker = ArrayList<F8.b_2>()
                transactionChecker.add(F8.a_2(androidApplication))
                transactionChecker.add(F8.d_2())

                // Link each reporter to the one after it
                for (index in 0 until transactionChecker.size - 1) {
                    // With the two entries added above, this runs once, for index 0, and links
                    // entry 0 to entry 1; the last entry keeps its own a.
                    transactionChecker[index].a = transactionChecker[index + 1]
                }

                // The cast needs the first entry, the F8.a_2 built from the application, to also
                // be an F8.c_2, or construction throws ClassCastException.
                val rootHandler = transactionChecker[0] as F8.c_2
                val dataStore = o_2(diagnosticsSource, rootHandler, initLog)

                // These shared fields are written inside the lock, before LDClient.w is published,
                // so any later caller that sees w also sees them.
                LDClient.x = dataStore

                val com_launchdarkly_sdk_ClientReferenceCounter = s_2()
                LDClient.y = com_launchdarkly_sdk_ClientReferenceCounter

                finalContext = dataStore.a(context)

                primary = null
                val instanceMap = HashMap<String, LDClient>()

                for ((key, value) in keys) {
                    try {
                        val accessSource = diagnosticsSource.a_2(value)
                        val index = LDClient(
                            taskExecutor,
                            rootHandler,
                            environmentReporter,
                            accessSource,
                            finalContext,
                            config,
                            value,
                            key
                        )
                        instanceMap[key] = index
                        // An instance becomes primary when its key value equals the "default"
                        // entry of config.a; that instance is passed to Q_2 below.
                        if (value == config.a["default"]) {
                            primary = index
                        }
                    } catch (error: LaunchDarklyException) {
                        // A failed instance ends setup before LDClient.w is assigned, so
                        // shouldContinue stays false and the returned future carries the error.
                        futureImpl.b(error)
                        return@synchronized
                    }
                }

                LDClient.w = instanceMap
                shouldContinue = true
            }

            if (shouldContinue) {
                val pendingCount = config.a.size
                // The count starts at the number of config.a entries (1 here) and is shared with
                // Q_2 together with futureImpl.
                val remoteCount = AtomicInteger(pendingCount)

                val notificationHandler = Q_2(remoteCount, futureImpl, primary)

                for (instance in LDClient.w.values) {
                    val stateValue = instance.d

                    val shouldConnect = synchronized(stateValue) {
                        // The getAndSet(true) lets only the first caller start an instance whose n
                        // flag is false; a repeat caller gets false and skips the connect call.
                        if (!stateValue.n.get() && !stateValue.m.getAndSet(true)) {
                            stateValue.e(true, notificationHandler)
                        } else {
                            false
                        }
                    }

                    if (shouldConnect) {
                        // This runs outside the lock on d, once per instance that won the check
                        // above.
                        instance.c.D1(finalContext)
                    }
                }
            }
            // A reused instance takes priority over the new future.
            existingFuture ?: futureImpl
        }

        // Each of the three failure branches logs and then falls back to the "default" entry of
        // LDClient.w. getValue throws if that key is absent.
        this.client = try {
            future.get(maxSeconds.toLong(), TimeUnit.SECONDS) as LDClient
        } catch (error: InterruptedException) {
            LDClient.f().d("Exception during Client initialization: {}", error)
            LDClient.f().a(E8.f_2.a(error))
            LDClient.w.getValue("default")
        } catch (error: ExecutionException) {
            LDClient.f().d("Exception during Client initialization: {}", error)
            LDClient.f().a(E8.f_2.a(error))
            LDClient.w.getValue("default")
        } catch (ignored: TimeoutException) {
            val log = LDClient.f()
            log.a.b(E8.b_2.WARN, "Client did not successfully initialize within {} seconds. It could be taking longer than expected to fetch data. Client can be used immediately and will continue retrying in the background.", 0)
            LDClient.w.getValue("default")
        }
    }

    override fun getStatusFlow(): Flow<Boolean> =
        callbackFlow {
            // This reads the m flag that was set during init. The flow emits that one value and
            // then stays open with no further emissions until the collector cancels.
            trySend(client.d.m.get())
            awaitClose()
        }.catch { emit(false) }

    override fun setUserContext(tenant: String, userId: Long) {
        // Tenant "t1" with user id 42 gives key "t1_42", so each user yields a distinct context key.
        val contextKey = "${tenant}_${userId}"
        val userContext = LDContext.builder(com.launchdarkly.sdk.c_2.b, contextKey)
        userContext.set("tenant", tenant)
        userContext.set("appId", "net.example.android.mobile")
        userContext.set("appVersion", "6.7.151")
        userContext.c()
        val context = userContext.build()
        // The same context shape is built here as in updateUserContext, but without groupIds.
        client.g(context)
    }

    override fun isFlagEnabled(feature: FeatureFlag): Boolean {
        val key = feature.key
        val defaultValue = feature.isEnabled
        val evaluator = client.f
        client.a.f
        LDValue.of(defaultValue)
        // N_2 carries the client, the key and the feature's default. The result of c() is cast to
        // LDValue and read as a boolean.
        return (evaluator.b(key, N_2(client, key, defaultValue)).c() as LDValue).booleanValue()
    }

    override fun getFlagFlow(feature: FeatureFlag): Flow<Boolean> {
        return callbackFlow {
            // A single evaluation is emitted. If it throws, catch emits feature.isEnabled instead.
            trySend(isFlagEnabled(feature))
            awaitClose()
        }.catch { emit(feature.isEnabled) }
    }

    override fun getFlowForDefault(defaults: AnalyticsDefaults): Flow<Boolean> {
        return callbackFlow {
            // This evaluates the key from AnalyticsDefaults, with that object's isFlagEnabled as
            // both the default and the catch value.
            val evaluation = client.f.b(
                defaults.flagKey,
                N_2(client, defaults.flagKey, defaults.isFlagEnabled)
            )
            trySend((evaluation.c() as LDValue).booleanValue())
            awaitClose()
        }.catch { emit(defaults.isFlagEnabled) }
    }

    override suspend fun updateUserContext(userId: Long, tenantId: String) {
        // The DAO is queried first because the group ids must be ready before the context is
        // built.
        val groupIds = dataSource.getGroupIds(userId)
        val userBuilder = LDContext.builder(com.launchdarkly.sdk.c_2.b, tenantId + "_" + userId)
        userBuilder.set("tenant", tenantId)
        userBuilder.set("appId", "net.example.android.mobile")
        userBuilder.set("appVersion", "6.7.151")
        userBuilder.c()

        val valueBuilder = LDValue.Convert.Long
        val listBuilder = com.launchdarkly.sdk.a_2()
        listBuilder.a = ArrayList()
        listBuilder.b = false

        // Each id is converted with LDValue.Convert.Long and appended in list order. For example,
        // tenant "t1", user 42 and groups [3, 7] give key "t1_42" and groupIds [3, 7]; an empty
        // list still sets groupIds.
        for (id in groupIds) {
            val value = valueBuilder.fromType(id)
            listBuilder.a(value)
        }

        userBuilder.set("groupIds", listBuilder.b())

        val context = userBuilder.build()
        client.g(context)
    }
}

/** The user's ACTIVE groups' ids, as the account DAO's updateAccountPreferences query reads them. */
@Suppress("UNCHECKED_CAST")
private suspend fun AccountDao.getGroupIds(userId: Long): List<Long> = updateAccountPreferences(userId) as List<Long>
