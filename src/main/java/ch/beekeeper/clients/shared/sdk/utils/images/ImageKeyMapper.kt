/*
 * Contract for resolving an ImageKey to an integer image id, which CommonImage calls.
 */
package ch.beekeeper.clients.shared.sdk.utils.images

interface ImageKeyMapper {
    fun getImageId(imageKey: ImageKey): Int
}
