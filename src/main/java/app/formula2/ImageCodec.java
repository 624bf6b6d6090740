/*
 * Converts Android Bitmaps to and from Base64 text and loads them from file paths. All three
 * conversion methods are static, and decoding and loading return null on failure instead of
 * throwing. getInstance lazily creates one shared instance.
 */
package app.formula2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** 图片字节与 Base64 字符串互转，以及文件路径读取成 Bitmap。 */
public class ImageCodec {
	public static ImageCodec instance;

	/** 将 Bitmap 编码为 Base64 字符串（JPEG 格式）。 */
	public static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG setting, and JPEG output carries no alpha channel.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] bitmapBytes = baos.toByteArray();

		// Base64.DEFAULT wraps the output into lines; decodeBase64Bitmap decodes with the same
		// flag.
		return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
	}

	/** 将 Base64 字符串解码并构造 Bitmap。 */
	public static Bitmap decodeBase64Bitmap(String base64) {
		try {
			byte[] bitmapBytes = Base64.decode(base64, Base64.DEFAULT);

			// BitmapFactory returns null for bytes it cannot decode, and malformed Base64 throws,
			// which the catch turns into null.
			return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
		} catch (Exception e) {
			return null;
		}
	}

	/** 从本地文件路径读取 Bitmap。 */
	public static Bitmap loadBitmapFile(String fileName) {
		try {
			File imgFile = new File(fileName);

			// A missing file returns null without any attempt to decode.
			if (imgFile.exists()) {
				return BitmapFactory.decodeFile(fileName);
			}
		} catch (Exception e) {
			// 读取失败时返回 null
		}
		return null;
	}

	public static ImageCodec getInstance() {
		if (instance == null) instance = new ImageCodec();
		return instance;
	}
}
