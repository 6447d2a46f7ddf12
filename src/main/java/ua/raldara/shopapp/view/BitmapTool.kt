/*
 * Renders a Drawable into a Bitmap at a chosen size, optionally drawing a centered text label and
 * then a blurred drop shadow around it. The setters store their settings in fields and return this
 * for chaining, and build applies them in a fixed order: rasterize, text, then shadow. seBounds
 * must come before setText, because the text position is computed from width and height when
 * setText is called.
 */
package ua.raldara.shopapp.view

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class BitmapTool(private val drawable: Drawable) {

    /**
     * Target size in pixels, set by seBounds and rounded to whole pixels in build.
     */
    private var width = 0f
    private var height = 0f

    private var shadowColor: Int? = null
    private var textParams: TextParams? = null

    /**
     * Holds the text and its paint, plus the left/baseline origin computed once in setText.
     */
    data class TextParams(
        val text: String,
        val paint: Paint,
        val x: Float,
        val y: Float,
    )

    fun seBounds(width: Float, height: Float): BitmapTool {
        this.width = width
        this.height = height
        return this
    }

    fun setText(text: String, textColor: Int, textSize: Float, typeface: Typeface? = null): BitmapTool {
        val textBounds = Rect()
        val paint = Paint().apply {
            color = textColor
            this.textSize = textSize
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            typeface?.let { this.typeface =  it }
        }

        paint.getTextBounds(text, 0, text.length, textBounds)

        // Get the dimensions to vertical center text
        val x = (width / 2f) - (paint.measureText(text) / 2f) + 8f
        // Example: with height 100 and glyph bounds 21 high, the integer division gives 10, so the
        // baseline is at y = 60.
        val y = height / 2f + textBounds.height() / 2

        this.textParams = TextParams(text, paint, x, y)

        return this
    }

    fun setShadow(color: Int): BitmapTool {
        shadowColor = color
        return this
    }

    /**
     * Without text or a shadow, and at the drawable's own intrinsic size, this can return the
     * drawable's own bitmap instead of a new one.
     */
    fun build(isHighQuality: Boolean = true): Bitmap {
        var bitmap = toBitmap(
            drawable,
            isHighQuality,
            width.roundToInt(),
            height.roundToInt()
        )

        this.textParams?.let {
            // Canvas drawing needs a mutable bitmap, and drawing into the drawable's own bitmap
            // would change the shared image. So in either case a mutable copy is drawn on instead,
            // using ARGB_8888 when the config is unknown.
            if (!bitmap.isMutable || bitmap === (drawable as? BitmapDrawable)?.bitmap) {
                bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
            }
            bitmap = drawText(bitmap, it)
        }

        this.shadowColor?.let {
            // Shadow uses blur radius 5 with an offset of 1px right and 3px down. The elvis
            // operator keeps the unshadowed bitmap if null comes back.
            bitmap = addShadowToBitmap(bitmap, bitmap.height, bitmap.width, it, 5, 1f, 3f) ?: bitmap
        }

        return bitmap
    }

    /**
     * A BitmapDrawable whose config matches, or when no config is asked for, is returned or scaled
     * directly, ignoring isHighQuality. Any other drawable is drawn into a new bitmap.
     */
    fun toBitmap(
        target: Drawable,
        isHighQuality: Boolean = true,
        width: Int = target.intrinsicWidth,
        height: Int = target.intrinsicHeight,
        config: Bitmap.Config? = null
    ): Bitmap {
        if (target is BitmapDrawable && ((config == null) || (target.bitmap.config == config))) {
            with(target) {
                if (width == intrinsicWidth && height == intrinsicHeight) {
                    return bitmap
                }

                return Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
        }

        // The drawable's bounds are saved because setBounds below changes its state, and they are
        // restored right after drawing.
        val oldLeft = target.bounds.left
        val oldTop = target.bounds.top
        val oldRight = target.bounds.right
        val oldBottom = target.bounds.bottom

        val bitmap: Bitmap = Bitmap.createBitmap(
            width,
            height,
            if (isHighQuality) (config ?: Bitmap.Config.ARGB_8888) else Bitmap.Config.ARGB_4444
        )

        target.setBounds(0, 0, width, height)
        target.draw(android.graphics.Canvas(bitmap))
        target.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return bitmap
    }

    private fun addShadowToBitmap(target: Bitmap, dstHeight: Int, dstWidth: Int, color: Int, size: Int, dx: Float, dy: Float): Bitmap? {
        val shadowImage32 = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8)

        //Need to move dst rectangle to make room for shadow
        val mMatrix = Matrix()
        // Shrinks the image by dx, dy to leave room for the offset shadow. Example: a 100x100
        // target in a 99x97 box scales by 0.97 to 97x97, centered 1px from the left.
        mMatrix.setRectToRect(RectF(0f,0f,target.width.toFloat(),target.height.toFloat()),RectF(0f,0f,dstWidth - dx,dstHeight - dy), Matrix.ScaleToFit.CENTER)
        val dropShadowDst = Matrix(mMatrix)
        dropShadowDst.postTranslate(dx, dy)

        //Create canvas with empty bitmap and paint the shape by painting orginal
        val shadowCanvas = Canvas(shadowImage32)
        val shapePainting = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowCanvas.drawBitmap(target, mMatrix, shapePainting)
        // SRC_OUT keeps the shifted copy only where the first, unshifted shape is absent, leaving
        // just the sliver that sticks out past the original.
        shapePainting.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        shadowCanvas.drawBitmap(target, dropShadowDst, shapePainting)

        //Create second canvas painting with blurred mask filer to blur image
        val mBlur = BlurMaskFilter(size.toFloat(), BlurMaskFilter.Blur.NORMAL)
        val shadowPainting = Paint()
        shadowPainting.reset()
        shadowPainting.isAntiAlias = true
        shadowPainting.apply {
            this.color = color
            //set blur mask filter to paint
            maskFilter = mBlur
            isFilterBitmap = true
        }
        //Bitmap to hold the final image
        val resultShadowImage = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)

        //second canvas which draws blurred shape and draws original shape over it
        val finalCanvas = Canvas(resultShadowImage)
        // Drawing an ALPHA_8 bitmap takes its color from the paint, so the mask comes out in the
        // shadow color, blurred by the mask filter.
        finalCanvas.drawBitmap(shadowImage32, 0f, 0f, shadowPainting) //Draw blurred shadow image first
        // The original image is drawn on top with the unshifted matrix, so it covers the shadow's
        // overlap.
        finalCanvas.drawBitmap(target, mMatrix, null) //Draw original shape next - without modifing the shape
        // The temporary alpha mask is recycled once it has been composited.
        shadowImage32.recycle()
        return resultShadowImage
    }

    /**
     * Draws in place and returns the same bitmap, so target must be mutable; build ensures this.
     */
    private fun drawText(
        target: Bitmap,
        textParams: TextParams,
    ): Bitmap {
        val canvas = Canvas(target)
        canvas.drawText(textParams.text, textParams.x, textParams.y, textParams.paint)
        return target
    }

    object Builder {

        fun create(drawable: Drawable): BitmapTool {
            return BitmapTool(drawable)
        }

    }
}
