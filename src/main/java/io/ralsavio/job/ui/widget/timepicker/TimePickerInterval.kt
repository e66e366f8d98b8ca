/*
 * Turns the platform time picker into a 24-hour picker whose wheels show label arrays, with
 * minutes stepped by minuteInterval and the wheels optionally starting from a given time. Wheel
 * positions are indices into those labels, so the overridden accessors and the change listener
 * translate between index and label. startTime records the start time, and the listener later uses
 * it to narrow or widen the minute labels as the hour changes.
 */
package io.ralsavio.job.ui.widget.timepicker

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.NumberPicker
import android.widget.TimePicker

import androidx.databinding.BindingAdapter

import io.ralsavio.job.utils.TimeUtils
import io.ralsavio.job.utils.extension.format2Number

import timber.log.Timber

class TimePickerInterval @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TimePicker(context, attrs, defStyleAttr) {

  private val minuteNumberPicker: NumberPicker by lazy {
    findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))
  }
  private val hourNumberPicker: NumberPicker by lazy {
    findViewById<NumberPicker>(Resources.getSystem().getIdentifier("hour", "id", "android"))
  }

  private var mStartHour = 0
  private var mStartMin = 0

  private var minuteInterval: Int = DEFAULT_NB_MINUTE_INTERVAL_MIN

  init {
    // The labels are built first because the hour and minute setters below search them.
    setUpHour()
    setUpMinute()
    setIs24HourView(true)
    descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    // Clears the listener already on the minute wheel, so its changes run no handler of their own.
    minuteNumberPicker.setOnValueChangedListener(null)
    hour = DEFAULT_HOUR
    minute = DEFAULT_MIN
  }

  override fun getHour(): Int {
    // Reads the label at the wheel's index and parses it; on a wheel starting at hour 9, index 2
    // gives 11.
    val displayedHour = hourNumberPicker.displayedValues[super.getHour()]
    return Integer.parseInt(displayedHour)
  }

  override fun setHour(hour: Int) {
    Timber.i("setHour - minute: $hour")
    var index = -1
    // Searches for the label equal to the formatted hour, and if none matches, -1 is passed on.
    for (i in hourNumberPicker.displayedValues.indices) {
      if (hourNumberPicker.displayedValues[i] == hour.format2Number()) {
        index = i
        break
      }
    }
    super.setHour(index)
  }

  override fun getMinute(): Int {
    val displayedMinute = minuteNumberPicker.displayedValues[super.getMinute()]
    return Integer.parseInt(displayedMinute)
  }

  override fun setMinute(minute: Int) {
    Timber.i("startTime - minute: $minute")
    var index = -1
    for (i in minuteNumberPicker.displayedValues.indices) {
      if (minuteNumberPicker.displayedValues[i] == minute.format2Number()) {
        index = i
        break
      }
    }
    super.setMinute(index)
  }

  override fun setOnTimeChangedListener(onTimeChangedListener: OnTimeChangedListener?) {
    Timber.i("setOnTimeChangedListener")
    if (onTimeChangedListener == null) {
      super.setOnTimeChangedListener(null)
    } else {
      // The wheels report indices; convert them to the displayed hour and minute values
      super.setOnTimeChangedListener(OnTimeChangedListener { v, h, m ->
        Timber.i("setOnTimeChangedListener - super")
        val hourValue = Integer.parseInt(hourNumberPicker.displayedValues[h])
        // The label holds the minute, e.g. index 0 on a wheel starting at 30 gives 30.
        val minuteValue = Integer.parseInt(minuteNumberPicker.displayedValues[m])
        onTimeChangedListener.onTimeChanged(v, hourValue, minuteValue)
        Timber.i("setOnTimeChangedListener - mStartHour: $mStartHour - hourValue: $hourValue " +
            "- minute: $minuteValue - mStartMin: $mStartMin")
        // Above the start hour, the minute wheel offers the whole hour again; at the start hour it
        // is cut back to begin at mStartMin.
        if (mStartHour != 0 && hourValue > mStartHour) {
          setUpMinute()
        } else if (hourValue == mStartHour) {
          setUpMinute(mStartMin)
        }
      })
    }
  }

  fun startTime(
    startWheelHourValue: Int,
    startWheelMinuteValue: Int,
    defaultHourDisplayed: Int = 0,
    defaultMinuteDisplayed: Int = 0
  ) {
    Timber.i("startTime - startWheelHourValue: $startWheelHourValue " +
        "- startWheelMinuteValue: $startWheelMinuteValue " +
        "- defaultHourDisplayed: $defaultHourDisplayed " +
        "- defaultMinuteDisplayed: $defaultMinuteDisplayed")
    var minValueHour = startWheelHourValue
    mStartMin = startWheelMinuteValue
    mStartHour = startWheelHourValue
    // If no full interval fits in the start hour, both wheels start at the next hour from minute
    // 0; with 60 minutes per hour and interval 5, a start of 14:55 gives 5 <= 5, so hours begin at
    // 15.
    if (TimeUtils.NB_MIN_IN_ONE_HOUR - startWheelMinuteValue <= minuteInterval) {
      minValueHour = startWheelHourValue + 1
      mStartMin = 0
    }
    setUpHour(minValueHour)
    setUpMinute(mStartMin)
    Timber.i("startTime - defaultHour")
    // The hour is set before the minute labels may widen, and the minute is set last so that it is
    // looked up among the final labels.
    hour = defaultHourDisplayed
    if (defaultHourDisplayed > minValueHour) {
      setUpMinute()
    }
    minute = defaultMinuteDisplayed
  }

  private fun setUpHour(minValue: Int = 0) {
    Timber.i("setUpHour - $minValue")
    try {
      val displayedValues = ArrayList<String>()
      for (i in minValue until TimeUtils.NB_HOUR) {
        displayedValues.add(i.format2Number())
      }
      hourNumberPicker.run {
        // The old labels are cleared before the range changes, so the previous, possibly shorter,
        // array is not paired with the new range.
        wrapSelectorWheel = true
        this.displayedValues = null
        this.minValue = 0
        maxValue = displayedValues.size - 1
        this.displayedValues = displayedValues.toTypedArray()
      }
    } catch (e: Exception) {
      Timber.e("setUpHour - $e")
    }
  }

  private fun setUpMinute(minValue: Int = 0) {
    Timber.i("setUpMinute - $minValue")
    try {
      val displayedValues = ArrayList<String>()
      // Labels run minValue, minValue + interval and so on, below NB_MIN_IN_ONE_HOUR; a step of
      // zero or less throws, and the catch only logs it.
      for (i in minValue until TimeUtils.NB_MIN_IN_ONE_HOUR step minuteInterval) {
        displayedValues.add(i.format2Number())
      }
      minuteNumberPicker.run {
        wrapSelectorWheel = true
        this.displayedValues = null
        this.minValue = 0
        maxValue = displayedValues.size - 1
        this.displayedValues = displayedValues.toTypedArray()
      }
    } catch (e: Exception) {
      Timber.e("setUpMinute - $e")
    }
  }

  companion object {
    const val DEFAULT_NB_MINUTE_INTERVAL_MIN = 5
    private const val DEFAULT_HOUR = 8
    private const val DEFAULT_MIN = 30

    @BindingAdapter("time_picker_set_minute_interval")
    @JvmStatic
    fun setInterval(view: TimePickerInterval, interval: Int?) {
      // A null interval leaves the wheel as it is; otherwise the minute labels are rebuilt from 0
      // with the new step.
      interval?.let {
        view.minuteInterval = it
        view.setUpMinute()
      }
    }
  }
}
