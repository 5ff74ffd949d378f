package app

import app.config2.BackendConfig

/**
 * The backend this build talks to. OCDApplication reads it while it is built, so it is set here,
 * before any application class exists.
 */
object AppEnvironment {
    @JvmField
    var environment: BackendConfig? = BackendConfig.OcdConfig(BackendConfig.Backend.INTEGRATION)
}
