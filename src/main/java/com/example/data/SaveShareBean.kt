package com.example.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A saved share kept on the device (table save_share); the cloud screen hands one to
 * ShareDetailActivity as "data".
 */
@Entity(tableName = "save_share")
class SaveShareBean : Serializable {
    /**
     * With autoGenerate, Room treats 0 as unset, so a new bean is inserted with a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var d_name: String = ""
    var d_icon: String = ""
    var create_time: String = ""
    var type: Int = 0
    // Public fields: the "is" names would otherwise get the getter is_folder() and setter set_folder().
    @JvmField
    var is_folder: Boolean = false
    @JvmField
    var is_limit: Boolean = false
}
