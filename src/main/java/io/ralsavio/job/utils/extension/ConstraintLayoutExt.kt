/*
 * Changes a ConstraintLayout's constraints through a ConstraintSet and sets its size from
 * dimension resources. Each constraint change first clones the layout's current constraints and
 * then applies them all back, so constraints it does not touch stay as they were.
 */
package io.ralsavio.job.utils.extension

import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.addVerticalChain(
    idBase: Int,
    chainIds: IntArray,
    weights: FloatArray
) {
    val constraintSet = ConstraintSet().apply { clone(this@addVerticalChain) }
    // Chains chainIds from the bottom of idBase to the parent's bottom, with the first and last
    // views pinned to the chain ends and space shared by weights, one per id.
    constraintSet.createVerticalChain(
        idBase,
        ConstraintSet.BOTTOM,
        ConstraintSet.PARENT_ID,
        ConstraintSet.BOTTOM,
        chainIds,
        weights,
        ConstraintSet.CHAIN_SPREAD_INSIDE
    )
    constraintSet.applyTo(this)
}

fun ConstraintLayout.updateConstraints(instructions: List<ConstraintInstructions>) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    // Instructions run in list order, so a disconnect that follows a connect on the same side
    // removes that connection.
    instructions.forEach { instruction ->
        when (instruction) {
            is ConnectConstraint -> constraintSet.connect(instruction.startID, instruction.startSide, instruction.endID, instruction.endSide)
            is DisconnectConstraint -> constraintSet.clear(instruction.startID, instruction.startSide)
        }
    }
    constraintSet.applyTo(this)
}

fun ConstraintLayout.setWidthHeight(@DimenRes widthRes: Int? = null, @DimenRes heightRes: Int? = null) {
    val params = this.layoutParams as ViewGroup.LayoutParams
    // COMPLEX_UNIT_PX returns the value unchanged, so the size set is the resource's pixel value
    // truncated to an Int.
    widthRes?.let { params.width = this.pxToDp(context.resources.getDimension(it)) }
    heightRes?.let { params.height = this.pxToDp(context.resources.getDimension(it)) }
    this.layoutParams = params
}
