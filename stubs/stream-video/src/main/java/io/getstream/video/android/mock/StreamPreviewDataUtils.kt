// Stands in for the Stream Video SDK's preview data (not served): a local client and a call for composable previews.
package io.getstream.video.android.mock

import android.content.Context
import io.getstream.video.android.core.Call
import io.getstream.video.android.core.StreamVideo
import io.getstream.video.android.core.StreamVideoBuilder
import io.getstream.video.android.core.call.CallType
import io.getstream.video.android.model.User

object StreamPreviewDataUtils {
    fun initializeStreamVideo(context: Context): StreamVideo =
        StreamVideo.instanceOrNull() ?: StreamVideoBuilder(context, "preview", User("preview-user", "Preview User"), "preview").build()
}

fun getPreviewCall(): Call = StreamVideo.instance().call(CallType.Default.name, "preview")
