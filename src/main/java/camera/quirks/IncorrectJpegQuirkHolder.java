/*
 * Looks up the IncorrectJpegMetadataQuirk entry from the supplied quirk collection once, at
 * construction, and keeps it in a final field.
 */
package camera.quirks;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import compat.UpdateTagNameRef;

public final class IncorrectJpegQuirkHolder {

    public final IncorrectJpegMetadataQuirk quirk;

    public IncorrectJpegQuirkHolder(UpdateTagNameRef quirks) {

        this.quirk = (IncorrectJpegMetadataQuirk) quirks.get(IncorrectJpegMetadataQuirk.class);
    }
}
