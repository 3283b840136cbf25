/*
 * Turns a CredentialsBundle from the client into UserCredentials. The result keeps the bundle
 * itself and copies its tenant and PIN code fields into a new PinCodeProperties.
 */
package ch.beekeeper.sdk.core.authentication.mappers

import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.PinCodeProperties
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle

/**
 * The bundle's own domainName wins, and accountName's domain is used only when it is null. The
 * userId always comes from accountName, and tenantFQDN stays null unless a value is passed in.
 */
internal fun CredentialsBundle.toUserCredentials(
    accountName: AccountName,
    tenantFQDN: String? = null,
): UserCredentials =
    UserCredentials(
        credentialsBundle = this,
        domain = domainName ?: accountName.domainName,
        userId = accountName.userId,
        tenantFQDN = tenantFQDN,
        tenantName = tenantName,
        pinCodeProperties = PinCodeProperties(
            pinCodeHash = pinCodeHash,
            pinCodeHashSalt = pinCodeHashSalt,
            pinCodeInvalidTries = pinCodeInvalidTries,
            isPinCodeBiometricAuthEnabled = isPinCodeBiometricAuthEnabled,
        )
    )
