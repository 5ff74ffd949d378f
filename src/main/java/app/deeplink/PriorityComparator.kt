/*
 * Orders handlers by descending priority, so a handler with priority 5 sorts before one with
 * priority 0.
 */
package app.deeplink

class PriorityComparator : Comparator<DeepLinkHandler> {

    override fun compare(o1: DeepLinkHandler, o2: DeepLinkHandler): Int {
        return o2.priority.compareTo(o1.priority) // inverted operands
    }

}
