/*
 * Shows an information screen with the app version and buttons for the fairplay rules, terms of
 * service, privacy policies and acknowledgements. Every tap is passed straight to the view model,
 * and the activity only renders the view state and events the model emits. onCreate inflates the
 * layout before it wires the listeners and observers, so the views exist when they are first
 * touched.
 */
package ch.beekeeper.sdk.ui.domains.information

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.domains.information.viewmodels.InformationViewModel
import ch.beekeeper.sdk.ui.utils.extensions.bindInjectableViewModel
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class InformationActivity : BaseActivity() {

    override val hasLargeTitleToolbar: Boolean = true

    private val viewModel: InformationViewModel by bindInjectableViewModel()

    private val versionNumber: TextView by bindView(R.id.version_number)
    private val fairplayButton: View by bindView(R.id.fairplay_rules_button)
    private val termsOfServiceButton: View by bindView(R.id.tos_button)

    private val beekeeperPrivacyPolicyButton: TextView by bindView(R.id.privacy_policy_button)
    private val companyPrivacyPolicyContainer: View by bindView(R.id.company_privacy_policy_container)
    private val companyPrivacyPolicyButton: TextView by bindView(R.id.company_privacy_policy_button)

    private val acknowledgementsButton: TextView by bindView(R.id.acknowledgements_button)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override val transitionType: ActivityTransitionType get() = ActivityTransitionType.SlideInBottom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the two calls below. The bindView properties look up their views
        // in this layout on first access, so reading them earlier would find no view.
        setContentView(R.layout.information_activity)

        bindUserInputListeners()
        subscribeObservers()
    }

    private fun bindUserInputListeners() {
        fairplayButton.setOnClickListener { viewModel.onFairplayRulesClicked() }
        termsOfServiceButton.setOnClickListener { viewModel.onTermsOfServiceClicked() }

        // The Beekeeper and company policy buttons report separate clicks, so the view model can
        // tell which policy was chosen.
        beekeeperPrivacyPolicyButton.setOnClickListener { viewModel.onBeekeeperPrivacyPolicyClicked() }
        companyPrivacyPolicyButton.setOnClickListener { viewModel.onCompanyPrivacyPolicyClicked() }

        acknowledgementsButton.setOnClickListener { viewModel.onAcknowledgementsClicked() }
    }

    private fun subscribeObservers() {
        // Each emitted state sets both policy titles, the company container's visibility and the
        // version text together. The company button's text is set even while its container is
        // hidden.
        viewModel.viewState.observe(this) {
            beekeeperPrivacyPolicyButton.setText(it.beekeeperPolicyName.data)
            companyPrivacyPolicyButton.setText(it.companyPolicyName.data)
            companyPrivacyPolicyContainer.setVisible(it.companyPolicyVisible)

            versionNumber.setText(it.versionName.data)
        }

        // Events are observed apart from the view state and handed to handleEvent.
        viewModel.events.observe(this, ::handleEvent)
    }

    /**
     * Builds intents that open this activity.
     */
    class IntentBuilder : ActivityIntentBuilder(InformationActivity::class.java)
}
