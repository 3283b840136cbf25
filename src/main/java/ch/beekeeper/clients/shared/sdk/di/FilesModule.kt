/*
 * Holds two string constants that name file-system info entries.
 */
package ch.beekeeper.clients.shared.sdk.di

object FilesModule {

    const val MULTIPLATFORM_FILE_SYSTEM_NAME = "multiplatform-file-system-info"

    const val DATABASES_FILE_SYSTEM_NAME = "databases-file-system-info"

}
