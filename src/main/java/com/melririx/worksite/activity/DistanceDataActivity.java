/*
 * Displays a finished distance and height measurement. getBundleExtras copies five strings out of
 * the launching Bundle, and initData writes them to the labels. Units are appended only to the
 * user height (cm) and to the two angles (°), because the distance and height strings arrive from
 * the sender already ending in " m". Both back controls just finish the screen.
 */
package com.melririx.worksite.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melririx.worksite.R;
import com.melririx.worksite.workbase.BaseActivity;

public class DistanceDataActivity extends BaseActivity {

    /**
     * Bundle keys shared with DistanceActivity, which writes its values under these same
     * constants.
     */
    public static final String KEY_PERSONAL_HEIGHT = "personal_height";
    public static final String KEY_TARGET_HEIGHT = "target_height";
    public static final String KEY_ANGLE_UP = "angle_up";
    public static final String KEY_ANGLE_DOWN = "angle_down";
    public static final String KEY_TARGET_DISTANCE = "target_distance";

    public TextView personalHeightText; // 人身高
    public TextView angleUpText; // 仰角
    public TextView angleDownText; // 俯角
    public TextView targetDistanceText; // 人到物体的距离
    public TextView targetHeightText; // 拍摄物体的高
    public TextView backButton; // 返回键

    public String targetHeight;
    public String angleUp;
    public String angleDown;
    public String targetDistance;
    public String personalHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_distance_data;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.distance_data_back).setOnClickListener(v -> onDataBackClick(v));
        backButton.setOnClickListener(this::onHelpBackClick);
    }

    private void onDataBackClick(View view) {
        finish();
    }

    private void onHelpBackClick(View view) {
        finish();
    }

    @Override
    public void initViews() {
        personalHeightText = (TextView) findViewById(R.id.add_tv_personal_height);
        angleUpText = (TextView) findViewById(R.id.add_tv_angle_up);
        angleDownText = (TextView) findViewById(R.id.add_tv_angle_down);
        targetDistanceText = (TextView) findViewById(R.id.add_tv_target_distance);
        targetHeightText = (TextView) findViewById(R.id.add_tv_target_height);
        backButton = (TextView) findViewById(R.id.add_tv_back);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getString returns null for a missing key, and initData would then show text such as
        // "nullcm" or "null°".
        personalHeight = extras.getString(KEY_PERSONAL_HEIGHT);
        targetHeight = extras.getString(KEY_TARGET_HEIGHT);
        angleUp = extras.getString(KEY_ANGLE_UP);
        angleDown = extras.getString(KEY_ANGLE_DOWN);
        targetDistance = extras.getString(KEY_TARGET_DISTANCE);
    }

    @Override
    public void initData() {
        // Uses the fields that getBundleExtras fills, so they must be set before this runs.
        personalHeightText.setText(personalHeight + "cm");
        angleUpText.setText(angleUp + "°");
        angleDownText.setText(angleDown + "°");
        targetHeightText.setText(targetHeight);
        targetDistanceText.setText(targetDistance);
    }
}
