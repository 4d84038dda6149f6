/*
 * Copies the bytes held by a GIF drawable's decoder buffer into a file and reports success as a
 * Boolean. It also tells the caching layer to store such entries using the SOURCE strategy. A
 * companion object holds unrelated static helpers that share no state: lookup-recording hooks,
 * packing two floats into one Long, reading Resources from composition locals, two permission
 * checks and a name table for granularity codes.
 */
package app.gif

import android.app.AppOpsManager
import android.content.Context
import android.content.res.Resources
import android.os.Binder
import android.os.Build
import android.util.Log
import androidx.compose.runtime.i_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import attribution.GroupScreenUpdater
import buffers.BufferWriter
import com.bumptech.glide.load.engine.r_2
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.measurement.internal.M_2
import com.google.android.gms.measurement.internal.O_2
import constants.ConstantsHolder
import descriptors.AccountComposables
import descriptors.ActivePeriod
import encoding.ClientUuidsDao
import encoding.ConfirmDismissCallback
import encoding.EncodeStrategy
import io.sentry.hints.m_2
import naming.ActivePeriodItem
import paging.IncidentPagingState
import tracking.ContentDataSourceContract
import tracking.MonitorDao
import java.io.File
import java.io.IOException
import java.util.Objects
import preconditions.ContentDataSourceContract as PreconditionsContract
import androidx.compose.runtime.j

/** Encodes gif data from GIF drawables. */
class GifDrawableEncoder : ClientUuidsDao, M_2, m_2 {
  override fun encode(
    data: Any,
    file: File,
    options: ConfirmDismissCallback,
  ): Boolean {
    // The unchecked cast expects an r_2 of IncidentPagingState; any other type throws
    // ClassCastException here instead of returning false.
    val drawable = (data as r_2<IncidentPagingState>).get()
    try {
      // A read-only view has its own position and limit, so writing it out does not move the
      // decoder buffer's position for later readers.
      BufferWriter.toFile(
        drawable.state.loader.decoder.data.asReadOnlyBuffer(),
        file,
      )
    } catch (e: IOException) {
      if (Log.isLoggable("GifEncoder", Log.WARN)) {
        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
      }
      // Only an IOException is turned into false, and it is logged only when WARN is loggable for
      // the "GifEncoder" tag; other exceptions propagate.
      return false
    }
    return true
  }

  override fun getEncodeStrategy(options: ConfirmDismissCallback): EncodeStrategy = EncodeStrategy.SOURCE

  override fun zza(): Any? {
    val list = O_2.a
    return zzpb.zzP()
  }

  companion object {
    @JvmStatic
    fun recordLookupFromClass(
      receiver: ContentDataSourceContract,
      from: MonitorDao,
      scopeOwner: ActivePeriod,
      name: ActivePeriodItem,
    ) = Unit

    @JvmStatic
    fun recordLookupFromFile(
      receiver: ContentDataSourceContract,
      from: MonitorDao,
      scopeOwner: AccountComposables,
      name: ActivePeriodItem,
    ) {
      scopeOwner.qualifiedName().asString()
      name.asString()
    }

    @JvmStatic
    fun packFloats(
      f1: Float,
      f2: Float,
    ): Long {
      val high = f1.toRawBits().toLong()
      // Because toLong sign-extends, the low half must be masked before the OR, or a negative f2
      // would set all high bits. For example, packFloats(1.0f, 2.0f) gives 0x3F800000 in the high
      // half and 0x40000000 in the low half.
      val l = f2.toRawBits().toLong() and 0xFFFFFFFFL or (high shl 32)
      val value = ConstantsHolder.value
      return l
    }

    @JvmStatic
    fun resolveResources(composer: i_2): Resources {
      composer.j(AndroidCompositionLocals_androidKt.a_5)
      // The cast fails with ClassCastException if this composition local does not hold a Context.
      val context = composer.j(AndroidCompositionLocals_androidKt.b_4) as Context
      return context.resources
    }

    @JvmStatic
    fun checkPermissionAppOp(
      context: Context,
      s: String,
    ): Int {
      val pid = android.os.Process.myPid()
      val uid = android.os.Process.myUid()
      var pkg: String? = context.packageName
      // A denied runtime permission short-circuits to -1. Results are 0 for granted, -1 for denied
      // or no package, and -2 for an app op that is not allowed.
      if (context.checkPermission(s, pid, uid) == -1) {
        return -1
      }

      // A permission with no associated app op counts as granted once the runtime check above has
      // passed.
      val op = AppOpsManager.permissionToOp(s) ?: return 0
      if (pkg == null) {
        // Falls back to the first package registered for this uid; an empty or missing list means
        // the op cannot be checked, so -1 is returned.
        val pkgs = context.packageManager.getPackagesForUid(uid)
        if (pkgs == null || pkgs.size <= 0) {
          return -1
        }
        pkg = pkgs[0]
      }

      val result =
        if (
          android.os.Process.myUid() == uid &&
          Objects.equals(context.packageName, pkg)
        ) {
          // On API 29 and later the op is checked for the calling uid first, then for this uid
          // under its op package name; both must be MODE_ALLOWED. A missing AppOpsManager is
          // treated as MODE_IGNORED.
          if (Build.VERSION.SDK_INT >= 29) {
            val manager = context.getSystemService(AppOpsManager::class.java)
            val callingUid = Binder.getCallingUid()
            var value = manager?.checkOpNoThrow(op, callingUid, pkg)
              ?: AppOpsManager.MODE_IGNORED

            if (value == AppOpsManager.MODE_ALLOWED) {
              val opPackageName = GroupScreenUpdater.getOpPackageName(context)
              value = manager?.checkOpNoThrow(op, uid, opPackageName)
                ?: AppOpsManager.MODE_IGNORED
            }
            value
          } else {
            // Below API 29 the op is noted as a proxy op for pkg; the !! throws if the
            // AppOpsManager service is unavailable.
            context
              .getSystemService(AppOpsManager::class.java)!!
              .noteProxyOpNoThrow(op, pkg)
          }
        } else {
          context
            .getSystemService(AppOpsManager::class.java)!!
            .noteProxyOpNoThrow(op, pkg)
        }

      // Every mode other than MODE_ALLOWED, including MODE_DEFAULT, maps to -2.
      return if (result != AppOpsManager.MODE_ALLOWED) {
        -2
      } else {
        0
      }
    }

    @JvmStatic
    fun hasNetworkStatePermission(context: Context): Boolean {
      PreconditionsContract.checkNotNull(context, "The application context is required.")
      val myPid = android.os.Process.myPid()
      val myUid = android.os.Process.myUid()
      // The check uses this process's own pid and uid, so it reports whether the app itself holds
      // the permission.
      return context.checkPermission(
        "android.permission.ACCESS_NETWORK_STATE",
        myPid,
        myUid,
      ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun granularityName(i: Int): String =
      when (i) {
        0 -> "GRANULARITY_PERMISSION_LEVEL"
        1 -> "GRANULARITY_COARSE"
        2 -> "GRANULARITY_FINE"
        else -> throw IllegalArgumentException()
      }
  }
}
