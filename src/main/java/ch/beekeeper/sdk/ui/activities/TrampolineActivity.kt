/*
 * Starts authentication on creation and, once the user is authenticated, opens HomeActivity and
 * closes itself.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.os.Bundle
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import javax.inject.Inject

class TrampolineActivity : Activity(), ActivityNotProtectedByPinCode, ActivityAuthManager.EventListener {

    @Inject
    lateinit var activityAuthManagerFactory: ActivityAuthManagerFactory

    /**
     * Lazy, so the injected factory is not read at construction; the activity passes itself for
     * both parameters.
     */
    private val activityAuthManager by lazy { activityAuthManagerFactory.create(this, this) }

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAuthManager.startAuthentication()
    }

    override fun onUserAuthenticated() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
