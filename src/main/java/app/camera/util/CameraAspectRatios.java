/*
 * Decides whether a camera output size matches a target aspect ratio, allowing for sides padded up
 * to a multiple of 16. It also orders candidate ratios by how well they cover a reference ratio.
 * isSupportedAspectRatio accepts an exact match at once. Otherwise it tests only sizes at least as
 * large as a reference area, and it leans on isAspectRatioCompatible for the padded cases.
 * AspectRatioComparator maps each ratio to the largest rectangle of that shape inside a box sized
 * by the target ratio, then ranks ratios by those rectangles.
 */
package app.camera.util;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import app.camera.internal.SizeUtil;
import app.core.checks.DurationConverter;

import java.util.Comparator;

public final class CameraAspectRatios {
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    public static boolean isSupportedAspectRatio(Size size, Rational rational, Size size1) {
        if (rational == null) {
            return false;
        }
        // Rational compares reduced fractions, so 1920x1080 matches 16/9 here without any
        // tolerance.
        if (rational.equals(new Rational(size.getWidth(), size.getHeight()))) {
            return true;
        }
        Size defaultSize = SizeUtil.DEFAULT_SIZE;
        int width = size.getWidth();
        // A size with less area than size1 is never accepted through the tolerance path.
        if (size.getHeight() * width >= SizeUtil.getArea(size1)) {
            int alignedWidth = size.getWidth();
            int height = size.getHeight();
            Rational inverted = new Rational(rational.getDenominator(), rational.getNumerator());
            int widthRemainder = alignedWidth % 16;
            // Example with 16/9 and 1920x1088: both sides are multiples of 16, and 16 * 1072 / 9
            // is about 1905.8. That lies between 1904 and 1936, so the size is accepted.
            if (widthRemainder == 0 && height % 16 == 0) {
                if (!isAspectRatioCompatible(Math.max(0, height - 16), alignedWidth, rational)) {
                    // If the height-based test fails, the width is treated as the padded side and
                    // the inverted ratio is checked against the height.
                    alignedWidth -= 16;
                    if (!isAspectRatioCompatible(Math.max(0, alignedWidth), height, inverted)) {
                        return false;
                    }
                }
                return true;
            }
            // When only one side is aligned, only that side is treated as padded and predicted
            // from the other.
            if (widthRemainder == 0) {
                return isAspectRatioCompatible(height, alignedWidth, rational);
            }
            if (height % 16 == 0) {
                return isAspectRatioCompatible(alignedWidth, height, inverted);
            }
        }
        return false;
    }

    // A 16-aligned dimension may be padded, so the scaled value gets a tolerance of 16 pixels
    public static boolean isAspectRatioCompatible(int other, int dimension, Rational rational) {
        // Callers must pass the 16-aligned side as dimension. Numerator times other is multiplied
        // as int before conversion to double. The bounds are exclusive: with 4/3, other 480 and
        // dimension 640, the scaled 640 falls inside 624 to 656.
        DurationConverter.checkArgument(dimension % 16 == 0);
        double scaled = (double) (rational.getNumerator() * other) / rational.getDenominator();
        return scaled > Math.max(0, dimension - 16) && scaled < dimension + 16;
    }

    /**
     * Elements must be Rational instances, because the raw compare casts both arguments.
     */
    public static final class AspectRatioComparator implements Comparator {
        public final Rational targetRatio;
        public final RectF targetRect;

        public AspectRatioComparator(Rational ratio, Rational targetRatio) {
            // targetRatio is assigned before targetRect because toRectF reads it; a null target
            // falls back to 4:3.
            this.targetRatio = targetRatio == null ? new Rational(4, 3) : targetRatio;
            targetRect = toRectF(ratio);
        }

        /**
         * Area shared by two rectangles anchored at the origin: the smaller width times the
         * smaller height.
         */
        public static float rectArea(RectF first, RectF second) {
            return (first.width() < second.width() ? first.width() : second.width())
                    * (first.height() < second.height() ? first.height() : second.height());
        }

        /**
         * Example with a 4:3 target: 16/9 is wider, so its rectangle is 4 by 2.25, while 1/1 is
         * narrower, so it is 3 by 3. Each fits inside a 4 by 3 box.
         */
        public final RectF toRectF(Rational rational) {
            float floatValue = rational.floatValue();
            Rational targetRatio = this.targetRatio;
            if (floatValue == targetRatio.floatValue()) {
                return new RectF(0.0F, 0.0F, targetRatio.getNumerator(), targetRatio.getDenominator());
            }
            if (rational.floatValue() > targetRatio.floatValue()) {
                return new RectF(0.0F, 0.0F, targetRatio.getNumerator(),
                        (float) rational.getDenominator() * targetRatio.getNumerator() / rational.getNumerator());
            }
            return new RectF(0.0F, 0.0F,
                    (float) rational.getNumerator() * targetRatio.getDenominator() / rational.getDenominator(),
                    targetRatio.getDenominator());
        }

        @Override
        public final int compare(Object o, Object o1) {
            Rational ratio = (Rational) o;
            Rational otherRatio = (Rational) o1;
            boolean equals = ratio.equals(otherRatio);
            int secondFits = 0;
            if (equals) {
                return 0;
            }
            RectF firstRect = toRectF(ratio);
            RectF secondRect = toRectF(otherRatio);
            RectF targetRect = this.targetRect;
            int firstFits;
            // A ratio fits when its rectangle covers targetRect in both width and height.
            if (firstRect.width() >= targetRect.width() && firstRect.height() >= targetRect.height()) {
                firstFits = 1;
            } else {
                firstFits = 0;
            }
            if (secondRect.width() >= targetRect.width() && secondRect.height() >= targetRect.height()) {
                secondFits = 1;
            }
            // When both fit, the smaller rectangle sorts first.
            if (firstFits != 0 && secondFits != 0) {
                float width = firstRect.width();
                float area = firstRect.height() * width;
                float secondWidth = secondRect.width();
                return (int) Math.signum(area - secondRect.height() * secondWidth);
            }
            // Example with target 4:3 and reference 16/9, where targetRect is 4 by 2.25: 4/3 gives
            // 4 by 3 and fits, 1/1 gives 3 by 3 and does not, so 4/3 sorts first.
            if (firstFits != 0) {
                return -1;
            }
            if (secondFits != 0) {
                return 1;
            }
            // When neither fits, the ratio whose rectangle overlaps targetRect more sorts first.
            return -(int) Math.signum(rectArea(firstRect, targetRect) - rectArea(secondRect, targetRect));
        }
    }
}
