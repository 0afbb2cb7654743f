package de.talvono.data

import javax.inject.Inject

/** Echte Systemzeit für die Produktion. */
class SystemClock @Inject constructor() : Clock {
    /**
     * Wall-clock milliseconds since the Unix epoch, which can jump when device time changes.
     */
    override fun now(): Long = System.currentTimeMillis()
}
