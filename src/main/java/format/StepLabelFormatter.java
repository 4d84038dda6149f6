/*
 * Labels only nonzero whole multiples of step: with step 5, 10.0 gives "10", while 0, 7 and 12.5
 * give an empty string.
 */
package format;

public final class StepLabelFormatter extends b6.d_2 {
    public final int step;

    public StepLabelFormatter(int step) {
        this.step = step;
    }

    @Override
    public final String b(float value) {
        if (value % step == 0 && value != 0) {
            return String.valueOf((int) value);
        }
        return "";
    }
}
