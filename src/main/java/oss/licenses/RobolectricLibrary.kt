package oss.licenses

object RobolectricLibrary : Library(
    "org.robolectric:robolectric",
    "Robolectric",
    "Copyright (c) 2010 Xtreme Labs, Pivotal Labs and Google Inc.",
    License.MitLicense(),
    "https://github.com/robolectric/robolectric",
    true
)
