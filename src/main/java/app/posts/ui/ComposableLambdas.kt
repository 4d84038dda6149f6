/*
 * Holds one V0.b_2 wrapper for each composable lambda object in this package. Each wrapper is
 * built from a fixed integer key, false and the lambda itself.
 */
package app.posts.ui

object ComposableLambdas {
    @JvmField
    val buttonLabelContent: V0.b_2 = V0.b_2(1794007938, false, ButtonLabelLambda)

    @JvmField
    val emptyItemContent: V0.b_2 = V0.b_2(-1920556973, false, EmptyItemLambda)

    @JvmField
    val primaryTextItemContent: V0.b_2 = V0.b_2(-1687993637, false, PrimaryTextItemLambda)

    @JvmField
    val secondaryTextItemContent: V0.b_2 = V0.b_2(1777324666, false, SecondaryTextItemLambda)

    @JvmField
    val secondaryButtonLabelContent: V0.b_2 = V0.b_2(-615689175, false, SecondaryButtonLabelLambda)

    @JvmField
    val mapViewItemContent: V0.b_2 = V0.b_2(118026680, false, MapViewItemLambda)
}
