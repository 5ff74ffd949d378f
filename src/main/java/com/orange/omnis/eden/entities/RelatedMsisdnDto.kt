/*
 * Carries one related MSISDN entry: a required msisdn and an optional type.
 */
package com.orange.omnis.eden.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedMsisdnDto(var msisdn: String,
                            var type: String?)
