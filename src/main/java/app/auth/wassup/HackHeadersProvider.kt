/*
 * Maps an msisdn to four fixed request headers: the configured client IP, a flag, and the msisdn
 * twice.
 */
package app.auth.wassup

class HackHeadersProvider(private val hackClientIp: String) : (String) -> Map<String, String> {
    override fun invoke(msisdn: String) = mapOf(
        "WT_Hack_Client-IP" to hackClientIp,
        "x_wassup_hack" to "1",
        "MSISDN" to msisdn,
        "x-hackwaaat-msisdn" to msisdn
    )
}
