/*
 * Keeps a web view screen's menu and turns selections into bridge events. menuItems puts the
 * context items from updateContextMenu before the default items from makeMenuItems.
 * onMenuItemSelected finds an id in that list and emits the item's event on the subject returned
 * by getBridgeEvents. It also stores a file upload configuration for later retrieval.
 */
package ch.beekeeper.sdk.ui.webviews

import android.app.Application
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseDestroyableViewModel
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class WebViewModel(application: Application) : BaseDestroyableViewModel(application) {

    private var fileUploadConfig: FileUploadConfig? = null
    private var contextMenuItems: List<WebViewMenuItem> = emptyList()
    private var defaultMenuItems: List<WebViewMenuItem> = emptyList()

    private var bridgeEventSubject = PublishSubject.create<WebViewMenuItemEvent>()

    val menuItems: List<WebViewMenuItem>
        get() = contextMenuItems + defaultMenuItems

    fun updateContextMenu(items: List<SelectableOption>) {
        // Replaces all context items; each id is 1000 plus the index, so the third option gets
        // 1002, and none has an icon.
        contextMenuItems = items.mapIndexed { i, option ->
            WebViewMenuItem(
                id = CONTEXT_MENU_ITEM_ID_OFFSET + i,
                title = option.text.toLocalizable(),
                event = WebViewMenuItemEvent.MenuBridgeEventMessage(option.event),
                icon = null
            )
        }
    }

    /**
     * The first item with a matching id wins; for an unknown id it returns false and emits
     * nothing.
     */
    fun onMenuItemSelected(itemId: Int): Boolean {
        menuItems.find { it.id == itemId }?.let {
            bridgeEventSubject.onNext(it.event)
            return true
        }
        return false
    }

    /**
     * Relies on data class equality to remove CLOSE; calls with true keep a single CLOSE
     * entry.
     */
    fun makeMenuItems(hasCloseButton: Boolean) {
        // CLOSE always ends up last among the default items: with true, [CLOSE] stays [CLOSE];
        // with false, it becomes empty.
        defaultMenuItems =
            if (hasCloseButton) defaultMenuItems.minus(WebViewMenuItem.CLOSE) + WebViewMenuItem.CLOSE
            else defaultMenuItems.minus(WebViewMenuItem.CLOSE)
    }

    fun getBridgeEvents(): Observable<WebViewMenuItemEvent> {
        return bridgeEventSubject
    }

    fun setFileUploadConfig(fileUploadConfig: FileUploadConfig?) {
        this.fileUploadConfig = fileUploadConfig
    }

    fun getFileUploadConfig(): FileUploadConfig? = fileUploadConfig

    class FileUploadConfig(
        val title: CharSequence?,
        val mimeTypes: List<String>?,
        val multiple: Boolean
    )

    companion object {
        private const val CONTEXT_MENU_ITEM_ID_OFFSET = 1000
    }
}
