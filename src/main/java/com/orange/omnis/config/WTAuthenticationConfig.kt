/*
 * Authentication config with a priority and two optional strings, supported only when hostId and
 * code are both non-null. Equality compares hostId and code and ignores priority.
 */
package com.orange.omnis.config

import app.config.AuthenticationWayConfig
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WTAuthenticationConfig(
  val priority: Int = 1
): AuthenticationWayConfig(priority, false) {

  override val order: Int get() {
    return priority
  }

  var hostId: String? = null
  var code: String? = null

  override val isSupported: Boolean get() {
    return hostId != null && code != null
  }

  override fun equals(other: Any?): Boolean = other is WTAuthenticationConfig &&
          hostId == other.hostId &&
          code == other.code

  /**
   * For example, a null hostId and code "x" give 0 * 31 + "x".hashCode().
   */
  override fun hashCode(): Int = hostId.hashCode() * 31 + code.hashCode()
}
