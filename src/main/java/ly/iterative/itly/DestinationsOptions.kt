package ly.iterative.itly

/**
 * Destinations of the tracking plan; it names none, so it holds no options.
 */
class DestinationsOptions
