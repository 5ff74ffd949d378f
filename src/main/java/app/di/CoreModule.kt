package app.di

import app.deeplink.DeepLinkModules
import app.core.ui.module.CoreMainUiModuleHolder
import app.core.common.profile.ProfileList
import app.core.common.profile.ProfileScope
import app.services.core.CoreServicesModule
import app.ui.base.CoreUiModules
import app.ui.base.DisplayableError
import app.ui.base.ErrorLevel
import com.orange.myorange.ocd.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Core DI module: pulls in the shared modules and binds the core components.
 */
val coreModule = Kodein.Module("coreModule") {
    import(CoreUiModules.module)
    import(CoreMainUiModuleHolder.module)
    import(DeepLinkModules.coreDeepLinksModule)
    import(CoreServicesModule.module)
    // Binding a type that an imported module already binds throws unless overriding is allowed.
    bind<PreferencesStore>() with singleton { createAccountManager(instance()) }
    // Singleton factories run once, on first retrieval; instance() then resolves the argument from
    // this container by its expected type.
    bind<UserViewModel>() with singleton { userRepository(instance()) }
    bind<ProfileList>() with singleton { ProfileList(instance()) }
    // Provider, not singleton: each lookup with this tag builds a fresh store, and callers must
    // pass the same tag to get it.
    bind<CredentialStore>(tag = ProfileScope::class.java.name) with provider { createPreferenceStore() }
    // Errors known to the app, built once and shared by the singleton below
    val errors = listOf(
        DisplayableError(
            R.id.error_no_connectivity,
            R.string.error_no_network,
            level = ErrorLevel.TECHNICAL
        ),
        DisplayableError(
            R.id.error_not_implemented,
            R.string.error_not_yet_implemented,
            level = ErrorLevel.FUNCTIONAL
        ),
        DisplayableError(
            R.id.error_internal,
            R.string.error_internal,
            level = ErrorLevel.TECHNICAL
        )
    )
    // The factory receives the one errors list built above, so every consumer of this singleton
    // sees the same three entries.
    bind<TokenList>() with singleton { TokenListFactory(errors) }
    bind<Credentials>() with singleton { createSessionStore(instance()) }
    bind<AccountManager>() with singleton { ModelFactory(instance()) }
    bind<Session>() with singleton { TokenStoreFactory(instance()) }
    bind<TokenStore>() with singleton { createSessionStoreFactory() }
    bind<Storage>() with singleton { createTokenStore(instance()) }
    bind<Token>() with singleton { PreferencesStoreFactory(instance()) }
    bind<PreferenceStore>() with singleton { StoreDescriptorFactory(instance()) }
    bind<Module>() with singleton { ModuleRegistry(instance()) }
    bind<Build>() with singleton { DeviceInfoBinding(instance()) }
    bind<Logger>() with singleton { NetworkClientBinding(instance()) }
    bind<Settings>() with singleton { SettingsBinding(instance()) }
    bind<UserService>() with singleton { UserRepositoryBinding(instance()) }
    bind<UserModelFactory>() with singleton { userRepositoryFactory(instance()) }
    bind<Usage>() with singleton { ConnectionInfoTypeRef(instance()) }
    bind<DeviceInfo>() with singleton {
        deviceInfoBinding(instance())
    }
}
