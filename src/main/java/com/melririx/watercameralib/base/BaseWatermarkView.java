/*
 * An abstract, draggable watermark overlay that a subclass fills from a layout resource and a
 * WaterMarkData model. Every constructor ends in the five-argument one, which stores the data and
 * type, calls preInit and then inflateLayout. inflateLayout inflates the layout, hands it to
 * attachView, and runs initData, initViews and the click wiring. These hooks run inside the
 * superclass constructor, so subclass fields with declared initial values are not yet assigned
 * when they execute. onMeasure and onLayout keep the view placed inside its parent as sizes
 * change. onTouchEvent drags the view by translation and turns a near-stationary release into a
 * click that reaches the registered callback.
 */
package com.melririx.watercameralib.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.data.WaterMarkData;
import com.melririx.watercameralib.data.WaterMarkTypeModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import app.executor.BitmapUtil;
import app.executor.FormatUtil;

public abstract class BaseWatermarkView extends RelativeLayout {

    public static final String TAG = "BaseSyView";
    public Context context;
    public WaterMarkData data;
    public AMapLocationClient pendingTask = null;
    public int type;
    /**
     * downX/downY hold the raw screen point of the last processed touch event and move forward on
     * every ACTION_MOVE, so drag deltas are step by step; lastX/lastY are set only on press and
     * release and serve click detection.
     */
    public float downX = 0, downY = 0, lastX = 0, lastY = 0;
    /**
     * Sizes recorded at the end of every onLayout pass; lastParentHeight is the parent height seen
     * by the previous measure and stays 0 until a measure finds a parent.
     */
    public int lastHeight = 0,
            lastWidth = 0,
            lastParentHeight = 0;
    /**
     * Copied from the parent in onMeasure and used as the bounds by onLayout and onTouchEvent;
     * both are 0 until the parent has been laid out.
     */
    public int parentWidth, parentHeight;
    public OnWatermarkClickListener callback;
    /**
     * While true, loadBrandImage applies the brand image; the first call that loads clears it, so
     * later calls leave the image untouched.
     */
    public boolean needsLoad = true;
    public Calendar calendar;
    public String content;
    public AMapLocation location = null;
    /**
     * Starts true; updateData clears it, and setDataPending can set it either way.
     */
    public AtomicBoolean dataPending = new AtomicBoolean(true);

    public BaseWatermarkView(Context context, WaterMarkData data) {
        this(context, null, data, 0);
    }

    public BaseWatermarkView(Context context, @Nullable AttributeSet attrs, WaterMarkData data) {
        this(context, attrs, data, 0);
    }

