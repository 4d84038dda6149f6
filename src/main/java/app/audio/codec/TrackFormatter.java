/*
 * Fills dstFormats from the source audio formats and reports a CompressionResult.
 */
package app.audio.codec;

import android.media.MediaFormat;

import java.util.ArrayList;

import compression.CompressionResult;

public interface TrackFormatter {
    CompressionResult processAudioFormat(ArrayList srcAudioFormats, MediaFormat dstFormats);
}
