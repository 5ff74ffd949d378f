/*
 * Closed set of three image kinds; none of them holds any data.
 */
package app.ui.components.menu

sealed class ImageType private constructor() {
  object DefaultImage : ImageType()


  class RemoteImage : ImageType()


  class LocalImage : ImageType()


}
