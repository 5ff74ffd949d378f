package oss.licenses

object LottieLibrary : Library(
    "com.airbnb.android:lottie",
    "Lottie for Android",
    "Copyright 2018 Airbnb, Inc.",
    License.ApacheLicense(),
    "https://github.com/airbnb/lottie-android"
)
