package app.ads.format

import u.a.a.TypeReference
import w.p.ViewModelProvider

/**
 * Subclassing keeps the ViewModelProvider.Factory type argument readable at runtime despite
 * erasure.
 */
class FragmentManagerTypeRef : TypeReference<ViewModelProvider.Factory>()
