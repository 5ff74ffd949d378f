package notifications

import androidx.room.Room
import com.orange.omnis.notifications.database.NotificationDatabase
import app.notification.NotificationStore as NotificationDao
import app.notification.NotificationTypeDao
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with
import org.kodein.di.generic.setBinding
import org.kodein.di.generic.inSet

val module = Kodein.Module("notificationsModule") {
    // Room database
    bind<NotificationDatabase>() with singleton {
        Room.databaseBuilder(instance(), NotificationDatabase::class.java, "notification.db")
            .addCallback(NotificationDatabase.PrepopulateCallback())
            .fallbackToDestructiveMigration()
            .build()
    }

    // DAO interfaces
    bind<NotificationDao>() with singleton {
        // Both DAO bindings resolve the same singleton database, so they share one Room instance.
        val notificationDatabase: NotificationDatabase by kodein.instance()
        notificationDatabase.notificationDao
    }
    // Push handlers: each part adds its own with bind<NotificationHandler>().inSet() with singleton { ... };
    // the messaging services read them as a list.
    bind() from setBinding<NotificationHandler>()
    bind<List<NotificationHandler>>() with singleton { instance<Set<NotificationHandler>>().toList() }
    // The analytics SDK's push handler (bound by NorleNorModule, which the start imports).
    bind<NotificationHandler>().inSet() with singleton { instance<analytics.provider.NorleNorNotificationHandler>() }
    bind<NotificationTypeDao>() with singleton {
        val notificationDatabase: NotificationDatabase by kodein.instance()
        notificationDatabase.notificationTypeDao
    }
}
