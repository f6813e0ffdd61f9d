package com.example.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Image loading through Glide; a model is a URL, a file or a drawable resource id. */
object GlideUtil {
    @JvmStatic
    fun load(context: Context, model: Any?, view: ImageView) {
        Glide.with(context).load(model).into(view)
    }

    /** A circle without a radius, else corners of radius dp. */
    @JvmStatic
    @JvmOverloads
    fun loadCircular(context: Context, model: Any?, view: ImageView, radius: Int = 0) {
        // A positive radius rounds the corners in pixels, e.g. 8 dp at density 2.0 gives 16 px.
        // Zero or a negative radius crops to a full circle.
        val transform = if (radius > 0) RoundedCorners(util.DensityUtils.dpToPx(radius).toInt()) else CircleCrop()
        Glide.with(context).load(model).transform(transform).into(view)
    }

    @JvmStatic
    @JvmOverloads
    fun loadGif(context: Context, model: Any?, view: ImageView, radius: Int = 0) {
        // asGif decodes the model as an animated GIF. Without a positive radius, the frames keep
        // their square corners.
        val request = Glide.with(context).asGif().load(model)
        (if (radius > 0) request.transform(RoundedCorners(util.DensityUtils.dpToPx(radius).toInt())) else request).into(view)
    }
}
