/*
 * RecyclerView adapter for a message's receipt rows. Each MessageReceiptViewHolder gets the shared
 * Glide RequestManager and a callback into userEventSubject, so events a row sends reach whoever
 * subscribes to userEvents.
 */
package ch.beekeeper.features.chat.ui.messageinfo.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceiptItem
import ch.beekeeper.features.chat.ui.messageinfo.views.MessageReceiptViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MessageReceiptAdapter(private val glide: RequestManager) : DiffAdapter<MessageReceiptItem>() {

    sealed class UserEvent {
        class MessageReceiptClicked(val userId: String) : UserEvent()
    }

    private val userEventSubject = PublishSubject.create<UserEvent>()
    /**
     * It is typed as Observable, so subscribers can listen but cannot push events into the
     * subject.
     */
    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MessageReceiptViewHolder(parent, userEventSubject::onNext, glide)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageReceiptViewHolder).setItem(getItemAt(position))
    }

    /**
     * Rows count as the same item when their profiles share an id, whatever else in the receipt
     * changed.
     */
    override fun areItemsTheSame(oldItem: MessageReceiptItem, newItem: MessageReceiptItem): Boolean =
        oldItem.profile.id == newItem.profile.id
}
