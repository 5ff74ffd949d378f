/*
 * Base dashboard settings. Its constructor sets the about-files configuration to an empty map and
 * a fixed HTML file name, then copies the country and environment from AppEnvironment.environment.
 */
package app.config2;

import app.AppEnvironment;
import app.config.AboutFilesConfiguration;
import app.config.DashboardSettings;

public abstract class AbstractAboutThirdParty extends DashboardSettings {

    public AbstractAboutThirdParty() {
        setAboutFilesConfiguration(new AboutFilesConfiguration(kotlin.collections.MapsKt.emptyMap(), "about_third_party_softwares.html"));

        BackendConfig backendConfig = AppEnvironment.environment;
        setCountry(backendConfig.getName());
        setEnvironment(backendConfig.getBackend().getDisplayName());

        // Loaded is true only for the INTEGRATION backend.
        setLoaded(backendConfig.getBackend() == BackendConfig.Backend.INTEGRATION);

    }

}
