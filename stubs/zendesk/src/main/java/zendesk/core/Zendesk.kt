// Stands in for the Zendesk core SDK (not served): holds the help-desk URL from the app's settings and the requester's identity.
package zendesk.core

import android.content.Context

interface Identity

class AnonymousIdentity private constructor(val name: String?, val email: String?) : Identity {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        fun withNameIdentifier(name: String?) = apply { this.name = name }
        fun withEmailIdentifier(email: String?) = apply { this.email = email }
        fun build(): Identity = AnonymousIdentity(name, email)
    }
}

object Zendesk {
    @Volatile
    var url: String? = null
        private set

    @Volatile
    var identity: Identity? = null
        private set

    val isInitialized: Boolean get() = url != null

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        url = zendeskUrl.trimEnd('/')
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
