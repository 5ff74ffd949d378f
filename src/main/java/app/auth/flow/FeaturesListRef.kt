package app.auth.flow

import org.kodein.di.TypeReference

class FeaturesListRef : TypeReference<AuthenticationFeatures>()
