/*
 * Configures a cart thumbnail image block. The block is 96f high and at most 96f wide, has a 1f
 * light gray border and shows no loading indicator. The image comes from the URL passed to the
 * constructor. When that string is empty, the embedded data-URI image is used in its place.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock

internal class ThumbnailImageConfig(private val imageURL: String) : (ImageBlock) -> Unit {

  // Placeholder image used when the item has no image URL
  private val blank =  "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAOEAAADhCAMAAAAJbSJIAAAAMFBMVEXh6vH////5+vrl7fPv8/f0+fzt9Pbf6vD+/f/j6/Lf6vL///3//vvr8fbf6fLy9vl2vi5YAAACcElEQVR4nO3c63ajIBRAYVEzKRLw/d92GM0kXMSmy0EPs/b3N9pm9yik6aXrAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAByTK5zZ+ncdEWiHc9jrwjsenWenkIKKaSQQgopvLzwVy1iCod7HYOUQjNU+gyDobAuCo+jsDYKj2u+8M8bMLsaLxzmvp/9mXrnkJYLh/Vsc9sJbLnwrvv1yT9Ur7viO4UtF87q5VY+rJFC7XS2oLyfulc+u5HCyaohSXRjEKjG4qlNFGof6MeU3GpzOMO57fvQWb+a+CPiKf4/hesEVTpFZ8PC8s8kGij0gWZ5liaeog4Ldcsz9IGvkChxfD9QXmjEF+rXBJeDwgv17ub1IaPmhl+1uXCC6RSd/Vqeub3vfAbZhfEEsyn6l2rDaL/5wafswimdoMo2jfCbp83LQHLhsk1khfnW/+Qv6HHKb0jJhetGn0u3/idrHsrmj8gtfG/0H03RrUfbbIpyC7NFJhjixhSXO9afYNN4uYUbi0w4xTjxNW+TvX4TWphvE8kU4wv1veYuU4wuVKGF2Ua/P8XwjjXJciOy8LsJJlOMvxzpFEUWbm30G41/p5iuufFyI7CwtNHnlinmF7SJNg2BhVNhoy9M0W58MR7BFAUW6o/m95yiK7wsMJJn2H1eaNRYWJHM66MJLPzJDMvtkmdIIYUUUkghhRRSSCGFFJ5SqL6OU6IL937D6VNacuE/RmFtFB5HYW0UHiemUGk31eC0klJohzqsmML6KKSQQgoppJDCqwrn/naWfr4iUHfTaf8natr7Gz4AAAAAAAAAAAAAAAAAAAAAAAAAAAAAwOl+A5PRQkZqfYBrAAAAAElFTkSuQmCC"

  override fun invoke(block: ImageBlock) {
      block.style {
          // Height is fixed while width is only capped, so the block's width can end up below 96f.
          height = 96f
          maxWidth = 96f
      }
      block.showLoadingIndicator = false
      // Only an empty string falls back to the embedded image; any non-empty URL is passed on
      // unchanged, even if it cannot be loaded.
      block.url = if(imageURL.isEmpty()) blank else imageURL
      block.setBorder(1f, UIConstants.Colors.foreground.GRAY_LIGHT)
  }
}
