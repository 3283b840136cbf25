package ch.beekeeper.features.chat.ui.sendconfirmation.files.adapters

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.files.views.FilePreviewViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FilePreviewAdapter : DiffAdapter<FilePreviewData>() {

    sealed class UserEvent {
        class DeleteButtonClicked(val uri: Uri) : UserEvent()
    }

    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FilePreviewViewHolder(parent, userEventSubject::onNext)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilePreviewViewHolder).updateViews(getItemAt(position))
    }

    override fun areItemsTheSame(oldItem: FilePreviewData, newItem: FilePreviewData): Boolean = oldItem.uri == newItem.uri
}
