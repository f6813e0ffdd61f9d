/*
 * Upload record carrying two nullable paths and a request id, made Parcelable so Android can pass
 * it between components.
 */
package com.example.data

import android.os.Parcel
import android.os.Parcelable

data class UploadBean(
    val new_file_path: String?,
    var ori_file_path: String?,
    val requestId: String?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side would
     * swap values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(new_file_path)
        parcel.writeString(ori_file_path)
        parcel.writeString(requestId)
    }

    /**
     * Zero, as no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadBean> {
        override fun createFromParcel(parcel: Parcel): UploadBean {
            return UploadBean(parcel)
        }

        override fun newArray(size: Int): Array<UploadBean?> {
            return arrayOfNulls(size)
        }
    }
}
