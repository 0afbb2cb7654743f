/*
 * Unchecked, message-only exception raised when content cannot be loaded or validated.
 */
package de.talvono.content

class ContentException(message: String) : RuntimeException(message)
