/*
 * Stores one chat message as a Room row that can also travel through a Parcel. The six constructor
 * properties are columns, while position lives only in memory and in parcels. Writing and reading
 * must walk the fields in the same order.
 */
package app.chatstore

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

/**
 * Uniqueness spans all four keys, so the same text sent at two different timestamps gives two
 * rows.
 */
@Entity(primaryKeys = ["userID", "messages","timestamp","type"])
data class AllChats(
    @JvmField
    @ColumnInfo(name = "userID")
    val userID: Int?,
    @JvmField
    @ColumnInfo(name = "messages")
    val messages: String?,
    @JvmField
    @ColumnInfo(name = "timestamp")
    val timestamp: Long?,
    @JvmField
    @ColumnInfo(name = "type")
    val type: String?,
    @JvmField
    @ColumnInfo(name = "readCount")
    val readCount: Boolean?,
    @JvmField
    @ColumnInfo(name = "isSelected")
    val isSelected: Boolean?,
):Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
        // Read last because writeToParcel writes it last; any other order would shift every field.
        position = parcel.readInt()
    }

    /**
     * Room ignores it, and because it sits outside the primary constructor, equals, hashCode and
     * copy() skip it, so copy() resets it to 0.
     */
    @Ignore
    @JvmField
    var position = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userID)
        parcel.writeString(messages)
        parcel.writeValue(timestamp)
        parcel.writeString(type)
        parcel.writeValue(readCount)
        parcel.writeValue(isSelected)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllChats> {
        override fun createFromParcel(parcel: Parcel): AllChats {
            return AllChats(parcel)
        }

        override fun newArray(size: Int): Array<AllChats?> {
            return arrayOfNulls(size)
        }
    }
}
