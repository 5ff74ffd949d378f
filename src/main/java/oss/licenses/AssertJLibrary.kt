package oss.licenses

object AssertJLibrary : Library(
    "org.assertj:assertj-core",
    "AssertJ",
    null,
    License.ApacheLicense(),
    "https://github.com/assertj/assertj-core",
    true
)
