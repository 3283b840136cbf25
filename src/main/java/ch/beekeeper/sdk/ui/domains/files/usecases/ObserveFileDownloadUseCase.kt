/*
 * Exposes FileRepository's stream of FileDownload updates for one download, identified by the Long
 * downloadManagerId in Params.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileDownload
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveFileDownloadUseCase @Inject constructor(
    private val fileRepository: FileRepository,
) : ParamsUseCase<ObserveFileDownloadUseCase.Params, Observable<FileDownload>>() {

    /**
     * Returns the repository's Observable unchanged, so its emissions, errors and completion reach
     * the caller directly.
     */
    override fun buildUseCase(params: Params): Observable<FileDownload> =
        fileRepository.getObservableFileDownload(params.downloadManagerId)

    data class Params(
        val downloadManagerId: Long,
    )
}
