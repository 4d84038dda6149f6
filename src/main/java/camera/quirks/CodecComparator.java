/*
 * Orders codec entries by a priority taken from the class reached through f().j. MediaCodec ranks
 * 2, f0_2 ranks 0 and any other class ranks 1, so an ascending sort puts f0_2 entries first.
 */
package camera.quirks;

import android.media.MediaCodec;

import androidx.camera.core.f0_2;
import androidx.camera.core.impl.w_2;

import java.util.Comparator;

public final class CodecComparator implements Comparator<w_2.f_2> {

    public final CommentsFilter codecQuirks;

    public CodecComparator(CommentsFilter codecQuirks) {
        this.codecQuirks = codecQuirks;
    }

    @Override
    public int compare(w_2.f_2 codecInfo1, w_2.f_2 codecInfo2) {
        final int priority1 = getPriority(codecInfo1);
        final int priority2 = getPriority(codecInfo2);
        // Subtraction cannot overflow because both values lie in 0..2. For example, MediaCodec
        // against f0_2 gives 2 - 0 = 2, so the MediaCodec entry sorts after.
        return priority1 - priority2;
    }

    private int getPriority(w_2.f_2 codecInfo) {
        int priority = 1;
        Class containerClass = codecInfo.f().j;
        if (containerClass == MediaCodec.class) {
            priority = 2;
        } else if (containerClass == f0_2.class) {
            priority = 0;
        }
        return priority;
    }
}
