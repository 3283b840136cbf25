/*
 * Exposes a single absolute directory path as a string.
 */
package ch.beekeeper.clients.shared.sdk.components.filesystem

interface FileSystemInfoType {
    val absoluteDirPath: String
}
