/*
 * Host-based authentication config that holds a priority and an optional cookie; equality and
 * hashing use cookie alone, and a null cookie hashes to 0.
 */
package com.orange.omnis.config

import app.config.AuthenticationWayConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImplicitAuthenticationConfig(
  private val priority: Int=1,
): AuthenticationWayConfig(priority, isUrlDependent =false,
    isHostBasedAuthentication = true) {

  override val order: Int get() = priority

  var cookie: String? = null

  override fun equals(other: Any?): Boolean = other is ImplicitAuthenticationConfig &&
          cookie == other.cookie

  override fun hashCode(): Int = cookie.hashCode()
}
