/*
 * Base activity that fixes the start-up order for subclasses and routes runtime permission
 * requests to a listener. onCreate inflates the layout, binds views with ButterKnife, stores the
 * context, asks the subclass for its Dao and only then runs the three init hooks, so each hook can
 * use bound views and the Dao. performRequestPermissions saves the listener and request code, and
 * onRequestPermissionsResult later matches that code and reports one combined result. Only the
 * most recent request is remembered.
 */
package com.base.baseutillib.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.base.baseutillib.base.permissions.inter.PermissionsResultListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base activity: onCreate sets the layout, binds the views, creates the Dao and then calls
 * initViews, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    /**
     * Built once per onCreate by onCreateRequestData, before any init hook runs.
     */
    protected BaseRequestDao createRequestData;
    /**
     * Set by performRequestPermissions and read back when the system returns the result; a second
     * request replaces the first listener and code.
     */
    private PermissionsResultListener mPermissionsListener;
    private int mPermissionsRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(setLayoutResID());
        ButterKnife.bind(this);
        mContext = this;
        createRequestData = onCreateRequestData();
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initListener();
    }

    public abstract int setLayoutResID();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    public abstract BaseRequestDao onCreateRequestData();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Grants at once when every permission is held; otherwise asks for the missing ones, first
     * showing the rationale when the system says it should be shown.
     */
    public void performRequestPermissions(String rationale, String[] permissions, int requestCode, PermissionsResultListener listener) {
        mPermissionsListener = listener;
        mPermissionsRequestCode = requestCode;
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            // Only permissions not yet granted are collected; explain becomes true if the system
            // wants a rationale for any one of them.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        // Also reached with an empty permissions array, which reports granted without asking the
        // system.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        if (!explain) {
            ActivityCompat.requestPermissions(this, ask, requestCode);
            return;
        }
        // Cancel reports denied with no system prompt; OK asks for the missing permissions, whose
        // answer comes back through onRequestPermissionsResult.
        new AlertDialog.Builder(this).setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(this, ask, requestCode))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onPermissionDenied())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or with no listener stored, go only to the superclass.
        if (requestCode != mPermissionsRequestCode || mPermissionsListener == null) {
            return;
        }
        // An empty result array counts as denied; otherwise every entry must be granted, so
        // {GRANTED, DENIED} reports denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mPermissionsListener.onPermissionGranted();
        } else {
            mPermissionsListener.onPermissionDenied();
        }
    }
}
