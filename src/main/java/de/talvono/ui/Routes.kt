/*
 * Defines eight screen route names as compile-time string constants.
 */
package de.talvono.ui

object Routes {
    const val ONBOARDING = "onboarding"
    const val HOME = "home"
    const val PAIN = "pain"
    const val PLAN = "plan"
    const val COACH = "coach"
    const val PROFILE = "profile"
    const val SETTINGS = "settings"
    const val DOCUMENTS = "documents"
}
