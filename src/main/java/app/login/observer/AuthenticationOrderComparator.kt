package app.login.observer

import authentication.ui.UiDependencies
import java.util.Comparator

/**
 * Orders elements by their wayConfig order. Every element is cast to UiDependencies, so any other
 * type throws ClassCastException.
 */
class AuthenticationOrderComparator<T>: Comparator<T> {

    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as UiDependencies).wayConfig.order,
            (o2 as UiDependencies).wayConfig.order
        )
}
