/*
 * Android service that, on every bind, creates a fresh BeekeeperAuthenticator for itself and
 * returns that authenticator's binder.
 */
package ch.beekeeper.sdk.ui.authentication

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Exposes the binder of [BeekeeperAuthenticator].
 */
class AuthenticatorService : Service() {

    override fun onBind(intent: Intent): IBinder =
        BeekeeperAuthenticator(this).iBinder
}
