/*
 * Builds an AAC output format from a list of source audio formats, writing mime type, sample rate,
 * channel count, bitrate and profile into the caller's dstFormats and always returning
 * COMPRESSING. The nested Factory returns a new formatter on each call, and Options has no
 * members.
 */
package app.audio.codec;

import android.media.MediaFormat;

import java.util.ArrayList;

import compression.CompressionResult;

public final class AacTrackFormatter implements TrackFormatter {

    @Override
    public final CompressionResult processAudioFormat(ArrayList srcAudioFormats, MediaFormat dstFormats) {
        // The output keeps the largest channel count and the smallest sample rate among the
        // sources. For example, stereo at 48000 Hz plus mono at 44100 Hz gives 2 channels at 44100
        // Hz and an estimated bitrate of 2*16*44100*0.75 = 1058400. An empty list leaves 0
        // channels and Integer.MAX_VALUE as the sample rate.
        int targetChannelCount = 0;
        for (MediaFormat srcFormat : (ArrayList<MediaFormat>) srcAudioFormats) {
            targetChannelCount = Math.max(targetChannelCount, (int) srcFormat.getInteger("channel-count"));
        }
        int chosenSampleRate = Integer.MAX_VALUE;
        for (MediaFormat srcFormat : (ArrayList<MediaFormat>) srcAudioFormats) {
            chosenSampleRate = Math.min(chosenSampleRate, (int) srcFormat.getInteger("sample-rate"));
        }
        // A single source with a known bitrate keeps it; otherwise the bitrate is estimated from channels and sample rate.
        long targetAudioBitRate = srcAudioFormats.size() != 1 || !((MediaFormat) srcAudioFormats.get(0)).containsKey("bitrate") ? (long) (((long) targetChannelCount * 16) * chosenSampleRate * 0.75d) : ((MediaFormat) srcAudioFormats.get(0)).getInteger("bitrate");
        dstFormats.setString("mime", "audio/mp4a-latm");
        dstFormats.setInteger("sample-rate", chosenSampleRate);
        dstFormats.setInteger("channel-count", targetChannelCount);
        dstFormats.setInteger("bitrate", (int) targetAudioBitRate);
        dstFormats.setInteger("aac-profile", 2);
        return CompressionResult.COMPRESSING;
    }

    public static final class Factory {
        public static AacTrackFormatter create() {
            return new AacTrackFormatter();
        }
    }

    public static final class Options {}
}
