// Stands in for the Zendesk SDK's service callbacks and errors (not served).
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: ErrorResponse)
}

interface ErrorResponse {
    val reason: String
    val status: Int
}

class ZendeskException(message: String) : Exception(message)
