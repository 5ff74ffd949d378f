/*
 * Registers the catalog data layer in one Kodein module, with each part bound as a singleton: the
 * tagged HTTP client, the API built from that client, the repository and the library list. Each
 * factory pulls its own dependencies from the container when it is first requested, so the
 * "AceHttpClient" tag used here must stay identical to the one AceApiFactory looks up.
 */
package ace.repository

import app.http.ApiFactory
import ace.model.AceRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

object AceDataModule {

    private object AceDataModuleInit : (Kodein.Builder) -> Unit {

        override fun invoke(builder: Kodein.Builder) {
            //
            // HTTP client
            //
            builder.bind<ApiFactory>(
                tag = "AceHttpClient"
            ) with builder.singleton(creator = AceHttpClientConfigFactory)

            //
            // Api
            //
            builder.bind<AceApi>() with builder.singleton(creator = AceApiFactory)

            //
            // Repository
            //
            builder.bind<AceRepository>() with builder.singleton(creator = AceRepositoryFactory)

            //
            // Permissions
            //
            builder.bind<AceDataLibraries>() with builder.singleton(creator = AceDataLibrariesFactory)
        }
    }

    /**
     * AceModule imports this module, and the name identifies it within Kodein.
     */
    val MODULE = Kodein.Module(name = "aceDataModule", init = AceDataModuleInit)
}
