/*
 * Shows a live sound level as a number and as a rotating needle. initRecorder starts an
 * AudioRecorder writing to a temporary file and, if recording starts, posts the first sampling
 * message. The handler then reads the amplitude every 200 ms, converts it to decibels, stores it
 * in DecibelMeter, updates the running statistics in onDbUpdated, animates the needle in updateDb
 * and posts itself again. onDestroy removes pending messages before releasing the recorder.
 */
package com.melririx.worksite.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.valrotia.base.view.BaseActivity;
import com.melririx.worksite.R;
import com.melririx.worksite.databinding.ActivityFbyBinding;

import java.io.File;

import app.device.AudioRecorder;
import app.device.DecibelMeter;
import app.device.FileHelper;

public class FuncNoiseActivity extends BaseActivity<ActivityFbyBinding> {
    public static final int UPDATE_INTERVAL_MS = 200;
    public float amplitude = 10000;
    public TextView tvDecibe;
    public ImageView ivPointer;

    /**
     * 上次转的角度
     */
    public float mCurrentDegree = 0f;

    public AudioRecorder recorder;

    /**
     * 记录采样数据，以做统计
     */
    public float sampleCount = 0f;
    /**
     * Running totals kept by onDbUpdated: avgDb = sumDb / sampleCount, and maxDb starts at 0 and
     * is only ever raised by Math.max.
     */
    public float sumDb = 0f;
    public float maxDb = 0f;
    public float currentDb = 0f;
    public float avgDb = 0f;
    public static final int MSG_UPDATE_DB = 0x1001;
    public Toolbar toolbar;

    // 定时采样分贝值
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

               try {
                   // If another sampling message is already queued, this one returns without
                   // posting again, so only one sampling loop runs at a time.
                   if (hasMessages(MSG_UPDATE_DB)) {
                       return;
                   }
                   amplitude = recorder.getAmplitude();
                   // log10 is undefined at 0 and below. Readings outside (0, 1000000) are skipped,
                   // but the loop still posts again. Example: an amplitude of 1000 gives 20 ×
                   // log10(1000) = 60 dB.
                   if ((amplitude > 0) && (amplitude < 1000000)) {
                       // 声压
                       DecibelMeter.setDbCount((float) Math.log10(amplitude) * 20.0F);
                       new StringBuilder().append("World.dbCount = ").append(DecibelMeter.dbCount);
                       onDbUpdated(DecibelMeter.dbCount);
                       updateDb(DecibelMeter.dbCount);
                   }
                   // This is the only post in the loop and it comes after the work above, so an
                   // exception thrown there ends sampling.
                   handler.sendEmptyMessageDelayed(MSG_UPDATE_DB, UPDATE_INTERVAL_MS);
               } catch (Exception e) {
                 e.printStackTrace();
               }
        }
    };

    /**
     * 更新指针显示，及位置
     *
     * @param mCount 分贝值
     */
    public final void updateDb(double mCount) {
        // Values over 120 are clamped and the rest truncated to int, then scaled onto 180 degrees
        // and shifted by −90 unless the result is 0. Examples: 60 dB → 90 → 0°; 120 dB → 180 →
        // 90°; the −90 passed by initRecorder → −135 → −225°.
        int hours = (int) (mCount > 120 ? 120 : mCount);
        final int maxLimit = 180;

        float toDegree = hours / 120f * maxLimit; // 转换到180的占比

        toDegree = toDegree == 0 ? toDegree : toDegree - 90;
        // Starting from mCurrentDegree makes each animation continue from the last needle angle,
        // and fillAfter keeps the needle where it stops.
        final RotateAnimation animation = new RotateAnimation(mCurrentDegree, toDegree,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.7955f);
        mCurrentDegree = toDegree;
        animation.setDuration(2000);

        animation.setFillAfter(true);
        ivPointer.startAnimation(animation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fby;
    }

    @Override
    public void initView() {
        tvDecibe = findViewById(R.id.tv_cur_decibe);
         ivPointer = findViewById(R.id.iv_zhizhen);

         toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }


        });
        initRecorder();
    }

    public final void initRecorder() {
        // 指针置空位
        updateDb(-90);
        recorder = new AudioRecorder();
        File recordFile = FileHelper.getFile("temp.amr");
        // Without a file no recording starts and no sampling message is posted.
        if (recordFile != null) {
            new StringBuilder().append("file =").append(recordFile.getAbsolutePath());
            startRecordingFile(recordFile);
        } else {
            Toast.makeText(this.getApplicationContext(), "获取分贝失败", Toast.LENGTH_LONG).show();
        }
    }

    public void onDbUpdated(float db) {
        currentDb = db;
        maxDb = Math.max(currentDb, maxDb);
        sampleCount++;
        sumDb = sumDb + currentDb;
        avgDb = sumDb / sampleCount;
        tvDecibe.setText(""+Math.round(currentDb));
    }
    @Override
    public void onDestroy() {
        // Pending messages are removed first, so the handler cannot call getAmplitude on the
        // released recorder.
        handler.removeMessages(MSG_UPDATE_DB);
        recorder.release();
        super.onDestroy();
    }

    public final void scheduleSampling() {
        handler.sendEmptyMessageDelayed(MSG_UPDATE_DB, UPDATE_INTERVAL_MS);
    }

    public void startRecordingFile(File recordFile) {
        try {
            recorder.setOutputFile(recordFile);
            // Sampling is scheduled only when startRecord reports success.
            if (recorder.startRecord()) {
                scheduleSampling();
            } else {
                Toast.makeText(this, "启动录音失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(this, "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

}
