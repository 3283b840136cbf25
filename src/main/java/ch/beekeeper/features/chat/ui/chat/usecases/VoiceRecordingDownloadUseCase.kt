/*
 * Turns a voice recording Uri into the Uri of its downloaded local file. It first starts the
 * download through FileDownloadUseCase, then asks FileDownloadUtils for the file's Uri using the
 * download manager id.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject

/**
 * Downloads a voice recording file.
 */
class VoiceRecordingDownloadUseCase @Inject constructor(
    private val fileDownloadUseCase: FileDownloadUseCase,
    private val fileDownloadUtils: FileDownloadUtils
) : SingleParamsUseCase<VoiceRecordingDownloadUseCase.Params, Uri>() {

    data class Params(val uri: Uri)

    override fun buildUseCase(params: Params): Single<Uri> = fileDownloadUseCase(
        FileDownloadUseCase.Params(
            uri = params.uri
        ),
    ).flatMap { fileDownload ->
        val uri = fileDownloadUtils.getUriForDownloadedFile(fileDownload.downloadManagerId)
        /**
         * If no Uri is found, the Single fails with an IOException instead of emitting a null
         * value.
         */
        if (uri != null) {
            Single.just(uri)
        } else {
            Single.error(IOException("Failed to download file"))
        }
    }
}
