/*
 * Builds a fixed-height image view from an ImageItem config. The picture comes either from an app
 * resource id or from a JPEG in the custom picture folder named by the item's uuid. build creates
 * the view, decodes the bitmap and adds the view to the container. The decoded bitmap stays in a
 * public field so recycleBitmap can free it later. Only file pictures get a click listener, which
 * passes the file name to onImageClick, empty here for subclasses to override.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melririx.worksite.project.formula.componet.view.GImageView;

import java.io.File;

import app.formula2.ImageCodec;
import app.platform.DisplayUtil;
import app.platform.StoragePaths;

public class ImageWidget extends BaseWidget {

    public GImageView imageView;
    public ImageWidget(Context context, WidgetConfig item) {
        super(context, item);

    }
    public Bitmap bitmap;
    @Override
    public void build() {
        ImageItem ii= (ImageItem)config;

        // Nothing is built when there is neither a resource id nor a uuid. A positive imageid uses
        // the resource, and any other passing case loads the uuid file.
        if(ii.imageid!=0 ||ii.getUuid()!=null) {
            // Width fills the parent and height is fixed at 240 dp converted to pixels.
            int height= DisplayUtil.getInstance().dp2px(240.0F);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            try {
                imageView=new GImageView(context);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);

                try {
                    if(ii.imageid>0) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(), ii.imageid);
                    } else {
                        // user picture stored as <uuid>.jpeg in the custom picture folder
                        final String fileName=ii.getUuid()+".jpeg";
                        bitmap= ImageCodec.loadBitmapFile( StoragePaths.getInstance().getCustomPicDir() + File.separator + fileName);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onImageClick(fileName);
                            }
                        });
                    }
                    if(bitmap!=null)
                        imageView.setImageBitmap(bitmap);
                } catch ( OutOfMemoryError err) {
                    // On out-of-memory any bitmap left in the field is freed, and the view is
                    // still added below without an image.
                    if(bitmap!=null && !bitmap.isRecycled())
                        recycleBitmap();
                }
                this.addToContainer(imageView, param);
            }
            catch(Exception e){}
        }
    }

    /**
     * Setting the field to null after recycling makes a repeated call do nothing.
     */
    public void recycleBitmap(){
    	if(bitmap!=null && !bitmap.isRecycled()){
    		bitmap.recycle();
    		bitmap = null;
    	}
    }

    public void onImageClick(String withoutExtension) {}

    public void setImageMode(int mode) {
        if(imageView!=null) {
            imageView.setMode(mode);
        }
    }
}
