package com.google.android.material.internal;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8 outline under a renamed name (not a Material Components class): c(hash, composer, hash,
 * setter) is the step of a Compose layout node that stores its composite key hash:
 * {@code composer.updateRememberedValue(hash); composer.apply(hash, setter)} (the caller has
 * checked that the node is new or the hash changed).
 */
public final class h_2 {
    private h_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(int keyHash, Composer composer, int applyHash, Function2 setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(applyHash, setter);
    }
}
