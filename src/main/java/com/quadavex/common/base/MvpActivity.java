/*
 * Adds a presenter to PermissionActivity. onCreate creates it by reflection from the subclass's
 * type argument and attaches the view returned by getMvpView(). onDestroy detaches it after the
 * base teardown. The public presenter field stays null if creation fails.
 */
package com.quadavex.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class MvpActivity<P extends BasePresenter> extends PermissionActivity {

    public P presenter;

    /**
     * 获取MVP模式中的V层对象
     */
    public abstract BaseView getMvpView();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //创建V层对象和P层对象，并关联
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so layout and views exist, and before onStart, so initData()
        // and initView() can already use the presenter.
        initPresenter();
        if (presenter != null) {
            //必须获取到Presenter才能关联
            presenter.attachView(Objects.requireNonNull(getMvpView(), "MVP模式下，请调用attachP()函数!!!"));
        }

    }

    /**
     * Example: for HomeActivity extends MvpActivity<HomePresenter>, the generic superclass is
     * parameterized, so HomePresenter is built with its public no-arg constructor. A class
     * extending HomeActivity sees a plain superclass and gets no presenter. The result goes into
     * the field; the method returns null on every path.
     */
    @SuppressWarnings("unchecked")
    private P initPresenter() {
        if (getClass().getGenericSuperclass() == null) {
            return null;
        }
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            if (actualTypeArguments.length == 0) {
                return null;
            }
            Class<P> tClass = (Class<P>) actualTypeArguments[0];
            try {
                presenter = tClass.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
