/*
 * Immutable search result entry; implementing Serializable lets it pass through Java
 * serialization, such as Intent extras.
 */
package com.example.data

import java.io.Serializable

data class SearchBean (
    val name:String,
    val logo_img:String,
    val id:Int,
    val description:String,
    val author:String,
    val author_img:String,
    val create_time:String,
): Serializable {
}
