/*
 * Models the buttons a chat message can carry as a closed hierarchy with a reply case and an
 * action branch. Only UrlAction holds data. Every other case is an empty class with hand-written
 * equality and text.
 */
package app.chat.message

/**
 * The display argument is not stored as a property; subclasses pass it up and only UrlAction
 * exposes its own text.
 */
sealed class ChatButton(display: String?) {

    class Reply protected constructor() : ChatButton(null) {
        /**
         * Any two Reply instances compare equal and hash to 0, so they act as one value in sets
         * and maps; each empty action below follows the same rule.
         */
        override fun equals(other: Any?) = this === other || other is Reply
        override fun hashCode() = 0
        /**
         * The text names fields the class does not hold and reports each as null.
         */
        override fun toString() = "Reply(displayText=null, postBack=null)"
    }

    /**
     * A when over Action is exhaustive only when it covers all seven subclasses below.
     */
    sealed class Action(display: String?) : ChatButton(display) {

        /**
         * As a data class, equality and hashing use all three fields, so two UrlActions differing
         * only in postBack are not equal.
         */
        data class UrlAction(
            val displayText: String,
            val postBack: String?,
            val urlAction: UrlActionData
        ) : Action(displayText) {
            /**
             * For example, UrlAction("Open", url) gives postBack null and urlAction wrapping
             * OpenUrl(url).
             */
            constructor(displayText: String, url: String) :
                this(displayText, null, UrlActionData(UrlActionData.OpenUrl(url)))
        }

        class DialerAction protected constructor() : Action(null) {
            override fun equals(other: Any?) = this === other || other is DialerAction
            override fun hashCode() = 0
            override fun toString() = "DialerAction(displayText=null, postBack=null, dialerAction=null)"
        }

        class MapAction protected constructor() : Action(null) {
            override fun equals(other: Any?) = this === other || other is MapAction
            override fun hashCode() = 0
            override fun toString() = "MapAction(displayText=null, postBack=null, mapAction=null)"
        }

        class CalendarAction protected constructor() : Action(null) {
            override fun equals(other: Any?) = this === other || other is CalendarAction
            override fun hashCode() = 0
            override fun toString() = "CalendarAction(displayText=null, postBack=null, calendarAction=null)"
        }

        class ComposeAction protected constructor() : Action(null) {
            override fun equals(other: Any?) = this === other || other is ComposeAction
            override fun hashCode() = 0
            override fun toString() = "ComposeAction(displayText=null, postBack=null, composeAction=null)"
        }

        class DeviceAction protected constructor() : Action(null) {
            override fun equals(other: Any?) = this === other || other is DeviceAction
            override fun hashCode() = 0
            override fun toString() = "DeviceAction(displayText=null, postBack=null, deviceAction=null)"
        }

        class SettingsAction protected constructor() : Action(null) {
            override fun equals(other: Any?) = this === other || other is SettingsAction
            override fun hashCode() = 0
            override fun toString() = "SettingsAction(displayText=null, postBack=null, settingsAction=null)"
        }
    }
}
