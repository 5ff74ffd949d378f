/*
 * Closed set of link kinds, and each concrete subtype parcels itself.
 */
package ace.model

import android.os.Parcelable

sealed class AceLinkType : Parcelable
