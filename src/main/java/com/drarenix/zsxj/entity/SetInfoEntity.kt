/*
 * Carries four profile strings, each empty by default, and implements Parcelable by hand instead
 * of generating it.
 */
package com.drarenix.zsxj.entity

import android.os.Parcel
import android.os.Parcelable

data class SetInfoEntity(
        var gender: String = "",
        var birthday: String = "",
        var height: String = "",
        var weight: String = ""
) : Parcelable {

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (gender, birthday, height, weight) must match the read order in
     * createFromParcel, or fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.gender)
        parcel.writeString(this.birthday)
        parcel.writeString(this.height)
        parcel.writeString(this.weight)
    }

    companion object CREATOR : Parcelable.Creator<SetInfoEntity> {
        override fun createFromParcel(parcel: Parcel): SetInfoEntity {
            // Reads the strings in write order; each !! throws if the parcel holds a null string.
            return SetInfoEntity(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SetInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

}
