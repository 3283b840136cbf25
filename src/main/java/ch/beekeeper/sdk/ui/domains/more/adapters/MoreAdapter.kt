/*
 * Shows a list of MoreItem entries as section titles, icon buttons and navigation-extension rows,
 * and reports taps as UserEvent values on the userEvents stream. getItemItemViewType maps each
 * item's subtype to a view-type constant. getItemViewHolder builds the matching holder from that
 * constant, and onBindItemViewHolder casts the item back to that subtype for the holder's
 * applyItem. Both clickable holders share the adapter's Glide RequestManager and push events into
 * one PublishSubject, so a subscriber only receives clicks that happen after it subscribes.
 */
package ch.beekeeper.sdk.ui.domains.more.adapters

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.domains.more.models.ActionId
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem
import ch.beekeeper.sdk.ui.domains.more.views.NavigationExtensionView
import ch.beekeeper.sdk.ui.utils.extensions.setText

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

class MoreAdapter(private val glide: RequestManager) :
    DiffAdapter<MoreItem>() {

    /**
     * The subject stays private and is exposed only as an Observable, so outside code can listen
     * but cannot emit events.
     */
    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    /**
     * Identity here is full equality, so any change in an item's fields makes it a different item
     * rather than the same item with new content.
     */
    override fun areItemsTheSame(oldItem: MoreItem, newItem: MoreItem): Boolean =
        oldItem == newItem

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // An unknown view type throws; getItemItemViewType only produces the three constants
        // handled here.
        return when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> SectionTitleViewHolder(parent)
            // Passing the subject's onNext as the click callback lets holders emit events without
            // holding a reference to the adapter.
            VIEW_TYPE_ICON_BUTTON -> IconButtonViewHolder(parent, glide, userEventSubject::onNext)
            VIEW_TYPE_NAVIGATION_EXTENSION -> NavigationExtensionViewHolder(parent, glide, userEventSubject::onNext)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        // The casts hold because the holder class was chosen from this same item's subtype; a
        // holder of any other class is left unbound.
        when (holder) {
            is SectionTitleViewHolder -> holder.applyItem(item as MoreItem.SectionHeader)
            is IconButtonViewHolder -> holder.applyItem(item as MoreItem.IconButton)
            is NavigationExtensionViewHolder -> holder.applyItem(item as MoreItem.NavigationExtension)
        }
    }

    override fun getItemItemViewType(position: Int): Int {
        // Each subtype maps to one constant, which getItemViewHolder turns back into the matching
        // holder class.
        return when (getItemAt(position)) {
            is MoreItem.SectionHeader -> VIEW_TYPE_SECTION_TITLE
            is MoreItem.IconButton -> VIEW_TYPE_ICON_BUTTON
            is MoreItem.NavigationExtension -> VIEW_TYPE_NAVIGATION_EXTENSION
        }
    }

    class SectionTitleViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.more_fragment_section, parent) {

        private val titleView: TextView by bindView(R.id.text_view)

        fun applyItem(item: MoreItem.SectionHeader) {
            titleView.setText(item.title)
        }
    }

    class IconButtonViewHolder(
        parent: ViewGroup,
        private val glide: RequestManager,
        private val onClick: (UserEvent) -> Unit,
    ) : BaseViewHolder(R.layout.more_fragment_icon_button, parent) {

        private val iconButton: IconButton by bindView(R.id.icon_button)
        /**
         * Stays null until the first bind, so a click before that emits nothing.
         */
        private var actionId: ActionId? = null

        init {
            // The listener is set once per holder and reads actionId at click time, so a recycled
            // holder reports the action of the item it was last bound to.
            iconButton.setOnClickListener {
                actionId?.let {
                    onClick(UserEvent.IconButtonClicked(it))
                }
            }
        }

        fun applyItem(item: MoreItem.IconButton) {
            actionId = item.actionId
            iconButton.setMainText(item.title)
            iconButton.setDividers(item.dividers)
            // A local icon resource takes precedence over an avatar URL; the avatar is loaded
            // through Glide as a rounded image only when no resource is given.
            if (item.iconRes != null) {
                iconButton.setIcon(item.iconRes, isTinted = false)
            } else if (item.avatarUrl != null) {
                iconButton.setRoundedIcon(item.avatarUrl, glide)
            }
        }
    }

    class NavigationExtensionViewHolder(
        parent: ViewGroup,
        private val glide: RequestManager,
        private val onClick: (UserEvent) -> Unit,
    ) : BaseViewHolder(R.layout.more_fragment_navigation_extension, parent) {

        private val navigationExtensionView: NavigationExtensionView by bindView(R.id.navigation_extension_view)
        /**
         * Must be set by applyItem before a click is handled, because reading a lateinit property
         * earlier throws.
         */
        private lateinit var navigationExtensionId: String

        init {
            // The id is read when the click happens, so the event carries the id of the last bound
            // item.
            navigationExtensionView.setOnClick {
                onClick(UserEvent.NavigationExtensionClicked(navigationExtensionId))
            }
        }

        fun applyItem(item: MoreItem.NavigationExtension) {
            navigationExtensionId = item.id
            navigationExtensionView.setMainText(item.title)
            navigationExtensionView.setRoundedSquareIcon(item.icon, glide)
            navigationExtensionView.setFile(item.file)
        }
    }

    /**
     * Events carry only an identifier, leaving the subscriber to decide what each click does.
     */
    sealed interface UserEvent {
        class IconButtonClicked(val actionId: ActionId) : UserEvent
        class NavigationExtensionClicked(val navigationExtensionId: String) : UserEvent
    }

    companion object {
        private const val VIEW_TYPE_SECTION_TITLE = 0
        private const val VIEW_TYPE_ICON_BUTTON = 1
        private const val VIEW_TYPE_NAVIGATION_EXTENSION = 2
    }
}