    public BaseWatermarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data) {
        this(context, attrs, defStyleAttr, data, 0);
    }

    public BaseWatermarkView(Context context, WaterMarkData data, int type) {
        this(context, null, data, type);
    }

    public BaseWatermarkView(
            Context context, @Nullable AttributeSet attrs, WaterMarkData data, int type) {
        this(context, attrs, 0, data, type);
    }

    public BaseWatermarkView(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData data, int type) {
        // The hooks below run before any subclass constructor body, so a subclass must not rely on
        // its own fields being set inside preInit, initData or initViews.
        super(context, attrs, defStyleAttr);
        this.data = data;
        this.type = type;
        preInit();
        inflateLayout(context);
    }

    /**
     * Final so the order stays fixed: record the context, inflate, attach, take the calendar
     * snapshot, run initData and initViews, then wire the click.
     */
    public final void inflateLayout(Context context) {
        this.context = context;
        // Inflating with this as the root adds the layout's views as children, and inflate then
        // returns the root itself, so attachView receives this view rather than the layout's top
        // element.
        attachView(LayoutInflater.from(context).inflate(this.getLayoutId(), this));
        // Taken once at inflation; getWeek reads it, so it reports the weekday of the moment the
        // view was built, not of the current time.
        calendar = Calendar.getInstance();
        initData();
        initViews();
        bindClickListener();
    }

    public final void bindClickListener() {
        // The click reaches notifyClick both from ordinary clicks and from the performClick that
        // onTouchEvent issues on a short tap.
        setOnClickListener((View v) -> {
            notifyClick(v);
        });
    }

    public abstract int getLayoutId();

    public abstract void attachView(View contentView);

    public void preInit() {

    }

    public void initData() {

    }

    public void initViews() {

    }

    public void onUpdate() {
    }

    private void notifyClick(View v) {
        if (callback != null) {
            callback.onWatermarkClick(this);
        }
    }

    /**
     * Replaces the model and fills an empty week entry with today's weekday name. The model passed
     * in is changed in place, because this.data is the same object. Nothing here redraws the view;
     * a caller needing fresh text has to trigger the subclass's own binding.
     */
    public void updateData(WaterMarkData data) {
        this.data = data;
        if (TextUtils.isEmpty(data.getWeek().getContent())) {
            String datestr = FormatUtil.getWeekdayNameFromDate(new Date());
            this.data.getWeek().setContent(datestr);
        }
        dataPending.set(false);
    }

    public abstract void setLocationStr(AMapLocation location);

    public void onDataRefresh() {

    }

    /**
     * When the control is hidden, the image is always set to GONE. Otherwise the image is set up
     * only while needsLoad is true. Empty content loads the placeholder mipmap, with visibility
     * taken from isShown. Non-empty content is decoded from base64, and it is forced VISIBLE when
     * the model is not editable, overriding isShown.
     */
    public void loadBrandImage(ImageView image, WaterMarkTypeModel model) {
        if (model.isControlShown()) {
            if (needsLoad) {
                image.setVisibility(model.isShown() ? View.VISIBLE : View.GONE);
                if (model.getContent().isEmpty()) {
                    Glide.with(context).load(R.mipmap.sy_add_brand_image).into(image);
                } else {
                    if (!model.isControlEdit()) {
                        image.setVisibility(View.VISIBLE);
                    }
                    Glide.with(context).load(BitmapUtil.base64ToBitmap(model.getContent())).into(image);
                }
                needsLoad = false;
            }
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility follows isShown. Empty content shows the label followed by a full-width colon and
     * the not-filled placeholder; otherwise the raw content is shown without the label.
     */
    public void bindTextView(TextView view, final WaterMarkTypeModel model, final String simpleStr) {
        view.setVisibility(model.isShown() ? View.VISIBLE : View.GONE);
        if (model.getContent().isEmpty()) {
            view.setText(String.format("%s：未填写", simpleStr));
        } else {
            view.setText(model.getContent());
        }
    }

    /**
     * Unlike bindTextView, this leaves visibility alone and always prefixes the label. For
     * example, label X with content Y gives "X：Y".
     */
    public void bindLabeledText(TextView view, WaterMarkTypeModel model, String simpleStr) {
        if (model.getContent().isEmpty()) {
            view.setText(String.format("%s：未填写", simpleStr));
        } else {
            view.setText(String.format("%s：%s", simpleStr, model.getContent()));
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either case yields the fetching placeholder.
     */
    public String getLocData() {
        String locstr = data.getLocation().getContent();
        return TextUtils.isEmpty(locstr) ? "获取中" : locstr;
    }

    public String getWeek() {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the cases map it to
        // Chinese weekday names in that order.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
            default:
                return "";
        }
    }

    /**
     * Parses a yyyy.MM.dd date, so the answer depends only on the current clock hour. A morning
     * call returns the morning label and an afternoon call returns the afternoon label. An
     * unparseable string also returns the morning label.
     */
    public String getAmPm(String datestr) {
        SimpleDateFormat sdf;
        Calendar c = Calendar.getInstance();
        try {
            sdf = new SimpleDateFormat("yyyy.MM.dd");
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(sdf.parse(datestr));
            // keep the current time of day, since the string only carries the date
            c.set(parsed.get(Calendar.YEAR), parsed.get(Calendar.MONTH), parsed.get(Calendar.DAY_OF_MONTH));
            // Calendar.AM_PM is 0 for AM and 1 for PM.
            int am = c.get(Calendar.AM_PM);
            return am == 0 ? "上午" : "下午";
        } catch (ParseException e) {
            e.printStackTrace();
            return "上午";
        }
    }

    /**
     * Parses with the caller's SimpleDateFormat pattern and maps the weekday as getWeek does; a
     * ParseException is printed and yields "".
     */
    public String getWeekByFormat(String datestr, String format) {
        SimpleDateFormat sdf;
        Calendar c = Calendar.getInstance();
        try {
            sdf = new SimpleDateFormat(format);
            c.setTime(sdf.parse(datestr));
            int week = c.get(Calendar.DAY_OF_WEEK);
            switch (week) {
                case 1:
                    return "星期日";
                case 2:
                    return "星期一";
                case 3:
                    return "星期二";
                case 4:
                    return "星期三";
                case 5:
                    return "星期四";
                case 6:
                    return "星期五";
                case 7:
                    return "星期六";
                default:
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The same as getWeekByFormat with the pattern fixed to yyyy.MM.dd.
     */
    public String getWeekFromDate(String datestr) {
        SimpleDateFormat sdf;
        Calendar c = Calendar.getInstance();
        try {
            sdf = new SimpleDateFormat("yyyy.MM.dd");
            c.setTime(sdf.parse(datestr));
            int week = c.get(Calendar.DAY_OF_WEEK);
            switch (week) {
                case 1:
                    return "星期日";
                case 2:
                    return "星期一";
                case 3:
                    return "星期二";
                case 4:
                    return "星期三";
                case 5:
                    return "星期四";
                case 6:
                    return "星期五";
                case 7:
                    return "星期六";
                default:
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only when the size changed: if the bottom now passes the parent, the view moves up by
        // its growth. For example, with translationY 500, old height 100, new height 140 and
        // parent 620: 500+140=640>620, so translationY becomes 500-140+100=460.
        if (changed) {
            if (getTranslationY() + getHeight() > parentHeight) {
                setTranslationY(getTranslationY() - getHeight() + lastHeight);
            }
            // The horizontal rule does the same with width, plus a further 10 px.
            if (getTranslationX() + getWidth() > parentWidth) {
                int previousWidth = lastWidth;
                setTranslationX(getTranslationX() - getWidth() + previousWidth + 10);
            }
        }
        // Recorded on every pass, changed or not, so the next change can compute the growth
        // against the previous size.
        lastHeight = getHeight();
        lastWidth = getWidth();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight();
            // Below the middle, the distance to the bottom is kept. For example, with old parent
            // 1000, height 100 and y 800, the centre is 850>500 and disBottom is 100, so a new
            // parent of 1200 gives y=1000. Above the middle, y scales instead: 200 becomes
            // 200*1200/1000=240.
            if (lastParentHeight != parentHeight && lastParentHeight != 0) {
                // keep the view anchored to the nearer edge when the parent height changes
                float centerY = getY() + getHeight() / 2f;
                if (centerY > lastParentHeight / 2f) {
                    float disBottom = lastParentHeight - getHeight() - getY();
                    setY(parentHeight - getHeight() - disBottom);
                } else {
                    setY(getY() * parentHeight / lastParentHeight);
                }
            } else if (lastParentHeight == 0) {
                setY(parentHeight - getHeight());
                setX(0);
            }
            lastParentHeight = parentHeight;
        }
    }

    public void setDataPending(boolean pending) {
        dataPending.set(pending);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Parent bounds are snapshotted for this event; the int casts below drop the fractional
        // part of the raw coordinates.
        final int parentWidth = this.parentWidth;
        final int parentHeight = this.parentHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int downRawX = (int) event.getRawX();
                int downRawY = (int) event.getRawY();

                // The delta is measured from the previous MOVE (or the DOWN), not from the start
                // of the gesture.
                int dx = downRawX - (int) downX;
                int dy = downRawY - (int) downY;

                float l = getX(), t = getY();
                float r = getX() + getWidth(), b = getY() + getHeight();
                l += dx;
                t += dy;
                r += dx;
                b += dy;

                // only move along an axis while the view stays inside the parent
                int readX = 0;
                int readY = 0;
                // The test uses the edges after the move with strict bounds. For example, with
                // getX()=5 and dx=-10, l=-5 fails, so that step makes no horizontal move while the
                // vertical move is still judged on its own.
                if (l > 0 && r < parentWidth) {
                    readX = dx;
                }
                if (t > 0 && b < parentHeight) {
                    readY = dy;
                }
                setTranslationX(getTranslationX() + readX);
                setTranslationY(getTranslationY() + readY);

                // The anchor moves on even when an axis was blocked, so a blocked delta is dropped
                // rather than saved for later.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int upRawX = (int) event.getRawX();
                int upRawY = (int) event.getRawY();
                // a release close to the press position counts as a click
                if (Math.abs(upRawX - lastX) < 3 && Math.abs(upRawY - lastY) < 3) {
                    this.performClick();
                }
                lastX = upRawX;
                lastY = upRawY;
                break;
        }
        // Every event is consumed so the view receives the full gesture; the click listener fires
        // only through the performClick above.
        return true;
    }

    /**
     * Writes latitude and longitude content joined by "&&" into latAndLong of the given bean,
     * which need not be this.data.
     */
    public void updateLatLong(WaterMarkData bean) {
        String lati = bean.getLatitude().getContent();
        String lang = bean.getLangitude().getContent();
        bean.getLatAndLong().setContent(lati + "&&" + lang);
    }


    public void setCallback(OnWatermarkClickListener callback) {
        this.callback = callback;
    }

    public interface OnWatermarkClickListener {
        /**
         * Called with the clicked view itself, through setOnClickListener, whenever a callback is
         * set.
         */
        void onWatermarkClick(BaseWatermarkView v);
    }


}
