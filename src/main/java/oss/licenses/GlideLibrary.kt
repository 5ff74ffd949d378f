package oss.licenses

object GlideLibrary : Library(
    "com.github.bumptech.glide:glide",
    "Glide",
    "Copyright 2014 Google, Inc. All rights reserved.",
    License.ApacheLicense(),
    "https://github.com/bumptech/glide"
)
