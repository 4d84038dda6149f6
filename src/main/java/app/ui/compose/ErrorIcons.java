package app.ui.compose;

/**
 * Holds one V0.b_2 around ErrorIconContent.INSTANCE, created once when the class loads.
 */
public final class ErrorIcons {
    public static final V0.b_2 errorIcon = new V0.b_2(-447476029, false, ErrorIconContent.INSTANCE);
}
