/*
 * Shows the charge-success layout in a plain AppCompatActivity, without the RvBaseActivity setup
 * or any view binding.
 */
package com.meldatra.vcoin.activity.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldatra.vcoin.R;

/**
 * 充值成功
 */

public class HHTChargeSuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hhtcharge_success);
    }


}
