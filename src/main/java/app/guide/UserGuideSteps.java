/*
 * Fixed, ordered list of eight guide steps, built once when the class loads; the n-th pairs
 * drawable user_guide_step_n with string user_guide_step_n.
 */
package app.guide;

import java.util.List;
import kotlin.collections.CollectionsKt;
import net.cylerel.app.R;

public final class UserGuideSteps {
    /**
     * defaultSteps refers to this same object, not a copy, so both names hold the same eight steps
     * in this order.
     */
    public static final List<UserGuideStep> steps = CollectionsKt.listOf(new UserGuideStep[]{new UserGuideStep(R.drawable.user_guide_step_1, R.string.user_guide_step_1), new UserGuideStep(R.drawable.user_guide_step_2, R.string.user_guide_step_2), new UserGuideStep(R.drawable.user_guide_step_3, R.string.user_guide_step_3), new UserGuideStep(R.drawable.user_guide_step_4, R.string.user_guide_step_4), new UserGuideStep(R.drawable.user_guide_step_5, R.string.user_guide_step_5), new UserGuideStep(R.drawable.user_guide_step_6, R.string.user_guide_step_6), new UserGuideStep(R.drawable.user_guide_step_7, R.string.user_guide_step_7), new UserGuideStep(R.drawable.user_guide_step_8, R.string.user_guide_step_8)});

    /** The steps under the name the guide's state (UserGuideViewState) reads. */
    public static final List<UserGuideStep> defaultSteps = steps;
}
