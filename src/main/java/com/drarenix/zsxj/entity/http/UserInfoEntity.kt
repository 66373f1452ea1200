/*
 * Holds a member's profile, counters and session token, and makes it Parcelable so it can be
 * written into and rebuilt from an Android Parcel. writeToParcel flattens the fields into a fixed
 * sequence, the nested Creator reads that same sequence back into a new instance, and the static
 * CREATOR field is how the platform finds that Creator. Both sides must list the same fields with
 * the same types in the same order.
 */
package com.drarenix.zsxj.entity.http

import android.os.Parcel
import android.os.Parcelable

data class UserInfoEntity(
        val avatar:String, val targetStep:Int, val totalCount: Int, val totalTime:Int, val birthday: String?, val weight: String, val height: String, val gender: String,
        val identityCard: String?, val lastLoginDate: String?, val memberId:Int, val nickName: String, val phoneNumber: String?, val region: String?, val token: String,
        val myFollow:Int, val followMe:Int, val friendSize:Int, val imSign:String, val inviteCode:String, val wechatBindType:Int, val accountType:String, val infoComplete: Boolean
):Parcelable{
    /**
     * No field holds a file descriptor, so no special contents flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; adding, removing or reordering one here needs the
     * identical change in createFromParcel, or every later read is shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeInt(targetStep)
        out.writeInt(totalCount)
        out.writeInt(totalTime)
        // writeString accepts null, so nullable fields such as birthday come back as null.
        out.writeString(birthday)
        out.writeString(weight)
        out.writeString(height)
        out.writeString(gender)
        out.writeString(identityCard)
        out.writeString(lastLoginDate)
        out.writeInt(memberId)
        out.writeString(nickName)
        out.writeString(phoneNumber)
        out.writeString(region)
        out.writeString(token)
        out.writeInt(myFollow)
        out.writeInt(followMe)
        out.writeInt(friendSize)
        out.writeString(imSign)
        out.writeString(inviteCode)
        out.writeInt(wechatBindType)
        out.writeString(accountType)
        // The Boolean is stored as an int: true becomes 1, false becomes 0.
        out.writeInt(if(infoComplete){1}else{0})
    }

    class Creator : Parcelable.Creator<UserInfoEntity> {
        override fun createFromParcel(parcel: Parcel): UserInfoEntity {
            // Non-null fields are asserted with !!, so a null in the parcel here throws
            // NullPointerException.
            val avatar = parcel.readString()!!
            val targetStep = parcel.readInt()
            val totalCount = parcel.readInt()
            val totalTime = parcel.readInt()
            val birthday = parcel.readString()
            val weight = parcel.readString()!!
            val height = parcel.readString()!!
            val gender = parcel.readString()!!
            val identityCard = parcel.readString()
            val lastLoginDate = parcel.readString()
            val memberId = parcel.readInt()
            val nickName = parcel.readString()!!
            val phoneNumber = parcel.readString()
            val region = parcel.readString()
            val token = parcel.readString()!!
            val myFollow = parcel.readInt()
            val followMe = parcel.readInt()
            val friendSize = parcel.readInt()
            val imSign = parcel.readString()!!
            val inviteCode = parcel.readString()!!
            val wechatBindType = parcel.readInt()
            val accountType = parcel.readString()!!
            // Any nonzero int decodes as true, e.g. 1 gives true and 0 gives false.
            val infoComplete = parcel.readInt() != 0
            return UserInfoEntity(avatar, targetStep, totalCount, totalTime, birthday, weight, height, gender, identityCard, lastLoginDate, memberId, nickName, phoneNumber, region, token, myFollow, followMe, friendSize, imSign, inviteCode, wechatBindType, accountType, infoComplete)
        }

        override fun newArray(size: Int): Array<UserInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoEntity> = Creator()
    }

}
