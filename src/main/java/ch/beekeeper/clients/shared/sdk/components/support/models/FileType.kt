/*
 * Enumerates the four file categories an attachment can have.
 */
package ch.beekeeper.clients.shared.sdk.components.support.models

enum class FileType {
    IMAGE, VIDEO, PDF, DEFAULT,
}
