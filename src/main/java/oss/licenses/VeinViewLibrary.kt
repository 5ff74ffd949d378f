package oss.licenses

object VeinViewLibrary : Library(
    "com.izikode.izilib:veinview",
    "VeinView",
    "Copyright 2018 Robin Hale",
    License.ApacheLicense(),
    "https://github.com/rhale/VeinView"
)
