/*
 * Draws a five-star rating as two stacked rows of the same star shape. Five gray stars form the
 * base, and five gold stars sit in an absolutely positioned row whose width follows the rating.
 */
package com.caltabex.designerapp.ui.blocks.stars

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.Vector

class RatingStars(context: Context, private var rating: Float) : UIBlock(context) {
  init {
    render {
      UIBlock {
        UIBlock {
          style { flexDirection = YogaFlexDirection.ROW }

          repeat(5) {
            Vector {
              setShape(R.drawable.star)
              setColor(0xFF919191.toInt())
            }
          }
        }
        UIBlock {
          style {
            flexDirection = YogaFlexDirection.ROW
            positionType = YogaPositionType.ABSOLUTE
            // Width is a percent of the parent: a rating of 3.5 gives 3.5 / 5 * 100 = 70, 0 gives
            // 0, and ratings above 5 give more than 100.
            widthPercent = rating / 5f * 100f
          }

          repeat(5) {
            Vector {
              setShape(R.drawable.star)
              setColor(0xFFFDB916.toInt())
            }
          }
        }
      }
    }
  }
}
