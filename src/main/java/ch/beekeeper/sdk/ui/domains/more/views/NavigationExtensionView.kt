/*
 * Icon button for a navigation extension that can carry an attached file. setFile stores the file
 * and shows its name as sub-text. On click, the handler from setOnClick runs first, and then any
 * stored file is opened in an external viewer.
 */
package ch.beekeeper.sdk.ui.domains.more.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.core.net.toUri
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class NavigationExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : IconButton(context, attrs) {

    @Inject
    lateinit var featureFlags: FeatureFlags

    private var file: FileAttachmentRealmModel? = null

    init {
        context.provideUIComponent().inject(this)
    }

    fun setFile(file: FileAttachmentRealmModel?) {
        this.file = file
        setSubText(file?.name)
    }

    fun setOnClick(onClick: () -> Unit) {
        setOnClickListener {
            onClick()
            // The file is read at click time, so a later setFile(null) stops the opening without
            // re-registering the listener.
            file?.let(::openFile)
        }
    }

    private fun openFile(file: FileAttachmentRealmModel) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(file.url.toUri(), file.mediaType)
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when this view's context is not
            // an Activity. When no app handles the URL and media type, the exception is only
            // logged.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            logException(e)
        }
    }
}
