package ch.beekeeper.sdk.core.domains.config.models

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A tenant served over plain HTTP also runs its chat channel without TLS.
 */
val TenantConfig.requiresSSL: Boolean
    get() = !general.url.startsWith("http://")

val TenantConfig.maxVoiceRecordingLength: Duration
    get() = maxVoiceRecordingLengthInSeconds.seconds
