/*
 * Bottom sheet that asks the user to turn on notifications. One button opens the notification
 * settings screen and the other just dismisses the sheet. Each fresh creation calls increase on
 * the permission repository.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.pushnotifications.NotificationPermissionRepository
import ch.beekeeper.sdk.ui.pushnotifications.notificationSettingsIntent
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class PushNotificationAvailabilityFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    internal lateinit var notificationPermissionRepository: NotificationPermissionRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede the increase call below, which uses the injected repository.
        requireContext().provideUIFragmentSubcomponent().inject(this)
        super.onCreate(savedInstanceState)
        // Only on a fresh creation, so recreating the sheet with saved state does not count the
        // same showing twice.
        if (savedInstanceState == null) {
            notificationPermissionRepository.increase()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.push_notification_availability_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enable button is tinted with the tenant link colour, and the sheet closes right
        // after the settings screen starts.
        view.findViewById<Button>(R.id.enable_notifications_button).apply {
            setTextColor(colors.link)
            setOnClickListener {
                startActivity(requireContext().notificationSettingsIntent)
                dismiss()
            }
        }
        view.findViewById<Button>(R.id.not_now_button).setOnClickListener { dismiss() }
    }

    class Builder : FragmentBuilder<PushNotificationAvailabilityFragment> {
        override fun build() = PushNotificationAvailabilityFragment()
    }
}
