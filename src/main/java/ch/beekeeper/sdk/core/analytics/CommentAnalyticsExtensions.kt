/*
 * Derives analytics attributes from a comment: whether it has media, the extension, aspect ratio
 * and size of its first medium, and a content type classed as text, image or both. The class is
 * computed once in the shared common enum and mapped by name onto each event's own content-type
 * enum, so those enums must hold constants with the same names.
 */
package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ly.iterative.itly.CommentCreated
import ly.iterative.itly.CommentDeleted
import ly.iterative.itly.CommentEdited
import ly.iterative.itly.CommentLiked
import ly.iterative.itly.CommentReported
import ly.iterative.itly.CommentTranslated
import ly.iterative.itly.CommentUnliked

val CommentRealmModel.containsImage: Boolean
    get() {
        // True only when media is non-null and non-empty; a null list counts as no image.
        return media?.isEmpty() == false
    }

private fun CommentRealmModel.getCommonCommentContentType(): CommonCommentContentType {
    val containsText = !text.isNullOrEmpty()
    val containsImage = containsImage

    return if (containsText && containsImage) {
        CommonCommentContentType.TEXT_IMAGE
    } else if (containsImage) {
        CommonCommentContentType.IMAGE
    } else {
        CommonCommentContentType.TEXT
    }
}

private fun CommentRealmModel.getFirstCommentMedia(): MediumRealmModel? {
    return media?.firstOrNull()
}

val CommentRealmModel.imageExtension: String?
    get() {
        return if (containsImage) {
            // Takes the text after the last dot, lowercased: "Photo.JPG" gives "jpg". A name
            // without a dot gives an empty string, and a missing name gives null.
            getFirstCommentMedia()?.name?.substringAfterLast('.', "")?.lowercase()
        } else {
            null
        }
    }

val CommentRealmModel.imageRatio: String?
    get() {
        return if (containsImage) {
            val media = getFirstCommentMedia()

            if (media?.height != null && media.width != null) {
                // Width divided by height as a decimal string: 1920 by 1080 gives
                // "1.7777777777777777". Zero or negative sides give null instead of a division.
                if (media.height!! > 0 && media.width!! > 0) {
                    (media.width!!.toDouble() / media.height!!).toString()
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

val CommentRealmModel.imageSize: Double?
    get() {
        return if (containsImage) {
            // The medium's size as a Double; null if the medium or its size is missing.
            getFirstCommentMedia()?.size?.toDouble()
        } else {
            null
        }
    }

val CommentRealmModel.createdCommentType: CommentCreated.CommentContentType
    get() {
        // valueOf throws IllegalArgumentException if the event enum lacks a constant named like
        // the common type.
        return CommentCreated.CommentContentType.valueOf(getCommonCommentContentType().name)
    }

val CommentRealmModel.deletedCommentType: CommentDeleted.CommentContentType
    get() {
        return CommentDeleted.CommentContentType.valueOf(getCommonCommentContentType().name)
    }

val CommentRealmModel.editedCommentType: CommentEdited.CommentContentType
    get() {
        return CommentEdited.CommentContentType.valueOf(getCommonCommentContentType().name)
    }

val CommentRealmModel.likedCommentType: CommentLiked.CommentContentType
    get() {
        return CommentLiked.CommentContentType.valueOf(getCommonCommentContentType().name)
    }

val CommentRealmModel.unlikedCommentType: CommentUnliked.CommentContentType
    get() {
        return CommentUnliked.CommentContentType.valueOf(getCommonCommentContentType().name)
    }

val CommentRealmModel.reportedCommentType: CommentReported.CommentContentType
    get() {
        return CommentReported.CommentContentType.valueOf(getCommonCommentContentType().name)
    }

val CommentRealmModel.translatedCommentType: CommentTranslated.CommentContentType
    get() {
        return CommentTranslated.CommentContentType.valueOf(getCommonCommentContentType().name)
    }
