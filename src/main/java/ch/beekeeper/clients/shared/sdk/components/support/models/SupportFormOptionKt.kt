/*
 * Extension helpers for SupportFormOption that check for the description type and hand validation
 * to FormValidator.
 */
@file:JvmName("SupportFormOptionKt")

package ch.beekeeper.clients.shared.sdk.components.support.models

import ch.beekeeper.clients.shared.sdk.components.support.FormValidator

fun SupportFormOption.isDescription() = formType == FormType.DESCRIPTION

fun SupportFormOption.isValid() = FormValidator.validate(this)
