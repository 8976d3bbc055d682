package com.quadavex.media.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.widget.AgreementPopup;
import com.tencent.mmkv.MMKV;
import com.ycbjie.webviewlib.X5WebUtils;

import app.news.common.ServerConfig;
import app.news.common.mvp.BaseView;
import app.news.common.util.AppManager;
import app.news.contract.SplashContract;
import app.news.media.ui.mvp.presenter.SplashPresenter;
import app.news.media.util.DeviceUtils;
import f.a.a.q.p.j_2;
import app.request.target.n_2;
import f.a.a.u.n.f_2;
import f.o.d.b;
import f.o.d.f.a;
import f.o.d.f.c_2;

import h.a.a.c.s;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * des:引导页面（启动页面）
 */
public class LaunchActivity extends AppMVPActivity<SplashPresenter> implements SplashContract.View2 {

    /**
     * Minimum time in milliseconds that the launch screen stays up. The splash hand-off and the
     * direct jump to the main screen both wait on it.
     */
    private int delayMillis = 2000;


    /**
     * Opens SplashActivity with the entity, which is null on the settings-error path. It waits out
     * whatever is left of delayMillis since the stored launch time. For example, 800 ms used means
     * a further 1200 ms wait. finish() keeps back navigation from returning here.
     */
    private void startSplash(SplashEntity entity) {
        int used = (int) (System.currentTimeMillis() - getLaunchTime());
        Intent intent = new Intent(getHostContext(), SplashActivity.class);
        intent.putExtra("entity", entity);
        //已超过等待时间则直接跳转，否则等待剩余时间后跳转
        if (used >= delayMillis) {
            startActivity(intent);
            finish();
        } else {
            // Delayed jump for the remaining time. Both branches start the same intent and finish
            // this screen.
            s.U7(delayMillis - used, TimeUnit.MILLISECONDS)
                    .L6(h.a.a.n.b.e())
                    .C4(h.a.a.a.e.b.d()).G6(l -> {
                        startActivity(intent);
                        finish();
                    });
        }
    }

    /**
     * 是否是第一次安装app
     *
     * @return true：是，false：否
     */
    private boolean showAgreement() {
        // Defaults to true, so a fresh install with no stored key shows the agreement.
        return getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("showAgreement", true);
    }

    /**
     * commit() writes synchronously, so the flag is stored before the permission dialog opens.
     */
    private void accept() {
        getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("showAgreement", false)
                .commit();
    }

    @Override
    public int getToolbarId() {
        // This override doubles as the startup hook: it runs the agreement check or initialisation
        // before returning.
        showPrivacyOrInit();
        return 0;
    }

    /**
     * First run: nothing is initialised until the user accepts; initialisation then happens in
     * showPermissionDialog. Later runs initialise here directly. Both paths repeat the same setup
     * steps, so keep them in step.
     */
    private void showPrivacyOrInit() {
        if (showAgreement()) {
            //隐私协议
            //对话框
            b.b_2 builder = new b.b_2(getHostContext());
            builder.J(Boolean.FALSE)
                    .K(Boolean.FALSE)
                    .r(new AgreementPopup(getHostContext(), new c_2() {
                        @Override
                        public void a() {
                            //点击同意
                            //更新本地配置信息
                            accept();
                            //申请权限说明
                            showPermissionDialog();
                        }
                    }, new a() {
                        @Override
                        public void onCancel() {
                            //点击了取消
                            AppManager.exitApp();
                        }
                    }))
                    .H();
        } else {
            // MMKV is initialised before the server config and the presenter calls that follow.
            MMKV.initialize(this);
            //服务端配置初始化
            new ServerConfig()
                    .baseUrl("http://news-site.example/app/")
                    .timeout(5)
                    .apply();
            //腾讯浏览服务初始化
            X5WebUtils.init(getApplicationContext());

            //获取所有参数设置
            presenter.loadSettings();
            //获取所有栏目
            presenter.loadTemplates();
        }

    }

    private long getLaunchTime() {
        return getSharedPreferences("data", Context.MODE_PRIVATE).getLong("launchTime", 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are added before super.onCreate so they are in place before the content
        // view is laid out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
    }

    /**
     * Only reached once, after the agreement is accepted. It is the only place device info is
     * uploaded.
     */
    private void showPermissionDialog() {
        new b.b_2(getHostContext())
                .J(Boolean.FALSE)
                .K(Boolean.FALSE)
                .p("开启新丝路",
                        "为了您正常使用新丝路将获取以下权限：\n1.存储空间", "", "下一步",
                        new c_2() {
                            @Override
                            public void a() {
                                //点击确定
                                //服务端配置初始化
                                new ServerConfig()
                                        .baseUrl("http://news-site.example/app/")
                                        .timeout(5)
                                        .apply();
                                MMKV.initialize(getApplicationContext());
                                //腾讯浏览服务初始化
                                X5WebUtils.init(getApplicationContext());

                                //上传操作系统信息
                                //一: uuid
                                String uuid = UUID.randomUUID().toString();
                                // The UUID is newly generated on each call and is not stored here.
                                presenter.uploadDeviceInfo("ANDROID", DeviceUtils.getDeviceModel(),
                                        DeviceUtils.getSystemVersion(), uuid);

                                //获取所有参数设置
                                presenter.loadSettings();
                                //获取所有栏目
                                presenter.loadTemplates();
                                f.p.b.T(true,null);
                            }
                        }, null, true)
                .H();
    }

    //==================实现接口(开始)====================////
    @Override
    public void showSplash(SplashEntity d) {
        // With a cover picture, the image is fetched first and the splash opens only after the
        // bitmap arrives. Without one, the main screen opens after the full delay.
        if (!TextUtils.isEmpty(d.getCoverPicture())) {
            f.a.a.b.E(getHostContext())
                    .u()
                    .q(d.getCoverPicture())
                    .s(j_2.a_4)
                    .i1(new n_2<Bitmap>() {
                        @Override
                        public void b(@NonNull Bitmap resource, @Nullable f_2<? super Bitmap> transition) {
                            printLog(logTag, "缓存成功");
                            //启动页面并关闭自己
                            startSplash(d);
                        }
                    });
        } else {
            s.U7(delayMillis, TimeUnit.MILLISECONDS)
                    .L6(h.a.a.n.b.e())
                    .C4(h.a.a.a.e.b.d()).G6(l -> {
                //打开首页
                openMainActivity(l);
            });
        }


    }

    /**
     * The timer value is unused; the parameter only matches the callback shape.
     */
    private void openMainActivity(Long l) {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showSplashError(String error) {

    }

    /**
     * Stores the template style for later screens to read.
     */
    @Override
    public void showSettings(GetAllSetEntity d) {

        //保存界面样式
        savePreference("appTemplateStyle", d.getAppTemplateStyle());

    }

    @Override
    public void showSettingsError(String error) {
        // Settings failure still moves on, handing SplashActivity a null "entity" extra.
        startSplash(null);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getStyleMode() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }
//==================实现接口(结束)====================////

}
