/*
 * Supported push services, each carrying a lowercase string identifier in value.
 */
package push.notification;

public enum PushProvider {
    FCM("fcm"),
    HMS("hms");

    public final String value;

    PushProvider(String value) {
        this.value = value;
    }
}
