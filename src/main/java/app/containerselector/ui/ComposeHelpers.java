package app.containerselector.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
	/**
	 * Passes the flag, then the key, to the composer before reading. The returned value is
	 * composer.w() unchanged.
	 */
	public static Object rememberFlag(androidx.compose.runtime.Composer composer, boolean flag, int key) {
		androidx.compose.runtime.ComposerRenamed.T(composer, flag);
		composer.startReplaceGroup(key);

		Object current;
		current = composer.rememberedValue();
		return current;
	}

	public static void emitGroup(int value, Composer composer, int key, Function2 block) {
		composer.updateRememberedValue(value);

		composer.apply(key, block);
	}

	/** The same step under the name other callers give it: stores the hash and sets it on the node. */
	public static void setCompositeKeyHash(int value, Composer composer, int key, Function2 block) {
		emitGroup(value, composer, key, block);
	}
}
