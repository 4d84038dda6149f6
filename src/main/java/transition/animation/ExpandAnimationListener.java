/*
 * Animator listener that, once the animation ends, sets field b of the behavior passed to its
 * constructor to null. It changes nothing else.
 */
package transition.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandAnimationListener extends AnimatorListenerAdapter {

    public final ExpandableTransformationBehavior behavior;

    public ExpandAnimationListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ExpandableTransformationBehavior expandableTransformationBehavior = this.behavior;
        expandableTransformationBehavior.b = null;
    }
}
