/*
 * Returns the use case that marks an uploaded file for deletion, resolved from the Koin graph by
 * its type.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.files.usecases.MarkUploadedFileForDeletionUseCaseType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FilesComponent : KoinComponent {

    fun provideMarkUploadedFileForDeletionUseCase(): MarkUploadedFileForDeletionUseCaseType {
        return get()
    }
}
