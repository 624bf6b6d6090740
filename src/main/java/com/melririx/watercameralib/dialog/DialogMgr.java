/*
 * Builds two prompt dialogs that show free-use counts from VipHelper and report the user's choice
 * through VipNotifyCallback. One DialogMgr lives in the nested Holder and is created the first
 * time get() touches it. Both dialogs are returned without being shown, so the caller picks one of
 * KAlertDialog's show variants for size and position.
 */
package com.melririx.watercameralib.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melririx.watercameralib.R;

import vip.VipHelper;

public class DialogMgr {
    private static final String TAG = "DialogMgr";
    private DialogMgr() {
    }
    /**
     * onLeft receives the remaining count read when the dialog was built, minus one; onRight
     * receives nothing.
     */
    public interface VipNotifyCallback{
        void onLeft(int time);
        void onRight();
    }
    public static class Holder {
        private static DialogMgr instance = new DialogMgr();

        private Holder() {
        }
    }
    public static DialogMgr get() {
        return Holder.instance;
    }

    /**
     * Differs from createVipModifyDialog only in the free-times argument, which is fixed at "1"
     * here instead of VipHelper.totalFreeTimes.
     */
    public KAlertDialog createVipNotifyDialog(Context context, VipNotifyCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_vip_notify, null);
        TextView btnLeft = view.findViewById(R.id.btn_left);
        TextView btnRight = view.findViewById(R.id.btn_right);
        TextView freeAll = view.findViewById(R.id.free_all);
        TextView timesRemind = view.findViewById(R.id.times_remind);

        freeAll.setText(context.getResources().getString(R.string.free_times_all, "1"));
        // Read once and captured by the left-button lambda, so later changes in VipHelper do not
        // show up: with 3 remaining, a left tap calls onLeft(2).
        int times = VipHelper.getRemainingTimes();
        timesRemind.setText(String.format("%d次", times));

        final KAlertDialog dialog = new KAlertDialog(context);
        dialog.setView(view);
        // Each button dismisses the dialog before calling back, and callback must not be null or
        // the click throws.
        btnLeft.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onLeft(times - 1);
        });
        btnRight.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onRight();
        });
        return dialog;
    }
    public KAlertDialog createVipModifyDialog(Context context, VipNotifyCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_vip_notify, null);
        TextView btnLeft = view.findViewById(R.id.btn_left);
        TextView btnRight = view.findViewById(R.id.btn_right);
        TextView freeAll = view.findViewById(R.id.free_all);
        TextView timesRemind = view.findViewById(R.id.times_remind);

        freeAll.setText(context.getResources().getString(R.string.free_times_all, VipHelper.totalFreeTimes+""));
        int times = VipHelper.getRemainingTimes();
        timesRemind.setText(String.format("%d次", times));
        final KAlertDialog dialog = new KAlertDialog(context);
        dialog.setView(view);
        btnLeft.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onLeft(times - 1);
        });
        btnRight.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onRight();
        });
        return dialog;
    }
}
