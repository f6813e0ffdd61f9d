/*
 * A Room DAO over save_share: it reads pages of rows as HistoryBean items, deletes by id and finds
 * rows by name and type.
 */
package com.example.download.plugin.down

import androidx.room.Dao
import androidx.room.Query
import com.example.data.HistoryBean
import com.example.data.SaveShareBean

@Dao
interface SaveShareDao {
    /** Page 1 is the newest [limit] rows, read as history items for the cloud screen's list. */
    @Query("SELECT id, d_name AS name, d_icon AS logo, create_time, type, is_folder, '' AS address, '' AS size, " +
            "'' AS vip_address, '' AS share_url, '' AS resource_id, '' AS ext, '' AS share_user, '' AS share_icon, " +
            "0 AS isSelected FROM save_share ORDER BY id DESC LIMIT :limit OFFSET (:page - 1) * :limit")
    /**
     * OFFSET is (page - 1) * limit, so page 2 with a limit of 20 skips 20 rows; the blank and zero
     * columns fill HistoryBean fields that save_share lacks.
     */
    fun getHistoryForPageSync(page: Int, limit: Int): List<HistoryBean>

    @Query("DELETE FROM save_share WHERE id = :id")
    fun delDataById(id: Int)

    @Query("SELECT * FROM save_share WHERE d_name = :name AND type = :type")
    fun getByName(name: String, type: Int): List<SaveShareBean>
}
