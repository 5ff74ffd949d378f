/*
 * Empty final class with no constants or other members.
 */
package app.plan.change;

public final class PlanConstants {
}
