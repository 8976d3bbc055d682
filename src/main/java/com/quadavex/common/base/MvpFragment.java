/*
 * Gives BaseFragment a presenter the same way: onCreate builds it by reflection from the first
 * type argument of the direct superclass and attaches getMvpView(), and onDestroy detaches it.
 * Because onCreate runs before onViewCreated, the presenter exists before onFirstVisible() or
 * onVisibilityChanged() can fire.
 */
package com.quadavex.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;

    /**
     * 获取MVP模式中的V层对象
     */
    public abstract BaseView getMvpView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //创建V层对象和P层对象，并关联
        super.onCreate(savedInstanceState);
        initPresenter();
        if (presenter != null) {
            //必须获取到Presenter才能关联
            presenter.attachView(Objects.requireNonNull(getMvpView(), "MVP模式下，请调用attachP()函数!!!"));
        }
    }

    /**
     * Needs a public no-arg constructor; if newInstance fails, the stack trace is printed and
     * presenter stays null, which skips attachView in onCreate and detachView in onDestroy.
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
            } catch (java.lang.InstantiationException e) {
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
