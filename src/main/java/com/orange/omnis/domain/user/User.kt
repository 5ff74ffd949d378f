/*
 * Holds a user's identity and contact details as read-only values, with Moshi generating its JSON
 * adapter, while equality, hashing and toString are written by hand over all six properties.
 */
package com.orange.omnis.domain.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class User(val id: String = "",
           val firstname: String = "",
           val lastname: String = "",
           val email: String = "",
           val mainMsisdn: String? = null,
           val mainPlanType: Plan.PlanType? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        return id == other.id
                && firstname == other.firstname
                && lastname == other.lastname
                && email == other.email
                && mainMsisdn == other.mainMsisdn
                && mainPlanType == other.mainPlanType
    }

    /**
     * Combines each property with the usual multiply-by-31 step and counts a null optional field
     * as 0, so Users that are equal by equals share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstname.hashCode()
        result = 31 * result + lastname.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (mainMsisdn?.hashCode() ?: 0)
        result = 31 * result + (mainPlanType?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "User(id=$id, firstname=$firstname, lastname=$lastname, email=$email, mainMsisdn=$mainMsisdn, mainPlanType=$mainPlanType)"

}
