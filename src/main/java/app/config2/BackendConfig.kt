/*
 * Pairs a config name with a backend; OcdConfig fixes the name "OCD".
 */
package app.config2

sealed class BackendConfig(val name: String, val backend: Backend) {

    enum class Backend(val displayName: String) {
        PRODUCTION("Production"),
        INTEGRATION("Integration")
    }

    class OcdConfig(backend: Backend) : BackendConfig("OCD", backend)
}
