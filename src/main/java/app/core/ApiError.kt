/*
 * Models an error as a resource-id key plus an optional label, and can be thrown because it
 * extends Throwable. fromHttpStatus turns HTTP status codes into keys. keyName looks up a readable
 * name for the key in messages and is used by toString. Equality and hashing use only key and
 * label.
 */
package app.core

import com.orange.myorange.ocd.R

class ApiError(val key: Int, val label: String? = null) : Throwable() {

    companion object {
        val messages: Map<Int, String> = mapOf(
            R.id.error_invalid_parameters_format to "INVALID_PARAMETERS",
            R.id.error_no_connectivity to "NO_CONNECTIVITY",
            R.id.error_not_acceptable to "NOT_ACCEPTABLE",
            R.id.error_not_implemented to "NOT_IMPLEMENTED",
            R.id.error_bad_method to "BAD_METHOD",
            R.id.error_object_not_found to "OBJECT_NOT_FOUND",
            R.id.error_unauthorized_user to "UNAUTHORIZED_USER",
            R.id.error_internal to "INTERNAL",
            R.id.error_payment_required to "PAYMENT_REQUIRED",
            R.id.error_bad_request to "BAD_REQUEST",
            R.id.error_mapping to "MAPPING",
            R.id.error_unknown to "UNKNOWN_ERROR"
        )

        /**
         * Several statuses share a key: 401, 403 and 498 all become error_unauthorized_user, while
         * an unlisted status such as 302 or 503 falls through to error_unknown.
         */
        fun fromHttpStatus(statusCode: Int, label: String?): ApiError = ApiError(
            when (statusCode) {
                400 -> R.id.error_bad_request
                402 -> R.id.error_payment_required
                404 -> R.id.error_object_not_found
                405 -> R.id.error_bad_method
                406 -> R.id.error_not_acceptable
                403, 401, 498 -> R.id.error_unauthorized_user
                499 -> R.id.error_functional_eden
                500 -> R.id.error_internal
                else -> R.id.error_unknown
            }, label)
    }

    /**
     * Null when the key is not in messages, for example error_functional_eden from status 499.
     */
    val keyName: String? = messages[key]

    fun map(transform: (Int) -> Int): ApiError = ApiError(
        transform(key), label)

    /**
     * Only an unknown error is replaced, by one whose key is code and whose label is null; any
     * other key returns this instance unchanged.
     */
    fun withCode(code: Int): ApiError = when (key) {
        R.id.error_unknown -> ApiError(code)
        else -> this
    }

    override fun equals(other: Any?): Boolean = when (other) {
        !is ApiError -> false
        else -> key == other.key && label == other.label
    }

    /**
     * Built from the same two fields that equals compares, so equal errors hash alike.
     */
    override fun hashCode(): Int = key * 31 + (label?.hashCode() ?: 0)

    override fun toString(): String = "${ApiError::class.java.simpleName}(key=$keyName ($key), label=$label)"

}
