/*
 * Describes one measurement card identified by a CardMode ordinal. The three icon getters map that
 * id to drawables. setValue fills the display text from whichever readings are passed in. Equality
 * rests on id alone, so cards can be matched across lists whatever their sort, visibility or
 * value. sort and isShow are mutable so order and visibility can change in place. date and value
 * sit outside the constructor, so copy does not carry them over.
 */
package com.drarenix.zsxj.entity.database

import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.CardMode
import com.drarenix.zsxj.utils.DateUtils

data class MotionCardEntity(
    val id: Int,
    val name: String,
    var sort: Int = 0,
    val unit: String = "",
    var isShow: Boolean = true
) {
    /**
     * Set once to the day the object is built; it does not roll over if the card outlives that
     * day.
     */
    var date: String = DateUtils.getFormatToday("yyyy-MM-dd")
    /**
     * Empty (the adapter's "no data" state) until setValue finds a matching reading.
     */
    var value = ""
    /**
     * Large icon for the card. Each branch compares id with a CardMode ordinal, so reordering
     * CardMode changes which icon an id gets. An id outside the ten listed modes yields -1, which
     * is not a drawable.
     */
    val resId: Int get() {
        return if (id == CardMode.SLEEP.ordinal) {
            R.drawable.ic_card_sleep
        } else if (id == CardMode.HEART_RATE.ordinal) {
            R.drawable.ic_card_heart_rate
        } else if (id == CardMode.BLOOD_PRESSURE.ordinal) {
            R.drawable.ic_card_blood_pressure
        } else if (id == CardMode.BLOOD_SUGAR.ordinal) {
            R.drawable.ic_card_blood_sugar
        } else if (id == CardMode.WEIGHT.ordinal) {
            R.drawable.ic_card_weight
        } else if (id == CardMode.BLOOD_OXYGEN.ordinal) {
            R.drawable.ic_card_blood_oxygen
        } else if (id == CardMode.PRESSURE.ordinal) {
            R.drawable.ic_card_pressure
        } else if (id == CardMode.MET.ordinal) {
            R.drawable.ic_card_met
        } else if (id == CardMode.TEMPERATURE.ordinal) {
            R.drawable.ic_card_temperature
        } else if (id == CardMode.RESPIRATORY_RATE.ordinal) {
            R.drawable.ic_card_respiratory_rate
        } else {
            -1
        }
    }

    /**
     * Small icon variant, using the same id-to-mode mapping as resId and also -1 for unknown ids.
     */
    val smallResId: Int get() {
        return if (id == CardMode.SLEEP.ordinal) {
            R.drawable.ic_card_sleep1
        } else if (id == CardMode.HEART_RATE.ordinal) {
            R.drawable.ic_card_heart_rate1
        } else if (id == CardMode.BLOOD_PRESSURE.ordinal) {
            R.drawable.ic_card_blood_pressure1
        } else if (id == CardMode.BLOOD_SUGAR.ordinal) {
            R.drawable.ic_card_blood_sugar1
        } else if (id == CardMode.WEIGHT.ordinal) {
            R.drawable.ic_card_weight1
        } else if (id == CardMode.BLOOD_OXYGEN.ordinal) {
            R.drawable.ic_card_blood_oxygen1
        } else if (id == CardMode.PRESSURE.ordinal) {
            R.drawable.ic_card_pressure1
        } else if (id == CardMode.MET.ordinal) {
            R.drawable.ic_card_met1
        } else if (id == CardMode.TEMPERATURE.ordinal) {
            R.drawable.ic_card_temperature1
        } else if (id == CardMode.RESPIRATORY_RATE.ordinal) {
            R.drawable.ic_card_respiratory_rate1
        } else {
            -1
        }
    }

    /**
     * Note icon variant for the same mapping; all three getters need a branch when a CardMode is
     * added.
     */
    val noteResId: Int get() {
        return if (id == CardMode.SLEEP.ordinal) {
            R.drawable.ic_card_sleep_note
        } else if (id == CardMode.HEART_RATE.ordinal) {
            R.drawable.ic_card_heart_rate_note
        } else if (id == CardMode.BLOOD_PRESSURE.ordinal) {
            R.drawable.ic_card_blood_pressure_note
        } else if (id == CardMode.BLOOD_SUGAR.ordinal) {
            R.drawable.ic_card_blood_sugar_note
        } else if (id == CardMode.WEIGHT.ordinal) {
            R.drawable.ic_card_weight_note
        } else if (id == CardMode.BLOOD_OXYGEN.ordinal) {
            R.drawable.ic_card_blood_oxygen_note
        } else if (id == CardMode.PRESSURE.ordinal) {
            R.drawable.ic_card_pressure_note
        } else if (id == CardMode.MET.ordinal) {
            R.drawable.ic_card_met_note
        } else if (id == CardMode.TEMPERATURE.ordinal) {
            R.drawable.ic_card_temperature_note
        } else if (id == CardMode.RESPIRATORY_RATE.ordinal) {
            R.drawable.ic_card_respiratory_rate_note
        } else {
            -1
        }
    }

    /**
     * Each card reads only its own source: the heart-rate and step based modes read data, while
     * temperature, weight and blood sugar read their own entity. A null argument leaves value as
     * it was.
     */
    fun setValue(data: TimingMeasurementEntity?, temperatureEntity: MeasureTemperatureEntity?,
                 weightEntity: WeightEntity?, bloodSugarEntity: BloodSugarEntity?) {
        // Pressure, MET and respiratory rate are estimated from heart rate and step count
        if (data != null) {
            if (id == CardMode.SLEEP.ordinal) {
                // Sleep takes nothing from data, so a non-null reading resets it to the no-data
                // state.
                value = ""
            } else if (id == CardMode.HEART_RATE.ordinal) {
                value = "${data.heartRate}"
            } else if (id == CardMode.BLOOD_PRESSURE.ordinal) {
                // Joined with a slash, so 120 and 80 give "120/80".
                value = "${data.systolicPressure}/${data.diastolicPressure}"
            } else if (id == CardMode.BLOOD_OXYGEN.ordinal) {
                value = "${data.bloodOxygen}"
            } else if (id == CardMode.PRESSURE.ordinal) {
                // Heart rate as a percentage of 130, truncated: 80 gives 61.5, shown as 61, and
                // rates above 130 exceed 100.
                value = ((data.heartRate / 130.0) * 100).toInt().toString()
            } else if (id == CardMode.MET.ordinal) {
                // Steps times 0.7, divided by 400, times 3, then truncated: 1000 steps give 5.25,
                // shown as 5.
                value = ((data.step * 0.7 / 400.0) * 3.0).toInt().toString()
            } else if (id == CardMode.RESPIRATORY_RATE.ordinal) {
                // One quarter of the heart rate, so 72 gives 18.
                value = "${data.heartRate / 4}"
            }
        }
        // Runs after the data block; TEMPERATURE has no branch there, so neither step overwrites
        // the other.
        if (temperatureEntity != null && id == CardMode.TEMPERATURE.ordinal) {
            value = "${temperatureEntity.temperature}"
        }
        if (weightEntity != null && id == CardMode.WEIGHT.ordinal) {
            value = "${weightEntity.weight}"
        }
        if (bloodSugarEntity != null && id == CardMode.BLOOD_SUGAR.ordinal) {
            value = "${bloodSugarEntity.bloodSugar}"
        }
    }

    /**
     * Cards match whenever id matches, ignoring name, sort, isShow, date and value, so list
     * lookups and removals find a card by its mode alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as MotionCardEntity
        if (id != other.id) return false
        return true
    }

    /**
     * Returns id so that equal cards always hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        return id
    }
}
