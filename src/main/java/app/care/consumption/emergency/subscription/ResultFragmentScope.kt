package app.care.consumption.emergency.subscription

import u.a.a.l0
import w.p.c0_2

/**
 * Declares no members of its own; everything comes from l0 with c0_2.
 */
class ResultFragmentScope : l0<c0_2>()
