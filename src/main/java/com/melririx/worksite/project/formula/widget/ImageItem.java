/*
 * Describes an image entry identified either by a built-in image id or by a uuid string, and
 * builds an ImageWidget for it.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import com.google.gson.annotations.Expose;

public class ImageItem extends WidgetConfig
{
     public int imageid;  	// 这个值是控件定义默认的图片ID [ 不在json中 ]
     @Expose private String uuid = "";  // 图片的uuid

	public ImageItem(String label, int bmp) {
		super("");
        type = TYPE_IMAGE;
		imageid = bmp;
	}

    public ImageItem(String uuid) {
        super("");
        type = TYPE_IMAGE;
        this.uuid = uuid;
    }

	@Override
	public BaseWidget createView(Context context) {
		return new ImageWidget(context, this);
	}

    public String getUuid() {
        // A null uuid, possible after setUuid(null) or from JSON, is returned as an empty string.
        return uuid==null? "":uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
