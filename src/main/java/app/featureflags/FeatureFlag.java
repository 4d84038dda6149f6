package app.featureflags;

/**
 * A named flag: getKey identifies it, and isEnabled gives its state.
 */
public interface FeatureFlag {
    public String getKey();

    public boolean isEnabled();
}
