package io.ralsavio.job.utils.helper

import id.zelory.compressor.constraint.Constraint
import java.io.File

/**
 * We use this class to give a specific name to a compressed picture when it saved on the device.
 */
class NameConstraint(private val name: String) : Constraint {

    companion object {
        const val PICTURE_EXTENSION = ".jpeg"
        const val PICTURE_FILENAME = "picture"
    }

    /**
     * Once the file already has the target name, the compressor needs no rename.
     */
    override fun isSatisfied(imageFile: File): Boolean {
        return imageFile.name == name + PICTURE_EXTENSION
    }

    override fun satisfy(imageFile: File): File {
        // The file stays in its current directory and only its name changes.
        val destinationFile = File(imageFile.parent, name + PICTURE_EXTENSION)
        imageFile.renameTo(destinationFile)
        return destinationFile
    }

}
