package app.invoice.di

import app.config.DashboardSettings
import analytics.base.BaseAnalytics
import notifications.module as notificationsModule
import org.kodein.di.Kodein
import notifications.NotificationHandler
import org.kodein.di.generic.bind
import org.kodein.di.generic.inSet
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

object MitanixModule {
    private val MitanixModuleConfig: Kodein.Builder.() -> Unit = {
        importOnce(notificationsModule)

        bind<BaseAnalytics>() with singleton {
            // mitanixConfiguration may be null. MitanixChatSupport then skips SDK setup in
            // initSdk.
            val omnisConfiguration by kodein.instance<DashboardSettings>()
            MitanixChatSupport(omnisConfiguration.mitanixConfiguration)
        }

        bind<MitanixNotificationHandler>() with singleton {
            // Both dependencies come from the container, and the second one is the BaseAnalytics
            // singleton bound above.
            MitanixNotificationHandler(instance(), instance())
        }

        // The push services hand each push to the handlers of the set.
        bind<NotificationHandler>().inSet() with singleton { instance<MitanixNotificationHandler>() }
    }

    val module = Kodein.Module("mitanixChatSupportModule", init = MitanixModuleConfig)
}
