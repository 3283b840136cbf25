/*
 * Exposes FileRepository's Observable of FileDownloadRealmModel lists, queried by the tag and the
 * optional FileDownloadState held in Params.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveFileDownloadsUseCase @Inject constructor(
    private val fileRepository: FileRepository,
) : ParamsUseCase<ObserveFileDownloadsUseCase.Params, Observable<List<FileDownloadRealmModel>>>() {

    override fun buildUseCase(params: Params): Observable<List<FileDownloadRealmModel>> =
        fileRepository.getObservableFileDownloads(params.tag, params.state)

    /**
     * state defaults to null and is forwarded unchanged, so leaving it out leaves the choice of
     * which states to include to FileRepository.
     */
    data class Params(
        val tag: String,
        val state: FileDownloadState? = null,
    )
}
