/*
 * Runs the notifications screen. A repository observable feeds notifications into view state, and
 * the fetch use case pages more in on start, on visibility and near the bottom of the list. Clicks
 * open links, and marking all as read goes through a confirm dialog first. `initialize` must run
 * before anything reads `notifications`, because it assigns that `lateinit` field and ties all
 * subscriptions to `destroyer`. Each change is sent as a partial state through
 * `updatePartialViewState` and merged by `NotificationsViewStateReducer`. Two separate loading
 * indicators keep list fetching apart from the mark-all action.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.analytics.domains.NotificationsAnalytics
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.NotificationsViewState
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.NotificationsViewStateReducer
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.ActionLoading
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.DataLoading
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.Dialog
import ch.beekeeper.sdk.ui.domains.notifications.viewstate.PartialNotificationsViewState.Notifications
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class NotificationsViewModel @Inject constructor(
        application: Application,
        private val notificationRepository: NotificationRepository,
        private val fetchNotificationsUseCase: FetchNotificationsUseCase,
        private val markAllNotificationsAsReadUseCase: MarkAllNotificationsAsReadUseCase,
        private val resetNotificationCountUseCase: ResetNotificationCountUseCase,
        private val notificationsAnalytics: NotificationsAnalytics
) : BaseActivityViewModel<NotificationsViewState, PartialNotificationsViewState>(application), WithPagination, WithDialog {

    override val viewStateReducer
        get() = NotificationsViewStateReducer

    /**
     * The screen starts with an empty list, both loading flags off and no dialog.
     */
    override fun initNewViewState(): NotificationsViewState =
            NotificationsViewState(
                    Notifications(listOf()),
                    DataLoading(false),
                    ActionLoading(false),
                    Dialog(null)
            )


    /**
     * This field is assigned in `initDataObserver`, and reading it earlier throws
     * `UninitializedPropertyAccessException`. Its last emitted value is what click handlers search
     * by id.
     */
    private lateinit var notifications: ObservableWithValue<List<NotificationRealmModel>>
    private val dataLoadingIndicator = LoadingIndicator()
    private val actionLoadingIndicator = LoadingIndicator()

    fun initialize() {
        // Subscriptions left in `destroyer` from an earlier call are destroyed before new ones are
        // attached, so calling this again does not stack duplicate observers.
        destroyer.destroy()
        initDataObserver()
    }

    private fun initDataObserver() {
        notifications = notificationRepository.getObservableNotifications().toObservableWithValue()
        notifications.subscribe { onNotificationsChanged(it) }
                .ownedBy(destroyer)
        dataLoadingIndicator.onChanged
                .subscribe { updatePartialViewState(DataLoading(it)) }
                .ownedBy(destroyer)
        actionLoadingIndicator.onChanged
                .subscribe { updatePartialViewState(ActionLoading(it)) }
                .ownedBy(destroyer)
    }

    private fun onNotificationsChanged(notifications: List<NotificationRealmModel>) {
        updatePartialViewState(Notifications(notifications.toNotifications()))
    }

    private fun fetchMoreNotifications() {
        // `invoke` may return null, and then nothing is fetched and the indicator is not touched.
        // The success handler is empty: the list in view state changes only through the
        // `notifications` subscription.
        fetchNotificationsUseCase.invoke()
                ?.bindLoadingIndicator(dataLoadingIndicator)
                ?.subscribe({},
                        { handleError(it, R.string.error_failed_to_load_notifications) })
                ?.ownedBy(destroyer)
    }

    private fun getNotificationById(id: Long): NotificationRealmModel? {
        // The search is a linear scan of the last emitted list. It returns null if nothing has
        // been emitted yet or the id is absent.
        return notifications.value?.firstOrNull { it.id == id }
    }

    fun onAvatarClicked(notificationId: Long) {
        // The click is ignored silently when the notification cannot be found or has no profile.
        val notification = getNotificationById(notificationId) ?: return
        val profileId = notification.profile ?: return
        openLink(UrlRepository.profileUrl(profileId))
    }

    fun onNotificationClicked(notificationId: Long) {
        val notification = getNotificationById(notificationId) ?: return
        val url = getNotificationById(notificationId)?.url ?: return
        // The in-app parameter is added only when `isInApp()` is true. If the extension returns
        // null, the click is dropped.
        val urlWithAppendedInAppParam = url.appendInAppParameterIf(notification.isInApp()) ?: return

        // The link opens only after the notification is marked opened. If that fails, the error is
        // handled and nothing opens.
        notificationRepository.markNotificationOpened(notificationId).subscribe({
            openLink(urlWithAppendedInAppParam)
        }, {
            handleError(it)
        }).ownedBy(destroyer)
    }

    fun onMarkAllAsReadButtonClicked() {
        updatePartialViewState(Dialog(AlertDialogConfig(
                message = StringResLocalizable(R.string.warning_confirm_mark_all_read),
                positiveButtonLabel = StringResLocalizable(R.string.btn_yes),
                negativeButtonLabel = StringResLocalizable(R.string.btn_no)
        )))
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // The dialog is dismissed for every event. `dialogId` is not checked, so a positive click
        // in any dialog starts marking all as read.
        dismissDialog()
        if (event is AlertDialogButtonClicked
                && event.button == AlertDialogButtonClicked.Button.POSITIVE) {
            onMarkAllAsReadDialogConfirmed()
        }
    }

    override fun onDialogCancelled(dialogId: String) {
        dismissDialog()
    }

    private fun dismissDialog() {
        updatePartialViewState(Dialog(null))
    }

    private fun onMarkAllAsReadDialogConfirmed() {
        // Tracking happens before the request runs, so it is recorded even if marking fails.
        notificationsAnalytics.trackNotificationsMarkedAsRead()
        markAllNotificationsAsReadUseCase.invoke()
                .bindLoadingIndicator(actionLoadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showSnackbar(R.string.message_notifications_marked_as_read)
                }, {
                    handleError(it)
                }).ownedBy(destroyer)
    }

    fun onNotificationSettingsButtonClicked() {
        openLink(UrlRepository.notificationSettingsUrl())
    }

    fun onViewVisible() {
        updateNotificationsData()
    }

    fun onStart() {
        updateNotificationsData()
    }

    private fun updateNotificationsData() {
        // Both flags are reset before fetching, so the fetch starts from the first page again.
        // Both `onStart` and `onViewVisible` call this, so it can run twice in a row.
        fetchNotificationsUseCase.resetEndReached()
        fetchNotificationsUseCase.reset()
        fetchMoreNotifications()
        resetNotificationCount()
    }

    private fun resetNotificationCount() {
        resetNotificationCountUseCase.invoke()
                .subscribe({}, { logException(it) } )
                .ownedBy(destroyer)
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreNotifications()
    }

    override fun onOverScrolledBottom() {
        // Clearing the end flag first lets another page be tried after the use case has reported
        // the end. Scrolling close to the bottom fetches without this reset.
        fetchNotificationsUseCase.resetEndReached()
        fetchMoreNotifications()
    }

}
