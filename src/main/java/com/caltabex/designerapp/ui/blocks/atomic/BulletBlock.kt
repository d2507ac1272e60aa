/*
 * Builds a horizontal row of circular bullets, one per item, with the selected index drawn in a
 * highlight colour. When indication is on, bullets whose index is in bulletRead keep the normal
 * bullet colour and the others turn light blue. The constructor values are copied into fields at
 * the end of init, and the mount lambda reads those fields. The finished row is then added to this
 * block through the UI helper.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.R
import com.caltabex.designerapp.utils.isSmallDevice
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CoroutinesHelper

class BulletBlock(
        context: Context,
        totalItems: Int,
        selectedItem: Int,
        bulletRead: MutableList<Int>,
        indication: Boolean
) : UIBlock(context) {
    /**
     * Inner row container that holds every circle. It is added to this block only after all its
     * children have been built.
     */
    private val bullet: UIBlock = UIBlock(this.context)

    /**
     * Placeholder defaults. The constructor overwrites them at the end of init.
     */
    private var bulletRead: MutableList<Int> = ArrayList()
    private var totalItems: Int = 0
    private var selectedItem: Int = 0
    private var indication: Boolean = false

    init {
        // The mounted content reads the properties, which are assigned after mount is registered
        mount {
            CoroutinesHelper.io {
                this@BulletBlock.totalItems = this@BulletBlock.totalItems
                this@BulletBlock.selectedItem = this@BulletBlock.selectedItem
                this@BulletBlock.bulletRead = this@BulletBlock.bulletRead
            }
            with(bullet) {
                style {
                    flexDirection = YogaFlexDirection.ROW
                }
                (0..(this@BulletBlock.totalItems - 1)).forEach {
                    if (it != this@BulletBlock.selectedItem) {
                        Vector(this) {
                            shape = R.drawable.circle
                            color = when {
                                this@BulletBlock.indication -> when {
                                    this@BulletBlock.bulletRead.contains(it) -> UIConstants.Colors.foreground.BULLET
                                    else -> UIConstants.Colors.foreground.BLUE_LIGHT
                                }
                                else -> UIConstants.Colors.foreground.BULLET
                            }
                            style {
                                marginHorizontal = when {
                                    // Wide 4f margins apply only on a device that is not small and
                                    // with 8 or fewer items. With 9 items, margins are 2f and the
                                    // size drops to 12f.
                                    !isSmallDevice() && this@BulletBlock.totalItems <= 8 -> 4f
                                    else -> 2f
                                }
                            }
                            size = when {
                                this@BulletBlock.totalItems > 8 -> 12f
                                else -> 16f
                            }
                        }
                    } else {
                        // The highlighted bullet uses the same margin and size rules but ignores
                        // indication and bulletRead.
                        Vector(this) {
                            shape = R.drawable.circle
                            color = UIConstants.Colors.foreground.BULLET_HIGHLIGHT
                            style {
                                marginHorizontal = when {
                                    !isSmallDevice() && this@BulletBlock.totalItems <= 8 -> 4f
                                    else -> 2f
                                }
                            }
                            size =  when {
                                this@BulletBlock.totalItems > 8 -> 12f
                                else -> 16f
                            }
                        }
                    }
                }
            }
            CoroutinesHelper.ui {
                add(bullet)
            }
        }
        // The constructor parameters shadow the fields, so `this.` is needed for these
        // assignments.
        this.totalItems = totalItems
        this.selectedItem = selectedItem
        this.bulletRead = bulletRead
        this.indication = indication
    }
}
