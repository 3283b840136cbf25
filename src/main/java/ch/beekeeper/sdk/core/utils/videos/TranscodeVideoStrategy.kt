/*
 * Configures the video track for transcoding. The inherited default strategy caps output at 1280
 * by 1280, the given bitrate and 30 fps, and the override then pins the output to the AVC Baseline
 * profile. After the parent fills the output format, a level is picked by scanning every codec on
 * the device for AVC encoders, collecting the levels they report for Baseline, and taking the
 * first at or above level 4.1. If no level qualifies, the level key stays unset.
 */
package ch.beekeeper.sdk.core.utils.videos

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import com.otaliastudios.transcoder.common.TrackStatus
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy

/**
 * Video strategy that limits the output to at most 1280 x 1280, a bitrate of 3145728 and 30 fps,
 * encoded with the AVC Baseline profile.
 */
class TranscodeVideoStrategy : DefaultVideoStrategy(
    DefaultVideoStrategy.atMost(MAX_DIMENSION_ALLOWED, MAX_DIMENSION_ALLOWED)
        .bitRate(BIT_RATE)
        .frameRate(FRAME_RATE)
        .options(),
) {

    override fun createOutputFormat(
        inputFormats: MutableList<MediaFormat>,
        outputFormat: MediaFormat
    ): TrackStatus {
        // The parent's track status is returned unchanged, and only outputFormat is mutated.
        return super.createOutputFormat(inputFormats, outputFormat).apply {
            outputFormat.setInteger(
                MediaFormat.KEY_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
            )
            val avcLevel = getSupportedAVCLevel()
            if (avcLevel != null) {
                outputFormat.setInteger(MediaFormat.KEY_LEVEL, avcLevel)
            }
        }
    }

    private fun getSupportedAVCLevel(): Int? {
        val supportedAVCLevels =
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter(::isAVCVideoEncoder)
                .flatMap(::getAVCProfileLevels)
        // find keeps the codec list order rather than picking the lowest match: reported levels
        // 2048, 8192, 4096 give 8192, and levels all below 4096 give null.
        return supportedAVCLevels.find { it >= SUPPORTED_AVC_LEVEL }
    }

    private fun isAVCVideoEncoder(it: MediaCodecInfo) =
        it.isEncoder && it.supportedTypes.any {
            it.startsWith("video/")
        } && it.supportedTypes.contains("video/avc")

    private fun getAVCProfileLevels(it: MediaCodecInfo) =
        it.getCapabilitiesForType("video/avc").profileLevels.filter {
            it.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
        }.map { it.level }

    companion object {
        private const val MAX_DIMENSION_ALLOWED = 1280
        private const val SUPPORTED_AVC_LEVEL =
            4096 // AVC level 4.1
        private const val BIT_RATE = 3145728L
        private const val FRAME_RATE = 30
    }

}
