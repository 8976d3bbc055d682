package com.quadavex.media.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.ui.activity.WebActivity;

import vendor.scan.core.FormatDecoderFactory;
import vendor.scan.core.ScanCallback;
import vendor.scan.core.ScanResult;
import vendor.media.base.mvp.BaseView;
import vendor.media.app.ui.mvp.contract.QrContract;
import vendor.media.app.ui.mvp.presenter.QrPresenter;

import java.util.Arrays;
import java.util.List;

public class QRCodeActivity extends AppMVPActivity<QrPresenter> implements QrContract.View {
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
    public int getToolbarId() {
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new FormatDecoderFactory(formats));
        barcodeView.c(callback);

        return 0;
    }

    @Override
    public void initData() {
    }

    private ScanCallback callback = new ScanCallback() {

        @Override
        public void barcodeResult(ScanResult scanResult) {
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
        if (TextUtils.isEmpty(scanResult)) {
            Toast.makeText(this, "照片中未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("code", scanResult);
        setResult(RESULT_OK, intent);

        if (isUrl(scanResult)) {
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
        return (instance.barcodeView);
    }

    public static void deliverResult(QRCodeActivity instance, String scanResult, Bundle bundle) {
        instance.handleScanResult(scanResult, bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }
}
