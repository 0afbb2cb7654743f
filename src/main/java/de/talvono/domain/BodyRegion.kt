/*
 * Body areas a diagnosis is tied to; GENERAL and UNKNOWN are separate values.
 */
package de.talvono.domain

enum class BodyRegion { CERVICAL_SPINE, THORACIC_SPINE, LUMBAR_SPINE, SHOULDER, KNEE, HIP, NECK, GENERAL, UNKNOWN }
