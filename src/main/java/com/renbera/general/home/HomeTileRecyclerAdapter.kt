/*
 * Builds the feature tiles for the home RecyclerView. Each holder's size is fixed once, when it is
 * created, from the layout style. Binding fills in the title and image and sets a click that
 * passes the feature back to onTileClick.
 */
package com.renbera.general.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.R
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.helpers.GlideApp

/**
 * One tile per feature. In the vertical grid ("tile", "tile-full") [size] is the number of
 * columns and tiles are square; in the horizontal grid it is the side of a tile in pixels.
 */
class HomeTileRecyclerAdapter(
    private val layoutStyle: String,
    private val size: Int,
    private val hideTileLabels: Boolean,
    private val features: List<AppFeature>,
    private val context: Context,
    private val onTileClick: (AppFeature) -> Unit
) : RecyclerView.Adapter<HomeTileRecyclerAdapter.TileViewHolder>() {

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.tile_image)
        val title: TextView = view.findViewById(R.id.tile_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_tile_item, parent, false)
        // Only the exact strings "tile" and "tile-full" make a vertical grid; any other style,
        // including an empty one, sizes tiles the horizontal way.
        val vertical = layoutStyle == "tile" || layoutStyle == "tile-full"
        // Integer division: a parent 1080 px wide with 3 columns gives tiles 360 px high. In the
        // vertical grid the width is left to the item layout's own params.
        val side = if (vertical) parent.width / size else size
        view.layoutParams = view.layoutParams.apply {
            height = side
            if (!vertical) width = side
        }
        return TileViewHolder(view)
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val feature = features[position]
        holder.title.text = feature.title
        // Set on every bind, so a recycled holder always follows the current label setting.
        holder.title.isVisible = !hideTileLabels
        GlideApp.with(context).load(feature.tileImage?.url).into(holder.image)
        holder.itemView.setOnClickListener { onTileClick(feature) }
    }

    override fun getItemCount(): Int = features.size
}
