package app.auth.wassup

/**
 * Pairs the configured header name with the given msisdn.
 */
class MsisdnMapper(
    val headerName: String,
) : (String) -> Pair<String, String> {
    /**
     * With headerName h, invoke(m) returns Pair(h, m), passing msisdn unchanged.
     */
    override fun invoke(msisdn: String): Pair<String, String> = Pair(headerName, msisdn)
}
