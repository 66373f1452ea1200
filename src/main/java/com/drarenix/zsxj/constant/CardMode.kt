package com.drarenix.zsxj.constant

/**
 * The health cards. The ordinal is stored as the card id, so the order must not change.
 */
enum class CardMode {
    SLEEP, HEART_RATE, BLOOD_PRESSURE, BLOOD_SUGAR, WEIGHT, BLOOD_OXYGEN, PRESSURE, MET, TEMPERATURE, RESPIRATORY_RATE
}
