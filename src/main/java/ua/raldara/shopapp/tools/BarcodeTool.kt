/*
 * Turns a card number into a barcode bitmap: zxing encodes it to a bit matrix, each set bit
 * becomes a black pixel and each clear one a white pixel, and the pixel array becomes the bitmap.
 */
package ua.raldara.shopapp.tools

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object BarcodeTool {

    /**
     * Draws the bonus card number as a black-on-white Code 128 barcode of width x height pixels
     * (wider when the bars need more room), with zxing's default quiet zone.
     */
    fun generateBarcodeImage(cardNumber: String, width: Int, height: Int): Bitmap {
        val matrix = MultiFormatWriter().encode(cardNumber, BarcodeFormat.CODE_128, width, height)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Row-major index: pixel (x, y) sits at y * width + x.
                pixels[y * matrix.width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
