package ch.beekeeper.sdk.ui.urls

sealed class UrlHandlingChoice {
    /**
     * @param isEmbedded Whether the in app view should be fullscreen or embedded
     */
    data class InApp(val isEmbedded: Boolean) : UrlHandlingChoice()
    /**
     * Carries the match so the router can act on it without matching the URL again.
     */
    class Router(val matchedUrl: MatchedUrl) : UrlHandlingChoice()
    data object Externally : UrlHandlingChoice()
}
