package app.guide;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UserGuideSteps {
    /**
     * Eight steps, each pairing one image value with one message value.
     */
    public static final List<UserGuideStep> steps = CollectionsKt.listOf(new UserGuideStep[]{new UserGuideStep(2131231428, 2131952519), new UserGuideStep(2131231429, 2131952520), new UserGuideStep(2131231430, 2131952521), new UserGuideStep(2131231431, 2131952522), new UserGuideStep(2131231432, 2131952523), new UserGuideStep(2131231433, 2131952524), new UserGuideStep(2131231434, 2131952525), new UserGuideStep(2131231435, 2131952526)});

    /** The steps under the name the guide's state (UserGuideViewState) reads. */
    public static final List<UserGuideStep> defaultSteps = steps;
}
