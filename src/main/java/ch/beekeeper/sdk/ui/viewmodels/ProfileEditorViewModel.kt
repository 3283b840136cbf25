/*
 * Tracks the state of a profile avatar edit: it starts an avatar upload from a Uri and keeps the
 * upload in avatarUpload. From that upload it works out whether a change is allowed, the new
 * avatar URL, and whether a failure still needs reporting. The flag uploadErrorShown is shared by
 * the avatarFileUploadId setter, which re-arms it, and checkForAvatarUploadError, which sets it.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.data.RxItemDataBridge
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase
import ch.beekeeper.sdk.ui.utils.extensions.integer
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@Deprecated("Should be moved into product domain package, and possibly refactored to use MVI")
class ProfileEditorViewModel @Inject constructor(
    application: Application,
    private val fileUploadUseCase: FileUploadUseCase,
    private val observeFileUploadUseCase: ObserveFileUploadUseCase,
) : BaseDestroyableViewModel(application) {

    /**
     * Set once a failure has been reported; it is cleared only when avatarFileUploadId receives a
     * different id.
     */
    private var uploadErrorShown = false

    val avatarUpload = SingleItemWrapper<FileUpload?>()

    val avatarFileUploadId = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            // The comparison runs before super.setValue, so setting the same id again keeps the
            // flag and the same failure is not reported twice.
            if (this.value != value) {
                uploadErrorShown = false
            }
            super.setValue(value)
        }
    }

    var toolbarContentVisibleBefore = true

    fun createProfileAvatarUpload(uri: Uri): Single<String> {
        // Does not wait for completion; the Single yields only the new upload id, with the image
        // limited to the avatar pixel size resource.
        return fileUploadUseCase(FileUploadUseCase.Params(
            uri = uri,
            usageType = FileUsageType.AVATAR,
            maxPixelSize = context.integer(R.integer.avatar_compress_size_in_pixels),
            waitForCompletion = false
        )).map { it.id }
    }

    fun isUploadInProgress() = avatarUpload.item?.isOngoing() == true

    val isAvatarChangeAllowed
        get() = !isUploadInProgress() && toolbarContentVisibleBefore

    val newAvatarUrl: String?
        get() = avatarUpload.item?.media?.url

    val didAvatarChange
        get() = newAvatarUrl != null

    /**
     * Returns true at most once per upload id: on failure it clears avatarUpload and sets the
     * flag, so later calls return false.
     */
    fun checkForAvatarUploadError(): Boolean {
        avatarUpload.item?.also {
            if (it.hasFailed && !uploadErrorShown) {
                avatarUpload.setData(null)
                uploadErrorShown = true
                return true
            }
        }
        return false
    }

    /**
     * The bridge is registered with destroyer, and the map widens each FileUpload to the nullable
     * type the bridge expects.
     */
    fun getFileUploadData(id: String): SingleItemData<FileUpload?> =
        destroyer.own(RxItemDataBridge<FileUpload?>())
            .get(observeFileUploadUseCase(ObserveFileUploadUseCase.Params(id)).map<FileUpload?> { it })

}
