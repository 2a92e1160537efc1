/*
 * A sealed marker that lets StreamUrlTask.load match its argument types in a when with no else
 * branch.
 */
package hu.quarevo.mediaklikk.api_23.requests

sealed interface StreamUrlArgs
