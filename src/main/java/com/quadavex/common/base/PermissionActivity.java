/*
 * Adds runtime permission requests to BaseActivity: requestPermissions asks through RxPermissions
 * and passes the requested permissions and one combined grant result to onPermissionResult.
 */
package com.quadavex.common.base;

import com.tbruyelle.rxpermissions3.RxPermissions;

import lib.common.core.callback.PermissionRequester;

public abstract class PermissionActivity
        extends BaseActivity
        implements PermissionRequester
{
    private void dispatchPermissionResult(String[] permissions, Boolean granted) throws Throwable {
        this.onPermissionResult(permissions, granted);
    }

    @Override
    public void requestPermissions(final String[] permissions) {
        (new RxPermissions(this)).request(permissions).subscribe(granted -> PermissionActivity.this.dispatchPermissionResult(permissions, granted));
    }

    /**
     * Empty by default; granted is true only when all the listed permissions were granted.
     */
    public void onPermissionResult(String[] permissions, boolean granted) {
    }
}
