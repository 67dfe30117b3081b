/*
 * Stores one user as a row of the AllUsers table that can also travel through a Parcel. The five
 * constructor properties are columns keyed by userName, while position exists only in memory and
 * in parcels. writeToParcel and the Parcel constructor must keep the same field order, or every
 * field after a mismatch is read wrong.
 */
package app.chatstore

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "AllUsers", primaryKeys = ["userName"])
data class AllUsersEntity(
    @JvmField
    @ColumnInfo(name = "userName")
    val userName: String?,
    @JvmField
    @ColumnInfo(name = "timestamp")
    val timestamp: Long?,
    @JvmField
    @ColumnInfo(name = "userPicture")
    val userPicture: String?,
    @JvmField
    @ColumnInfo(name = "WAType")
    val WAType: String?,
    @JvmField
    @ColumnInfo(name = "isSelected")
    val isSelected: Boolean?,
): Parcelable {
    /**
     * Room ignores it, and because it sits outside the primary constructor, equals, hashCode and
     * copy() skip it.
     */
    @Ignore
    @JvmField
    var position = 0

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
        position = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        // writeValue keeps a null timestamp or isSelected as null, which a primitive write could
        // not.
        parcel.writeValue(timestamp)
        parcel.writeString(userPicture)
        parcel.writeString(WAType)
        parcel.writeValue(isSelected)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllUsersEntity> {
        override fun createFromParcel(parcel: Parcel): AllUsersEntity {
            return AllUsersEntity(parcel)
        }

        override fun newArray(size: Int): Array<AllUsersEntity?> {
            return arrayOfNulls(size)
        }
    }
}
