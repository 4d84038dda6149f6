package app.ui.compose;

/**
 * Holds one V0.b_2 around InfoIconContent.INSTANCE, built once when the class loads.
 */
public final class InfoIcons {
    public static final V0.b_2 infoIcon = new V0.b_2(1308922481, false, InfoIconContent.INSTANCE);
}
