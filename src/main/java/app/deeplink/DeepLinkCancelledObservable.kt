/*
 * Backs a DeepLink's cancelled flag: only a false-to-true change calls its listeners, iterated
 * over a copy so that a listener can remove itself during the call.
 */
package app.deeplink

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DeepLinkCancelledObservable(cancelled: Boolean = false, private val link: DeepLink) :
    ObservableProperty<Boolean>(cancelled) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (!oldValue && newValue) {
            for (listener in ArrayList(link.listeners)) {
                listener.onDeepLinkCancelled()
            }
        }
    }
}
