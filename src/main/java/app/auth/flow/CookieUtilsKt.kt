/*
 * Returns the wassup value from a semicolon-separated cookie string, or null.
 */
package app.auth.flow

fun String?.parseWassupCookie() = this
    ?.split(";")
    ?.map { it.trim() }
    ?.filter { it.contains("=") }
    ?.associate { it.substringBefore("=") to it.substringAfter("=") }
    ?.get("wassup")
