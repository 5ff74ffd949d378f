/*
 * Authentication config whose cookie is stored in id: getting or setting cookie reads or writes
 * id, and it is supported only once id is non-null.
 */
package com.orange.omnis.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdAuthenticationConfig(
  private val priority2: Int=1
): CookieAuthenticationConfig(priority2) {
  var id: String? = null

  override val order: Int get() = priority2

  override val isSupported: Boolean get() = id != null

  override var cookie: String?
    get() = id
    set(cookie) {
    this.id = cookie
  }

  /**
   * Equality ignores priority2 and compares id alone.
   */
  override fun equals(other: Any?): Boolean = other is IdAuthenticationConfig &&
      id == other.id

  override fun hashCode(): Int = super.hashCode() * 31 + id.hashCode()
}
