/*
 * An authentication way with an attempt count and a URL, compared by value.
 */
package app.config

class RedirectAuthenticationConfig(
    val attemptCount: Int = 2,
    val url: String = ""
) : AuthenticationWayConfig(attemptCount, false) {
    /**
     * Reads attemptCount, so the default order is 2.
     */
    override val order: Int
        get() = attemptCount

    override fun equals(other: Any?): Boolean {
        return other is RedirectAuthenticationConfig &&
            other.attemptCount == attemptCount &&
            other.url == url
    }

    /**
     * Mixes the class hash, attemptCount and url, the same fields equals checks, so equal configs
     * hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * this.javaClass.hashCode() + attemptCount) + url.hashCode()
}
