/*
 * Holds the title, alert text and extra data of a parsed push payload.
 */
package analytics.provider

import com.orange.omnis.library.analytics.follow.RemoteMessageOtherDto

data class RemoteMessageApsDto(val alert: String,
                               val title: String,
                               val other: RemoteMessageOtherDto)
