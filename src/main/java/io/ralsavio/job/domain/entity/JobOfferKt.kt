/*
 * Works out role and backup decisions for a job offer from its types list and remaining slot
 * counts. Every helper accepts a null offer and treats it, or a missing slot or types list, as
 * false. chooseRoleState maps the counts to one of the four STATE_ constants.
 */
@file:JvmName("JobOfferKt")

package io.ralsavio.job.domain.entity

const val STATE_BACKUP = 1
const val STATE_REFERER = 2
const val STATE_STUDENT_REFERER = 3
const val STATE_STUDENT = 4

val JobOffer?.isPoolCreationType: Boolean
        get() = (this?.types?.contains(JobOfferType.TYPE_POOL_CREATION.type) == true)

val JobOffer?.isFlexibleHoursType: Boolean
        get() = (this?.types?.contains(JobOfferType.TYPE_FLEXIBLE_HOURS.type) == true)

val JobOffer?.isStudentHoursDeclarationType: Boolean
        get() = (this?.types?.contains(JobOfferType.TYPE_STUDENT_HOURS_DECLARATION.type) == true)


/**
 * Returns true only when both remaining counts are exactly 0. A null slot, or any count above 0,
 * gives false.
 */
fun JobOffer?.needBackup(): Boolean =
        this != null && this.slot?.refererLeft == 0 && this.slot?.studentLeft == 0


fun JobOffer?.shouldSelectRole(): Boolean =
        this?.let {
                val refererSlotAvailable: Boolean =
                    it.slot?.refererLeft != null && it.slot!!.refererLeft > 0
                val studentSlotAvailable: Boolean =
                    it.slot?.studentLeft != null && it.slot!!.studentLeft > 0
                refererSlotAvailable || (refererSlotAvailable && studentSlotAvailable)
        } ?: false


val JobOffer?.chooseRoleState: Int
        get() {
            val refererSlotAvailable: Boolean = (this?.slot?.refererLeft ?: 0) > 0

            val studentSlotAvailable: Boolean = (this?.slot?.studentLeft ?: 0) > 0

            val noStudentSlotLeft: Boolean = this?.slot?.studentLeft == 0

            // Branch order matters. With referer 2 and student 0, the backup check fails and the
            // result is STATE_REFERER. With both counts at 0, the result is STATE_BACKUP. A null
            // offer gives STATE_STUDENT.
            val state = when {
                    (refererSlotAvailable && studentSlotAvailable) -> STATE_STUDENT_REFERER
                    needBackup() -> STATE_BACKUP
                    (refererSlotAvailable && noStudentSlotLeft) -> STATE_REFERER
                    else -> STATE_STUDENT
                }

            // STATE_BACKUP = 1, STATE_REFERER = 2, etc.
            return state
        }
