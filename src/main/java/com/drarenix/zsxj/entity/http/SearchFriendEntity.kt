/*
 * Friend search result that Android can pass between components as a Parcelable: writeToParcel
 * writes every field in declaration order, and Creator rebuilds the object by reading them back in
 * that same order.
 */
package com.drarenix.zsxj.entity.http

import android.os.Parcel
import android.os.Parcelable

data class SearchFriendEntity(
    val accountType: Int,
    val avatar: String,
    val birthday: String?,
    val gender: String,
    val memberId:Int,
    val nickName: String,
    val phoneNumber: String?,
    val region: String?,
    val displayName:String?,
    val username: String?
) : Parcelable {
    companion object {
        /**
         * Publishes CREATOR as a static Java field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFriendEntity> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel, because a Parcel is read
     * back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountType)
        parcel.writeString(avatar)
        parcel.writeString(birthday)
        parcel.writeString(gender)
        parcel.writeInt(memberId)
        parcel.writeString(nickName)
        parcel.writeString(phoneNumber)
        parcel.writeString(region)
        parcel.writeString(displayName)
        parcel.writeString(username)
    }

    class Creator : Parcelable.Creator<SearchFriendEntity> {
        /**
         * Non-null Strings use !!, so a parcel holding null for avatar, gender or nickName throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel) =
            SearchFriendEntity(
                parcel.readInt(), parcel.readString()!!, parcel.readString(), parcel.readString()!!,parcel.readInt(), parcel.readString()!!, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )

        override fun newArray(size: Int): Array<SearchFriendEntity?> {
            return arrayOfNulls(size)
        }


    }


}
