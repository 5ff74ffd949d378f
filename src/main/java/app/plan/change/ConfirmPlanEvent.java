package app.plan.change;

import u.a.a.l0;

import w.p.c0_2;

/**
 * Subclass of l0 over c0_2 that declares no members of its own.
 */
public final class ConfirmPlanEvent extends l0<c0_2> {

}
