package app.containerselector.ui;

import androidx.compose.runtime.i_2;

import y1.e_2$a_2$a;

public final class ComposeHelpers {
	/**
	 * Passes the flag, then the key, to the composer before reading. The returned value is
	 * composer.w() unchanged.
	 */
	public static Object rememberFlag(androidx.compose.runtime.j composer, boolean flag, int key) {
		composer.T(flag);
		composer.L(key);

		Object current;
		current = composer.w();
		return current;
	}

	public static void emitGroup(int value, i_2 composer, int key, e_2$a_2$a block) {
		composer.p(value);

		composer.z(key, block);
	}
}
