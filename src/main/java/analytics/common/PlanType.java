/*
 * Plan categories; the activation and top-up events record a constant's name() as the plan_type
 * parameter.
 */
package analytics.common;

public enum PlanType {
    B2B,
    B2BCC,
    B2C,
    DATA,
    FIXED,
    HYBRID,
    INTERNET_ACUM,
    INTERNET_ACUMCC,
    MOBILE_VOICE,
    POSTPAID,
    POSTPAID_CONTROLLED,
    PREPAID,
    VOICE,
    OTHER
}
