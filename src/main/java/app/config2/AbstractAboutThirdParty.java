package app.config2;

import app.AppEnvironment;
import app.config.AboutFilesConfiguration;
import app.config.DashboardSettings;

public abstract class AbstractAboutThirdParty extends DashboardSettings {

    public AbstractAboutThirdParty() {
        planConfiguration = new AboutFilesConfiguration(null, "about_third_party_softwares.html", 1);

        BackendConfig backendConfig = AppEnvironment.environment;
        baseUrl = backendConfig.name;
        language = backendConfig.backend.displayName;

        // Only the INTEGRATION backend starts loaded; every other backend leaves isLoaded false.
        isLoaded = (backendConfig.backend == BackendConfig.Backend.INTEGRATION);

    }

}
