/*
 * Wraps a BulkActionToolbar for inbox multi-selection and turns menu clicks and toolbar dismissal
 * into UserEvent values on an Rx stream. Callers drive it through actions: a new non-null value
 * redraws the menu and shows the toolbar, and null hides it. The menu reads actions while it
 * draws, so it must only be drawn while actions is set. destroy hides the toolbar and completes
 * the stream.
 */
package ch.beekeeper.features.chat.ui.inbox.views

import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.utils.BulkActionToolbar

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InboxActionToolbar(private val activity: BaseActivity, private val parentView: ViewGroup) : Destroyable {
    private val userEventSubject = PublishSubject.create<UserEvent>()
    private val toolbar = BulkActionToolbar(R.menu.conversation_bulk_actions, object : BulkActionToolbar.Callback {
        override fun onDrawMenu(menu: Menu) {
            // This requires actions to be non-null at draw time. The setter assigns the field
            // before calling invalidateMenu and enable, so draws they trigger see the new value.
            val actions = actions!!
            menu.findItem(R.id.menubtn_mute).isVisible = actions.mute
            menu.findItem(R.id.menubtn_unmute).isVisible = actions.unmute
            menu.findItem(R.id.menubtn_mark_as_read).isVisible = actions.markAsRead
            menu.findItem(R.id.menubtn_mark_as_unread).isVisible = actions.markAsUnread
            menu.findItem(R.id.menubtn_archive).isVisible = actions.archive
            menu.findItem(R.id.menubtn_unarchive).isVisible = actions.unarchive
        }

        // Emitting an event here lets subscribers learn that the toolbar was dismissed.
        override fun onDisable() {
            sendEvent(UserEvent.ToolbarDisabled)
        }

        // Returns true for the six known menu IDs to mark the click as handled. Any other ID
        // returns false and emits nothing.
        override fun onActionItemClicked(item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.menubtn_archive -> {
                    sendEvent(UserEvent.ArchiveClicked)
                    true
                }
                R.id.menubtn_unarchive -> {
                    sendEvent(UserEvent.UnarchiveClicked)
                    true
                }
                R.id.menubtn_mute -> {
                    sendEvent(UserEvent.MuteClicked)
                    true
                }
                R.id.menubtn_unmute -> {
                    sendEvent(UserEvent.UnmuteClicked)
                    true
                }
                R.id.menubtn_mark_as_read -> {
                    sendEvent(UserEvent.MarkAsReadClicked)
                    true
                }
                R.id.menubtn_mark_as_unread -> {
                    sendEvent(UserEvent.MarkAsUnreadClicked)
                    true
                }
                else -> false
            }
        }
    })

    var actions: ToolbarActions? = null
        set(value) {
            // Assigning an equal value again neither redraws nor re-enables the toolbar.
            // ToolbarActions equality decides what counts as equal.
            if (field != value) {
                field = value

                if (value != null) {
                    // The menu is redrawn before enabling, so the visibility flags match the new
                    // actions when the toolbar appears.
                    toolbar.invalidateMenu()
                    toolbar.enable(activity, parentView)
                } else {
                    toolbar.disable()
                }
            }
        }

    /**
     * Exposed as an Observable so callers can subscribe but cannot emit. A PublishSubject delivers
     * only the events sent after a subscriber joins.
     */
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

    private fun sendEvent(event: UserEvent) {
        userEventSubject.onNext(event)
    }

    override fun destroy() {
        // Clearing actions hides the toolbar through the setter. Completing the subject afterwards
        // ends every subscription, and later onNext calls are ignored.
        actions = null
        userEventSubject.onComplete()
    }

    /**
     * The sealed hierarchy lets subscribers handle every toolbar event exhaustively in a when
     * expression.
     */
    sealed class UserEvent {
        data object ToolbarDisabled : UserEvent()
        data object ArchiveClicked : UserEvent()
        data object UnarchiveClicked : UserEvent()
        data object MuteClicked : UserEvent()
        data object UnmuteClicked : UserEvent()
        data object MarkAsReadClicked : UserEvent()
        data object MarkAsUnreadClicked : UserEvent()
    }
}
