package ly.iterative.itly

/**
 * Navigation Extension Clicked
 */
class NavigationExtensionClicked constructor(
    itemOffset: Int,
    itemTotal: Int,
    navigationExtensionId: String,
    navigationExtensionType: String,
    urlDomain: String? = null,
) : Event(
    "Navigation Extension Clicked",
    mapOf(
        "Item Offset" to itemOffset,
        "Item Total" to itemTotal,
        "Navigation Extension ID" to navigationExtensionId,
        "Navigation Extension Type" to navigationExtensionType,
        *listOfNotNull(urlDomain?.let { "URL Domain" to it }).toTypedArray(),
    ),
    "9b40df6e-af02-5b5f-ae26-94791cdb2cd9",
    "2.0.1",
)
