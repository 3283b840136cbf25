/*
 * Builds the filters-applied Event, putting the filter strings array and the free-text flag in the
 * map as passed.
 */
package ly.iterative.itly

class ChatFiltersApplied(chatFilters: Array<String>, isFreeText: Boolean) : Event(
    name = "Chat Filters Applied",
    properties = mapOf(
        "Chat Filters" to chatFilters,
        "Is Free Text" to isFreeText
    ),
    id = "5241eca0-eece-4403-9dea-203624cd2781",
    version = "7.0.0"
)
