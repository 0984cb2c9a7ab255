/*
 * Callbacks for the outcome of a runtime permission request.
 */
package com.base.baseutillib.base.permissions.inter;

/**
 * Result of BaseActivity.performRequestPermissions.
 */
public interface PermissionsResultListener {
    void onPermissionGranted();

    void onPermissionDenied();
}
