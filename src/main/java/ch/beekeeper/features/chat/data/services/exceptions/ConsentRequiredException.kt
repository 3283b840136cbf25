package ch.beekeeper.features.chat.data.services.exceptions

/**
 * The user has to agree to have messages translated before a translation can be fetched.
 */
class ConsentRequiredException : Exception("Consent to inline translations required")
