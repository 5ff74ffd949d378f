package oss.licenses

object TimberLibrary : Library(
    "com.jakewharton.timber:timber",
    "Timber",
    "Copyright 2013 Sam Porter",
    License.ApacheLicense(),
    "https://github.com/SamPorter/timber"
)
