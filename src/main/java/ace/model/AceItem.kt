/*
 * Parcelable base giving catalog entries a title, an optional description and an optional icon
 * URL.
 */
package ace.model

import android.os.Parcelable

abstract class AceItem : Parcelable {

    abstract val title: String

    abstract val description: String?

    abstract val iconUrl: String?
}
