/*
 * Initializes the Zendesk support SDK from string resources and sets an anonymous identity.
 * Support.init is passed the Zendesk instance, so it must follow Zendesk.init.
 */
package ch.beekeeper.sdk.ui.utils.support

import android.content.Context
import ch.beekeeper.sdk.ui.R
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

object ZendeskUtils {

    fun initZendesk(context: Context) {
        Zendesk.init(
            context,
            context.getString(R.string.tenant_url),
            context.getString(R.string.zendesk_app_id),
            context.getString(R.string.zendesk_client_id),
        )
        Support.init(Zendesk)
    }

    /**
     * Name and email are attached as identifiers of an anonymous identity.
     */
    fun setIdentity(name: String, email: String) {
        Zendesk.setIdentity(
            AnonymousIdentity.Builder()
                .withNameIdentifier(name)
                .withEmailIdentifier(email)
                .build()
        )
    }
}
