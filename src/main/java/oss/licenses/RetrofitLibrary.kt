package oss.licenses

object RetrofitLibrary : Library(
    "com.squareup.retrofit2:retrofit",
    "Retrofit",
    "Copyright 2013 Square, Inc.",
    License.ApacheLicense(),
    "https://github.com/square/retrofit"
)
