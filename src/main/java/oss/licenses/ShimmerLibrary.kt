/*
 * Singleton Library entry for Shimmer for Android, the one entry here using the BSD license.
 */
package oss.licenses

object ShimmerLibrary : Library(
    "com.facebook.shimmer:shimmer",
    "Shimmer for Android",
    "Copyright (c) Facebook, Inc. and its affiliates. All rights reserved.",
    License.BsdLicense(),
    "https://github.com/facebook/shimmer-android"
)
