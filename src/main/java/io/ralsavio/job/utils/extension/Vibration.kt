/*
 * Enumerates six named vibration presets. The constants carry no data beyond their names and
 * order.
 */
package io.ralsavio.job.utils.extension

enum class Vibration{
    VIBRATION_WAVEFORM,
    VIBRATION_AMPLITUDE_255_DURATION_100,
    VIBRATION_AMPLITUDE_1_DURATION_50,
    VIBRATION_AMPLITUDE_1_DURATION_35,
    VIBRATION_AMPLITUDE_1_DURATION_20,
    VIBRATION_AMPLITUDE_1_DURATION_8,
}
