package oss.licenses

object OkHttpLibrary : Library(
    "com.squareup.okhttp3:okhttp",
    "OkHttp",
    "Copyright 2019 Square, Inc.",
    License.ApacheLicense(),
    "https://github.com/square/okhttp"
)
