/*
 * Feeds real QR decodes into the scanner screen without a camera. The decoded helper encodes text
 * with zxing's QRCodeWriter, decodes the pixels back with QRCodeReader, and posts the result to
 * the BarcodeView's private resultHandler as a zxing_decode_succeeded message, then runs the main
 * looper. The tests check where the scanner goes: plain text opens QRCodeResultsActivity once,
 * even when delivered twice, and finishes the scanner; a URL opens WebActivity with type
 * qr_url_type; back finishes the scanner.
 */
package com.quadavex.media;

import static com.quadavex.media.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.quadavex.media.qrcode.QRCodeActivity;
import com.quadavex.media.qrcode.QRCodeResultsActivity;
import com.quadavex.media.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * A code decoded from a QR image reaches the scanner screen the way the library's decoder
 * thread hands it over; a link opens the web page, other text the result screen, once.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void textOpensTheResultScreenOnceAndBackCloses() throws Exception {
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The same code is delivered twice to check that a second result opens no second screen.
        decoded(scanner, "会议签到 2024-06-01");
        decoded(scanner, "会议签到 2024-06-01");

        Intent result = next(QRCodeResultsActivity.class);
        assertEquals("会议签到 2024-06-01", result.getStringExtra("qr_result"));
        // next has already taken the first Intent, so any further one would be a duplicate.
        assertNull("one result opens one screen", shadowOf(scanner).getNextStartedActivity());
        assertTrue(scanner.isFinishing());

        QRCodeResultsActivity shown = Robolectric.buildActivity(QRCodeResultsActivity.class, result).setup().get();
        assertEquals("会议签到 2024-06-01", shown.tvResults.getText().toString());
        shown.ivBack.performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void linkOpensTheWebPage() throws Exception {
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        decoded(scanner, "https://news.example/app_template/article_detail.html?id=91");
        Intent web = next(WebActivity.class);
        assertEquals("https://news.example/app_template/article_detail.html?id=91", web.getStringExtra("url"));
        assertEquals("qr_url_type", web.getStringExtra("type"));
    }

    @Test
    public void backLeavesTheScanner() {
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        scanner.findViewById(R.id.rv_back).performClick();
        assertTrue(scanner.isFinishing());
    }

    /**
     * Encodes text as a QR image, decodes it with zxing, and posts the result to the barcode
     * view's result handler as its decoder thread does.
     */
    private static void decoded(QRCodeActivity scanner, String text) throws Exception {
        // The same size is shared by the encoder, the pixel array and the luminance source, which
        // must all agree.
        int size = 200;
        // Without the UTF-8 hint QRCodeWriter encodes text as ISO-8859-1, which cannot hold the
        // Chinese characters of the tests.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixels are laid out row by row; a set module becomes opaque black, anything else
                // opaque white.
                pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // HybridBinarizer turns the luminance back into a bit matrix, so the decode exercises the
        // full zxing path.
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels))));

        BarcodeView view = QRCodeActivity.getBarcodeView(scanner).getBarcodeView();
        // resultHandler is private, so it is read by reflection; a renamed field fails here with
        // NoSuchFieldException.
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(view);
        assertNotNull(handler);
        // sendToTarget only queues the message on the handler's looper; nothing is handled until
        // the idle below.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(result, null)).sendToTarget();
        // Runs the queued message, so the scanner has acted by the time decoded returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
