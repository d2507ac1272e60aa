package com.caltabex.designerapp.ui.sections.notifications

import android.content.Context

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.ui.blocks.stars.RatingStars
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * A notification overlay: a darkened layer with a star row and rating text, plus a reviews
 * caption. Its children are styled and attached in `mount`, and the nullable values are applied in
 * `render`. Each value only shows when it is non-null. The UIBlock.NotificationRating extension
 * builds one with the parent's context, passes it through addIndexed, then runs `config` on it.
 */
class NotificationRating(context: Context,
                         val stars: Float?,
                         val rating: String?,
                         val reviews: String?): UIBlock(context) {

    private val transparentBox: UIBlock = UIBlock(context)
    private val ratingBlock: UIBlock = UIBlock(context)
    private val starBox: UIBlock = UIBlock(context)
    private val ratingLabel: TextBlock = TextBlock(context)
    private val reviewsLabel: TextBlock = TextBlock(context)

    init {
        mount {

            style {
                justifyContent = YogaJustify.FLEX_END
                alignContent = YogaAlign.FLEX_END
            }

            // Absolute positioning keeps the tint out of the flex flow, so it does not push the
            // rows down. The 100% width and height make it cover the whole block.
            transparentBox.style {
                alpha = 0.4f
                backgroundColor = UIConstants.Colors.background.GRAY_DARK
                positionType = YogaPositionType.ABSOLUTE
                widthPercent = 100f
                heightPercent = 100f
            }

            ratingBlock.style {
                paddingHorizontal = 16f
                paddingTop = 16f
                paddingBottom = 4f
                flexDirection = YogaFlexDirection.ROW
                justifyContent = YogaJustify.FLEX_END
                alignContent = YogaAlign.FLEX_END
            }

            starBox.style {
                flexDirection = YogaFlexDirection.ROW
            }

            with(ratingLabel) {
                style {
                    size = 16f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    family = CustomFonts.sourceSansPro
                    marginLeft = 4f
                }
            }

            with(reviewsLabel) {
                style {
                    size = 12f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    family = CustomFonts.sourceSansPro

                    justifyContent = YogaJustify.FLEX_END
                    alignContent = YogaAlign.FLEX_END
                    alignItems = YogaAlign.FLEX_END

                    paddingHorizontal = 16f
                    paddingBottom = 16f
                }
            }

            // The order is tint, then the star/rating row, then the reviews caption. ratingLabel
            // is not attached here.
            add(transparentBox)
            ratingBlock.add(starBox)
            add(ratingBlock)
            add(reviewsLabel)
        }

        render {
            // With null stars, starBox stays in the row but empty.
            stars?.let {
                RatingStars(context, stars).also {
                    starBox.add(it)
                }
            }
            rating?.let {
                ratingLabel.text = rating
                // ratingLabel is added after starBox, so in the ROW layout the rating text follows
                // the stars. With a null rating it is never attached.
                ratingBlock.add(ratingLabel)
            }
            reviews?.let {
                // reviewsLabel was attached in mount, so a null `reviews` leaves it in place with
                // its text never set.
                reviewsLabel.text = reviews
            }
        }
    }

}

/**
 * Forwards `this.context` and the three nullable values to the constructor. `config` runs after
 * addIndexed has attached the block.
 */
public fun UIBlock.NotificationRating(
    stars: kotlin.Float?,
    rating: kotlin.String?,
    reviews: kotlin.String?,
    config: NotificationRating.() -> Unit
): NotificationRating =
    addIndexed(NotificationRating(this.context, stars, rating, reviews)).apply(config)
