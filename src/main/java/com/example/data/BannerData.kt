package com.example.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops shrinking from renaming or removing the fields, whose names must match the payload
 * keys exactly.
 */
@Keep
data class BannerData(
    val id: Int,
    val name: String,
    val package_name: String,
    val icon: String,
    val version: String,
    val size: Long,
    val md5: String,
    val nickname: String,
    val package_manifest_id: Int,
    val endpoint: String,
    val bucket_name: String,
    val object_name: String,
    val origin_access_url: String,
    val external_type: String,
    val external_access_url: String,
    val modify_time: String?,
    val min_sdk_version: Int,
    val origin_type_id: Int,
    val created_at: String,
    val updated_at: String,
    val status: Int,
    val version_new: String?,
    val icon_url: String,
    val temp: Int,
    val version_py: String?,
    val icon_url_py: String,
    val content_length: String?,
    val is_use: Int,
    val is_max_version: Int,
    val is_error_apk: Int,
    val is_delete: Int,
    val is_upload_es: Int,
    val resource_id: String,
    val resource_url: String,
    val resource_url_channel: String?,
    val sp_address: String,
    val s_phone: String,
    val h5_resource_url: String,
    val cate_id: String?,
    val banner_img: String
) : Serializable
