/*
 * Picks which stored image version of a medium to show, either by closeness to a wanted width or
 * by largest width, falling back to the medium's original version when no other exists. It also
 * compares two medium lists by their ids in order.
 */
package ch.beekeeper.sdk.core.utils

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel

object MediumUtil {
    const val MAX_PREVIEW_IMAGE_WIDTH: Int = 1080
    private const val MAX_FULLSCREEN_IMAGE_WIDTH: Int = 1920

    private const val LOWER_RESOLUTION_VERSION_DISCRIMINATIVE_WEIGHT: Int = 2

    fun getFullScreenVersion(medium: MediumRealmModel): MediumVersionRealmModel {
        return getBestVersionForWidth(medium, MAX_FULLSCREEN_IMAGE_WIDTH)
    }

    fun getBestVersionForWidth(medium: MediumRealmModel, width: Int): MediumVersionRealmModel {
        // If there are no image versions at all, the outer elvis returns originalVersion.
        val sortedVersions = medium.imageVersions.sortedBy { it.width }
        return sortedVersions.firstOrNull()?.let { smallestVersion ->
            sortedVersions
                    .filterNot { it.name == "original" }
                    .minByOrNull {
                        val diff = it.width - width

                        // Versions smaller than the requested width are penalized
                        if (diff <= 0) {
                            -diff * LOWER_RESOLUTION_VERSION_DISCRIMINATIVE_WEIGHT
                        } else {
                            diff
                        }
                    } ?: smallestVersion
        } ?: medium.originalVersion
    }

    fun getLargestVersion(medium: MediumRealmModel): MediumVersionRealmModel {
        return medium.imageVersions
                .filterNot { it.name == "original" }
                .maxByOrNull { it.width }
                ?: medium.originalVersion
    }

    fun containsFailedMedia(media: List<MediumRealmModel>): Boolean {
        return media.any { it.isError }
    }

    /**
     * True only when both lists have the same size and the same ids at each position; two empty
     * lists count as equal.
     */
    fun equals(originalMedia: List<MediumRealmModel>, newMedia: List<MediumRealmModel>): Boolean {
        return newMedia.size == originalMedia.size
                && !originalMedia.zip(newMedia).any { it.first.id != it.second.id }
    }
}
