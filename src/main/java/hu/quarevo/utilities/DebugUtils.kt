package hu.quarevo.utilities

// Logging is disabled; the content is never evaluated.
inline fun log(content: () -> String) {
}
