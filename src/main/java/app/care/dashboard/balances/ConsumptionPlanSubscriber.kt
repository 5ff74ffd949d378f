package app.care.dashboard.balances

import u.a.a.l0
import w.p.c0_2

class ConsumptionPlanSubscriber : l0<c0_2>()
