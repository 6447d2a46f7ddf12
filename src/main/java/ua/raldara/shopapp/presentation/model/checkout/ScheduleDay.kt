/*
 * Mutable holder for two optional day labels and their schedule text.
 */
package ua.raldara.shopapp.presentation.model.checkout

data class ScheduleDay (var day1: String? = null, var day2: String? = null, var schedule: String? = null)
