/*
 * Service that holds the translator API and inherits network result handling.
 */
package app.wassup.translator

import app.network.NetworkResultHandler

class WassupTranslatorService(val wassupTranslatorApi: WassupTranslatorApi): NetworkResultHandler()
