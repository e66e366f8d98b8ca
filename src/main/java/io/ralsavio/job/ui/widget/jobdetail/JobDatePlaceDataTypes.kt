/*
 * Extension checks that report whether a JobDatePlaceData's types list contains a given offer
 * type's string; with the default empty list every check returns false.
 */
package io.ralsavio.job.ui.widget.jobdetail

import io.ralsavio.job.domain.entity.JobOfferType

fun JobDatePlaceData.isPoolCreationType(): Boolean = types.contains(JobOfferType.TYPE_POOL_CREATION.type)
fun JobDatePlaceData.isStudentHoursDeclarationType(): Boolean = types.contains(JobOfferType.TYPE_STUDENT_HOURS_DECLARATION.type)
fun JobDatePlaceData.isFlexiblePlaceType(): Boolean = types.contains(JobOfferType.TYPE_FLEXIBLE_PLACES.type)
fun JobDatePlaceData.isHomeOfficeType(): Boolean = types.contains(JobOfferType.TYPE_HOME_OFFICE.type)
