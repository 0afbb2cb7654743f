/*
 * Side of the body affected; PainEntry defaults to NONE.
 */
package de.talvono.domain

enum class Side {
    LEFT,
    RIGHT,
    BOTH,
    NONE,
}
