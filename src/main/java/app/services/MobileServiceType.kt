package app.services

/** Which phone services the device has: "Gms", "Hms" or "None" (set by MobileServiceInit). */
class MobileServiceType {
    var version: String = "None"
}
