package ch.beekeeper.features.chat.ui.sendconfirmation.media.adapters

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaPreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.media.views.MediaPreviewViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GalleryMedia(
    private val colors: BeekeeperColors,
    private val glide: RequestManager,
) : DiffAdapter<MediaPreviewData>() {

    sealed class UserEvent {
        class GalleryMediaClicked(val uri: Uri) : UserEvent()
    }

    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MediaPreviewViewHolder(parent, userEventSubject::onNext, colors, glide)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MediaPreviewViewHolder).updateViews(getItemAt(position))
    }

    override fun areItemsTheSame(oldItem: MediaPreviewData, newItem: MediaPreviewData): Boolean = oldItem.uri == newItem.uri
}
