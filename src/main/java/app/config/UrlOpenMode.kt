/*
 * Where a URL opens: in a web view or in the browser.
 */
package app.config

enum class UrlOpenMode {
    WEBVIEW,
    BROWSER
}
