package app.care.plans.model

/** Option groups other than the standard one (the options request's filter). */
enum class OfferCategory { PERSONAL_OFFERS, GOOD_DEALS, SOS_DATA }
