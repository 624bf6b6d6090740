/*
 * Wraps one item view, caching its child views by id and offering chainable setters that each look
 * a child up and change it. The holder stores itself as the item view's tag, so from() finds it
 * again on a reused view instead of building a new one. Image loaders hand the work to Glide with
 * the view's context, so the image is set asynchronously.
 */
package app.holder;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import retrofit2.http.Url;

public class ViewHolder {
    public SparseArray<View> views;
    public View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        views = new SparseArray<>();
        // from() reads this tag back; replacing the item view's own tag, for example through
        // setTag with the item view's id, makes the cast in from() throw ClassCastException unless
        // the new tag is a ViewHolder.
        itemView.setTag(this);
    }

    public static ViewHolder from(View v) {
        // A tag of any other type throws ClassCastException here; a null tag means the view has no
        // holder yet.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder == null) {
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
        return holder;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setVisibilityFlag(int viewId, boolean visibility) {
        // false uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        findView(viewId).setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }


    public <T extends View> T findView(int viewId) {
        // Each id is looked up once and cached; a miss is stored as null, so the next call
        // searches again. The cast is unchecked, so a wrong target type fails with
        // ClassCastException at the caller's assignment, not here.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public ViewHolder linkify(int viewId) {
        TextView tv = findView(viewId);
        // Linkify.ALL makes web, email, phone and map addresses in the text clickable.
        Linkify.addLinks(tv, Linkify.ALL);
        return this;
    }

    public ViewHolder setAlpha(int viewId, float alpha) {
        findView(viewId).setAlpha(alpha);
        return this;
    }


    public ViewHolder setBackgroundColor(int viewId, int color) {
        findView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resid) {
        findView(viewId).setBackgroundResource(resid);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) findView(viewId)).setChecked(checked);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ((ImageView) findView(viewId)).setImageBitmap(bm);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) findView(viewId)).setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder loadImageRes(int viewId, int resId) {
        ImageView imageView = findView(viewId);

        // Glide ties the load to the context's lifecycle and fills the ImageView when decoding
        // finishes, not during this call.
        Glide.with(imageView.getContext()).load(resId).into(imageView);
        return this;
    }

    public ViewHolder loadImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = findView(viewId);

        Glide.with(imageView.getContext()).load(bitmap).into(imageView);
        return this;
    }

    public ViewHolder loadImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = findView(viewId);

        Glide.with(imageView.getContext()).load(drawable).into(imageView);
        return this;
    }

    public ViewHolder loadImageUrl(int viewId, String url) {
        ImageView imageView = findView(viewId);

        Glide.with(imageView.getContext()).load(url).into(imageView);
        return this;
    }

    public ViewHolder loadImageUrlModel(int viewId, Url model) {
        ImageView imageView = findView(viewId);

        // Same as loadImageUrl, but passes the model object to Glide as it is.
        Glide.with(imageView.getContext()).load(model).into(imageView);
        return this;
    }

    public ViewHolder setMax(int viewId, int max) {
        ((ProgressBar) findView(viewId)).setMax(max);
        return this;
    }

    public ViewHolder setProgress(int viewId, int progress) {
        ((ProgressBar) findView(viewId)).setProgress(progress);
        return this;
    }

    public ViewHolder setProgressWithMax(int viewId, int progress, int max) {
        ProgressBar pb = (ProgressBar) findView(viewId);
        // Max is set first because ProgressBar clamps progress to the current max: with an old max
        // of 100, setting 150 first would store 100 even after the max becomes 200.
        pb.setMax(max);
        pb.setProgress(progress);
        return this;
    }

    public ViewHolder setRating(int viewId, float rating) {
        ((RatingBar) findView(viewId)).setRating(rating);
        return this;
    }

    public ViewHolder setRatingWithMax(int viewId, float rating, int max) {
        RatingBar rb = (RatingBar) findView(viewId);
        // Same order as setProgressWithMax: max first, then the rating.
        rb.setMax(max);
        rb.setRating(rating);
        return this;
    }

    public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
        // Android requires key to be an id from resources; other keys throw
        // IllegalArgumentException.
        findView(viewId).setTag(key, tag);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        findView(viewId).setTag(tag);
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        ((TextView) findView(viewId)).setTextColor(textColor);
        return this;
    }

    public ViewHolder setSubpixelTypeface(Typeface typeface, int... tvIds) {
        for (int tvId : tvIds) {
            TextView textView = findView(tvId);
            textView.setTypeface(typeface);
            // The OR keeps every paint flag already set and only adds subpixel text positioning.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }
}
