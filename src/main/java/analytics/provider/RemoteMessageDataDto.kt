/*
 * Top-level shape of the push payload JSON, wrapping its aps object.
 */
package analytics.provider

data class RemoteMessageDataDto(val aps: RemoteMessageApsDto)
