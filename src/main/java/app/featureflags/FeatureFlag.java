package app.featureflags;

/**
 * A named flag: getKey identifies it, and isEnabled gives its state.
 */
public interface FeatureFlag {
    /** The OAuth JWT layout flag under the name MapUrlTokenAppender reads. */
    FeatureFlag OAUTH_LOGIN = AnalyticsDefaults.OAUTH_JWT;

    public String getKey();

    public boolean isEnabled();
}
