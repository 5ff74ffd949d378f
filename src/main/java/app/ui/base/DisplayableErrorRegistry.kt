/*
 * Stores DisplayableErrors by unique key, seeded from the constructor list. A duplicate key
 * throws, even within that initial list.
 */
package app.ui.base

import java.util.HashMap

class DisplayableErrorRegistry(defaultErrors: List<DisplayableError>) {
    var errorsByKey = HashMap<Int, DisplayableError>()
    init {
        defaultErrors.forEach { register(it) }
    }
    fun register(error: DisplayableError){
        if(errorsByKey.containsKey(error.key)) throw Exception("An error with the same key already exists, you must use unique key, resource type id ids.xml") else errorsByKey[error.key] = error
    }

    /**
     * Returns null for an unregistered key.
     */
    fun find(key: Int): DisplayableError? {
        return errorsByKey[key]
    }
}
