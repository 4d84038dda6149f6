/*
 * Serves three unrelated callbacks against one target object, casting it to a different type in
 * each. onResult needs a barcode scanning delegate activity, findClass a package fragment provider
 * and onFailure a task completion source. Calling a method whose type the target lacks throws
 * ClassCastException. onResult passes a barcode or error code to ScanResultDispatcher, findClass
 * resolves a Java class to a descriptor, and onFailure settles the task.
 */
package app.scanner

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import barcode.ScannedBarcode
import barcodesource.ParcelBarcodeSource
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_code_scanner.zzoz
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.internal.r_2
import com.google.firebase.auth.internal.zzb
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity
import descriptors.ClassDescriptor
import javamodel.JavaClass
import lookup.LookupLocation
import parcel.ParcelSerializer
import resolve.PackageFragmentProvider
import results.ResultCallback
import scanner.ScanResultDispatcher

class ScannerResultHandler(val target: Any) : OnFailureListener, ResultCallback {
    // Delivers the scanned barcode or the error code, then closes the scanner activity.
    override fun onResult(result: Any) {
        val activityResult = result as ActivityResult
        val resultIntent = activityResult.data
        // Success needs RESULT_OK, a data intent and the barcode extra. If any of these is
        // missing, the error branch runs.
        if (activityResult.resultCode == Activity.RESULT_OK &&
            resultIntent != null &&
            resultIntent.hasExtra("extra_barcode_result")
        ) {
            val barcodeAsByteArray = resultIntent.getByteArrayExtra("extra_barcode_result")
            // checkNotNull throws if the extra exists but holds a null array. The bytes are
            // rebuilt through the parcel CREATOR.
            val barcode: zzoz = ParcelSerializer.deserialize(
                Preconditions.checkNotNull(barcodeAsByteArray),
                zzoz.CREATOR
            )
            // Error code 0 always goes with a barcode.
            ScanResultDispatcher.dispatch(ScannedBarcode(ParcelBarcodeSource(barcode)), 0)
        } else {
            // Example: a cancelled result with no data intent dispatches (null, 13). An intent
            // without extra_error_code also yields 13.
            ScanResultDispatcher.dispatch(
                null,
                if (resultIntent == null) 13
                else resultIntent.getIntExtra("extra_error_code", 13)
            )
        }
        (target as GmsBarcodeScanningDelegateActivity).finish()
    }

    // Nested classes are looked up through their outer class, top-level ones through their package.
    fun findClass(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            // Recursion resolves the outermost class first. A null at any level makes the whole
            // lookup return null.
            val innerClassesScope = findClass(outerClass)?.innerClassesScope
            val classifier = innerClassesScope?.findClassifier(javaClass.name, LookupLocation.FROM_JAVA_LOADER)
            // A classifier that is not a ClassDescriptor falls through to the final null.
            if (classifier is ClassDescriptor) {
                return classifier
            }
        } else {
            // Only the first fragment of the parent package is searched, for example package a.b
            // for class a.b.C.
            val packageFragment = (target as PackageFragmentProvider)
                .getPackageFragments(fqName.parent())
                .firstOrNull()
            if (packageFragment != null) {
                return packageFragment.scopes.classScope.findClassByJavaClass(javaClass.name, javaClass)
            }
        }
        return null
    }

    override fun onFailure(e: Exception) {
        Log.e(
            zzb.zzb(),
            "Failed to get reCAPTCHA token with error [" +
                    e.message +
                    "]- calling backend without app verification"
        )
        // Only an auth error whose code ends with UNAUTHORIZED_DOMAIN fails the task. Every other
        // failure is logged, and the task still completes with a result.
        if (e is FirebaseAuthException &&
            e.errorCode.endsWith("UNAUTHORIZED_DOMAIN")
        ) {
            (target as TaskCompletionSource<Any>).setException(e)
            // Returning here keeps setResult from running on a task that is already completed,
            // which would throw.
            return
        }
        (target as TaskCompletionSource<Any>).setResult(r_2().zza())
    }
}
