/*
 * Scans one QR or Code 39 barcode with the camera view and routes its text. The callback passes a
 * non-null result through deliverResult to handleScanResult, which returns the text as the "code"
 * result. It then opens http or https text in WebActivity and any other text in
 * QRCodeResultsActivity, and finishes. onResume and onPause start and stop the scanning along with
 * the activity.
 */
package com.quadavex.media.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.ui.activity.WebActivity;

import base.mvp.BaseView;
import app.news.contract.PlaceholderContract;
import app.news.presenter.QrPresenter;

import java.util.Arrays;
import java.util.List;

public class QRCodeActivity extends AppMVPActivity<QrPresenter> implements PlaceholderContract.View2 {
    private DecoratedBarcodeView barcodeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_q_r_code;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int getStyleMode() {
        return 2;
    }

    @Override
    public int initView() {
        barcodeView = findViewById(R.id.barcode_scanner);
        // Only these two formats are decoded; add a format here to accept other barcodes.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // decodeSingle reports the first decoded barcode only. callback is already set here,
        // because field initializers ran when the activity was constructed.
        barcodeView.decodeSingle(callback);

        return 0;
    }

    @Override
    public void initData() {
    }

    private BarcodeCallback callback = new BarcodeCallback() {

        @Override
        public void barcodeResult(BarcodeResult scanResult) {
            // Results without text are ignored and nothing is delivered.
            if (scanResult.getText() == null) {
                return;
            }
            barcodeView.setStatusText(scanResult.getText());
            deliverResult(QRCodeActivity.this, scanResult.getText(), new Bundle());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> list) {
        }

    };

    public static boolean isUrl(String code) {
        /*是否是链接地址*/
        if (code.startsWith("http://") || code.startsWith("https://")
                || code.startsWith("HTTP://") || code.startsWith("HTTPS://")) {
            return true;
        } else {
            return false;
        }
    }

    private void handleScanResult(String scanResult, Bundle bundle) {
        // Empty text shows a toast and keeps the activity open.
        if (TextUtils.isEmpty(scanResult)) {
            Toast.makeText(this, "照片中未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("code", scanResult);
        // The result is set before finish(), so a caller that started this screen for a result
        // receives the scanned text under "code".
        setResult(RESULT_OK, intent);

        if (isUrl(scanResult)) {
            // Text with an http or https prefix opens in WebActivity with type "qr_url_type".
            // Anything else is shown as plain text in QRCodeResultsActivity under "qr_result".
            WebActivity.startWithType(getHostContext(), scanResult, "qr_url_type");
        } else {
            startActivity(new Intent(getHostContext(), QRCodeResultsActivity.class)
                    .putExtra("qr_result", scanResult));
        }
        finish();
        Toast.makeText(this, scanResult, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rv_back)
    public void onClick() {
        finish();
    }


    public static DecoratedBarcodeView getBarcodeView(QRCodeActivity instance) {
        return instance.barcodeView;
    }

    /**
     * Static entry point that forwards to the private handleScanResult of the given instance; the
     * callback uses it to deliver a scan.
     */
    public static void deliverResult(QRCodeActivity instance, String scanResult, Bundle bundle) {
        instance.handleScanResult(scanResult, bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera scanning while the activity is not in front; onResume restarts it.
        barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }
}
