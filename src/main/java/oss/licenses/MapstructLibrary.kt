package oss.licenses

object MapstructLibrary : Library(
    "org.mapstruct:mapstruct",
    "Mapstruct",
    null,
    License.ApacheLicense(),
    "https://github.com/mapstruct/mapstruct"
)
