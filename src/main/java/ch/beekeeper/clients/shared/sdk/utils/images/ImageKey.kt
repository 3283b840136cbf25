/*
 * Lists the image keys that an ImageKeyMapper turns into drawable ids.
 */
package ch.beekeeper.clients.shared.sdk.utils.images

enum class ImageKey {
    IC_MORE_HELP,
    IC_MORE_INFO,
    IC_HOME_STREAMS,
    IC_HOME_OFFLINE_FORMS,
    IC_HOME_CHATS
}
