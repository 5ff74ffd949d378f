/*
 * Combines headers from a base function with one msisdn-derived pair into a single map.
 */
package app.auth.wassup

/**
 * Add msisdn header to extra headers
 */
class ExtraHeadersMapper(
    private val msisdnToPair: (String) -> Pair<String, String>,
    private val extraHeaders: (String) -> Map<String, String>
) : (String) -> Map<String, String> {

    override fun invoke(msisdn: String): Map<String, String> {
        val msisdnPair = msisdnToPair(msisdn)

        val map = extraHeaders.invoke(msisdn).toMutableMap()
        // Written last, so it replaces any base header with the same key.
        map[msisdnPair.first] = msisdnPair.second

        return map
    }
}
