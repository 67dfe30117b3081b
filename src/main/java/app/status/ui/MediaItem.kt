/*
 * Holds one status file's name, path, modification time and two flags, and passes it between
 * components as a Parcelable. The parcel constructor must read in the order writeToParcel writes:
 * a two-string array of name and path, the time as a long, then isSaved as an int. equals and
 * hashCode both rest on name, path and dateModified, so the flags never change set or map lookups.
 */
package app.status.ui

import android.os.Parcel
import android.os.Parcelable

class MediaItem() : Parcelable {
    var name: String? = null
    var path: String? = null
    var dateModified: Long = 0
    var isSaved: Boolean = false
    var isHidden: Boolean = false

    constructor(parcel: Parcel) : this() {
        var data: Array<String?> = Array(2, { null })
        parcel.readStringArray(data)
        name = data[0]
        path = data[1]
        dateModified = parcel.readLong()
        isSaved = parcel.readInt() != 0
    }

    /**
     * The last argument is stored in isHidden.
     */
    constructor(name: String?, path: String?, dateModified: Long, isSaved: Boolean, isVideoOrGif: Boolean) : this() {
        this.name = name
        this.path = path
        this.dateModified = dateModified
        this.isSaved = isSaved
        this.isHidden = isVideoOrGif
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other is MediaItem) {
            return other.name == name && other.path == path && other.dateModified == dateModified
        }
        return false
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + dateModified.hashCode()
        // trailing slot for a flag that is always false
        result = 31 * result + false.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        var data: Array<String?> = Array(2, { null })
        data[0] = name
        // A null path throws NullPointerException here. isHidden is not written, so the reading
        // side gets false.
        data[1] = path!!
        dest.writeStringArray(data)
        dest.writeLong(dateModified)
        dest.writeInt(if (isSaved) 1 else 0)
    }

    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem = MediaItem(parcel)

        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = MediaItemCreator()
    }


}
