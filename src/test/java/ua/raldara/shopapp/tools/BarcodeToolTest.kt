/*
 * Checks BarcodeTool by a round trip: the bitmap it draws from a card number is read back with
 * ZXing and must give the same digits. Only the height of the bitmap is asserted.
 */
package ua.raldara.shopapp.tools

import android.app.Application
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeToolTest {

    @Test
    fun barcodeBitmapReadsBackAsTheCardNumber() {
        val bitmap = BarcodeTool.generateBarcodeImage("2900012345678", 420, 105)
        assertEquals(105, bitmap.height)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // MultiFormatReader tries every format it supports; decode throws NotFoundException,
        // failing the test, when nothing in the image reads as a barcode.
        val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
        assertEquals("2900012345678", result.text)
    }
}
