/*
 * Fires a one-second burst of fading square and circle confetti from a line just above the view.
 * Colours, speeds and lifetime come from the given configuration, while sizes, direction and rate
 * are fixed.
 */
package io.ralsavio.job.utils.extension

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

private const val KONFETTI_POSITION = 50f
private const val KONFETTI_MIN_SPEED = 1f
private const val KONFETTI_MAX_SPEED = 8f
private const val KONFETTI_MAX_DEGREE = 359.0
private const val KONFETTI_MIN_DEGREE = 0.0
private const val KONFETTI_SQUARE_SIZE = 10
private const val KONFETTI_CIRCLE_KONFETTI_SIZE = 10
private const val KONFETTI_SQUARE_MASS = 4f
private const val KONFETTI_PARTICLE_PER_SECOND = 300
private const val KONFETTI_ANIMATION_DURATION_MS = 1000L

fun KonfettiView.burst(
    config: Configuration = Configuration(context)
) {
    build()
        .addColors(*config.colors)
        .setDirection(KONFETTI_MIN_DEGREE, KONFETTI_MAX_DEGREE)
        .setSpeed(config.minSpeed, config.maxSpeed)
        .setFadeOutEnabled(true)
        .setTimeToLive(config.timeToLive)
        .addShapes(Shape.Square, Shape.Circle)
        .addSizes(
            Size(KONFETTI_SQUARE_SIZE),
            Size(KONFETTI_CIRCLE_KONFETTI_SIZE, KONFETTI_SQUARE_MASS)
        )
        .setPosition(-KONFETTI_POSITION, width + KONFETTI_POSITION, -KONFETTI_POSITION, -KONFETTI_POSITION)
        .streamFor(KONFETTI_PARTICLE_PER_SECOND, KONFETTI_ANIMATION_DURATION_MS)
}
