package care.consumption.viewmodel

import u.a.a.l0
import w.p.c0_2

/**
 * Adds no members of its own; everything comes from l0 with c0_2 as its type argument.
 */
internal class ConsumptionPlanLiveEvent : l0<c0_2>()
