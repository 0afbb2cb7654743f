/*
 * Three levels, LOW to HIGH; compareTo follows this declaration order.
 */
package de.talvono.domain

enum class Severity {
    LOW,
    MEDIUM,
    HIGH,
}
