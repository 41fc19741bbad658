package com.brivono.areas.gpsareacalculatorforland.GPS_common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivono.areas.gpsareacalculatorforland.R;

/**
 * Shows the app's privacy policy, opened from the converter's menu.
 */
public class GPS_Privacy_Policy_activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gps_privacy_policy_activity);
    }
}
