/*
 * Static file helpers for app-private files, plain paths, assets, streams and size formatting.
 * Path-based writers go through ensureFile first, which creates missing parent directories and an
 * empty file. Most methods catch their own I/O errors, log them through LogHelper and report
 * failure by returning false, null, 0 or an empty string instead of throwing. Stream helpers close
 * the streams they are given, so callers hand over ownership. touchFile and readTimestamp form a
 * pair: one writes the current time in milliseconds as decimal text, and the other parses it back.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valrotia.base.RootApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 常用的文件工具类
 *
 */
public class FileUtil {
	
	/**
	 * 日志输出标签
	 */
	public static String LOG_TAG = "FileUtil";
	/**
	 * 缓存大小
	 */
	public static final int BUFFER_SIZE = 4 * 1024;
	/**
	 * 图片类型的intent
	 */
	public static final String IMAGE_TYPE = "image/*";
	/**
	 * 文本后缀名
	 */
	public static final String TXT_SUFFIX = ".txt";
	/**
	 * 换行符
	 */
	public static final String NEWLINE = "\n";
	
	/**
	 * 向应用私有目录写入数据，文件每次都会以新建的方式从头开始写入
	 */
	public static void writeFile(Context context, String fileName, byte[] content) {
		// openFileOutput with MODE_PRIVATE truncates any existing file. Errors are only logged, so
		// callers cannot tell whether the write succeeded.
		FileOutputStream fos = null;
		try {
			fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(content);
		} catch (Exception e) {
			LogHelper.error(LOG_TAG, e.toString());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					LogHelper.error(LOG_TAG, e.toString());
				}
			}
		}
	}
	
	/**
	 * The mode goes straight to openFileOutput, so passing Context.MODE_APPEND adds to the file
	 * instead of replacing it.
	 */
	public static void writeFileWithMode(Context context, String fileName, byte[] content, int mode) {
		FileOutputStream fos = null;
		try {
			fos = context.openFileOutput(fileName, mode);
			fos.write(content);
		} catch (IOException e) {
			LogHelper.warn(LOG_TAG, "e:" + e);
		} catch (Exception e) {
			LogHelper.warn(LOG_TAG, "e:" + e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					LogHelper.warn(LOG_TAG, "e:" + e);
				}
			}
		}
	}
	
	/**
	 * 从ImageView显示图片
	 */
	public static void setImageFromFile(String fileName, ImageView imageView) 
			throws IOException {
		// Decoding runs on the calling thread, and an open failure is thrown to the caller rather
		// than logged.
		FileInputStream fis = new FileInputStream(fileName);
		BufferedInputStream bis = new BufferedInputStream(fis);
		imageView.setImageBitmap(BitmapFactory.decodeStream(bis));
		bis.close();
		fis.close();
	}
	
	/**
	 * Uppercase digits, indexed by a 4-bit value from 0 to 15.
	 */
	public static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
		'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	
	/**
	 * 把字节数组转换成16进制字符串
	 */
	public static String toHexString(byte[] bArray) {
		// Each byte gives two characters, so 16 bytes become 32 characters. Masking with 0xf0
		// before the unsigned shift keeps the index within 0 to 15 even for negative bytes. For
		// example, byte -91 (0xA5) gives 0xA0, which shifts to 10 and yields 'A', and its low
		// nibble 5 yields '5', so the result is "A5".
		StringBuilder sb = new StringBuilder(bArray.length * 2);
		for (int i = 0; i < bArray.length; i++) {
			sb.append(HEX_DIGITS[(bArray[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[bArray[i] & 0x0f]);
		}
		
		return sb.toString();
	}
	
	/**
	 * 向文件写入字节数组，文件不存在则新建，已存在则覆盖
	 */
	public static boolean writeBytesToFile(String path, byte[] bytes) {
		OutputStream ostream = null;
		DataOutputStream pw = null;
		try {
			// ensureFile creates the parent directories and the file if needed. FileOutputStream
			// without append then truncates any existing content.
			File f = ensureFile(path);
			ostream = new FileOutputStream(f);
			pw = new DataOutputStream(ostream);
			pw.write(bytes);
			pw.flush();
			ostream.flush();
			// The streams are closed here and again in finally. The second close is wrapped in a
			// try, so an IOException there is only logged.
			pw.close();
			ostream.close();
			return true;
		} catch (IOException e) {
			LogHelper.info(LOG_TAG, e.toString());
		} finally {
			try {
				if (pw != null) {
					pw.close();
				}
				if (ostream != null) {
					ostream.close();
				}
			} catch (IOException e) {
				LogHelper.info(LOG_TAG, e.toString());
			}
		}
		return false;
	}
	

	/**
	 * 向文件写入字符串
	 */
	public static boolean writeStringToFile(String path, String data) {
		try {
			File f = ensureFile(path);
			//如果第2个参数为true， 则以追加形式写入。
			FileOutputStream os = new FileOutputStream(f);
			try {
				os.write(data.getBytes());
				os.flush();
			} catch (IOException e) {
				LogHelper.info(LOG_TAG, "e2:" + e);
				return false;
			} finally {
				try {
					os.close();
				} catch (IOException e) {
					LogHelper.warn(LOG_TAG, "e:" + e);
				}
			}
			return true;
		} catch (IOException e) {
			LogHelper.info(LOG_TAG, "e5:" + e);
		} catch (Throwable e) {
			//其他异常一律视为写入失败
		}
		return false;
	}
	
	/**
	 * 向指定文件追加写入数据
	 * 
	 * @param context
	 * @param filename
	 * @param data
	 */
	public static boolean appendStringToFile(Context context, String filename, String data) {
		try {
			File file = ensureFile(filename); 
			//第2个参数为true， 则以追加形式写入。
			FileOutputStream os = new FileOutputStream(file, true);
			boolean written = false;
			try {
				os.write(data.getBytes()); 
				os.flush();
				written = true;
			} catch (IOException e) {
				LogHelper.warn(LOG_TAG, "e2:" + e);
			} finally {
				try {
					os.close();
				} catch (IOException e) {
					LogHelper.warn(LOG_TAG, "e:" + e);
					// A failed close returns false even if the write itself succeeded.
					return false;
				}
			}
			return written;
		} catch (IOException e) {
			LogHelper.info(LOG_TAG, "e5:" + e);
		}
		return false;
	}
	
	/**
	 * 触碰一个文件（即该文件的最后修改时间被更新）。如果文件或其上层目录不存在
	 * ，则直接建立	
	 */
	public static void touchFile(String path) {
		File f = new File(path);
		// The parent directory is created first so that opening the stream does not fail on a
		// missing folder.
		File pf = new File(f.getParent());
		if (!pf.exists()) {
			pf.mkdirs();	//建立多层目录
		}
		try {
			FileOutputStream os = new FileOutputStream(f); 
			try {
				// Writing the current millisecond time as decimal text is the format that
				// readTimestamp parses back.
				os.write(Long.toString(System.currentTimeMillis()).getBytes()); 
			} catch (IOException e) {
				LogHelper.error(LOG_TAG, e.toString());
			} finally {
				try {
					os.close();
				} catch (IOException e) {
					LogHelper.error(LOG_TAG, e.toString());
				}
			}
		} catch (Throwable e) {
			//文件无法打开时直接忽略
		}
	}
	

	/**
	 * 格式化文件大小，sz的单位为byte
	 */
	public static String formatSize(long sz) {
		// Thresholds are powers of 1024 and always keep two decimals, so 512 gives "512.00B" and
		// 1536 gives "1.50K".
		DecimalFormat df = new DecimalFormat("#.00");
		String ret = "";
		if (sz < 1024) {
			ret = df.format((double) sz) + "B";
		} else if (sz < 1048576) {
			ret = df.format((double) sz / 1024) + "K";
		} else if (sz < 1073741824) {
			ret = df.format((double) sz / 1048576) + "M";
		} else {
			ret = df.format((double) sz / 1073741824) + "G";
		}
		return ret;
	}

	/**
	 * 清空文件
	 */
	public static void clearFile(Context context, String filename) {
			writeFile(context, filename, "".getBytes());
	}
	
	/**
	 * Converts a byte count into a human-readable size string (1 KB = 1024 B).
	 */
	public static String formatBytes(long bytes) {
		String retstr = "0";

		// 1024^3 is 1073741824, which still fits in an int. The comparisons promote these values
		// to long against bytes.
		int GB = 1024 * 1024 * 1024;
		int MB = 1024 * 1024;
		int KB = 1024;

		if (bytes >= GB) {

			float gbsize = bytes / (float) GB;
			retstr = String.format("%.1f GB", gbsize);
		} else if (bytes >= MB) {

			float mbsize = bytes / (float) MB;

			// Values above 100 drop the decimal, so 150 MB prints "150 MB" while 1.5 MB prints
			// "1.5 MB". Likewise 1536 bytes gives "1.5 KB".
			if (mbsize > 100) {
				retstr = String.format("%.0f MB", mbsize);
			} else {
				retstr = String.format("%.1f MB", mbsize);
			}

		} else if (bytes >= KB) {
			float kbsize = bytes / (float) KB;
			if (kbsize > 100) {
				retstr = String.format("%.0f KB", kbsize);
			} else {
				retstr = String.format("%.1f KB", kbsize);
			}
		} else
			retstr = String.format("%d B", bytes);

		return retstr;
	}
	
	  /**
     * 将源文件中的内容拷贝到目标文件中
     */
    public static boolean copyFile(File srcFile, File destFile) {
    	BufferedInputStream in = null;
    	BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            out = new BufferedOutputStream(new FileOutputStream(destFile));
            // Copying uses a 256-byte buffer. The method returns true only after the last chunk is
            // written and flushed. The output is closed before the input.
            byte[] buffer = new byte[256];
            int len = -1;
            while((len = in.read(buffer)) != -1) {//能够读取到数据则将数据写入到文件中
                out.write(buffer, 0, len);//数据写入文件
            }
            out.flush();
			return true;
		} catch (IOException e) {
			LogHelper.error(LOG_TAG, e.toString());
		} finally {
			if (out != null){
				try {
					out.close();
				} catch (IOException e) {
					LogHelper.error(LOG_TAG, e.toString());
				}
			}
			
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					LogHelper.error(LOG_TAG, e.toString());
				}
			}
		}
    	return false;
    }
    
    /**
     * 将输入流中的内容拷贝到目标文件中
     */
    public static boolean copyStreamToFile(InputStream srcIn, File destFile) {
    	// A null source returns false without creating the destination file.
    	if (srcIn == null){
    		return false;
    	}
    	BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(destFile));
            byte[] buffer = new byte[256];
            int len = -1;
            while((len = srcIn.read(buffer)) != -1) {//能够读取到数据则将数据写入到文件中
                out.write(buffer, 0, len);//数据写入文件
            }
            out.flush();
			return true;
		} catch (IOException e) {
			LogHelper.error(LOG_TAG, e.toString());
		} finally {
			if (out != null){
				try {
					out.close();
				} catch (IOException e) {
					LogHelper.error(LOG_TAG, e.toString());
				}
			}
			
			// The source stream is closed on both success and failure, so the caller must not
			// reuse it.
			try {
				srcIn.close();
			} catch (IOException e) {
				LogHelper.error(LOG_TAG, e.toString());
			}
		}
    	return false;
    }
    
    public static boolean copyFileByPath(String inPath, String outPath) {
    	return copyFile(new File(inPath), new File(outPath));
    }
    
    public static void copyAssetToDatabase(Context context, String databaseName) throws IOException{
    	// The whole asset is read into memory before the target is touched.
    	InputStream inputStream = context.getAssets().open(databaseName);;
    	int length = inputStream.available();
    	byte[] data = new byte[length];
    	inputStream.read(data);
    	inputStream.close();
    	
    	//路径是外部文件目录下的databases
    	String outFileName = context.getExternalFilesDir("").getAbsolutePath() + "/databases/" + databaseName;
    	File file = new File(outFileName);
    	if (file.exists()){
    		file.delete();
    	}
    	file.getParentFile().mkdirs();
    	file.createNewFile();
    	
    	FileOutputStream outputStream = new FileOutputStream(file);
    	outputStream.write(data);
    	outputStream.close();
    }
    
    /**
     * 删除文件或目录及其子项所有文件
     * @param f		文件或文件夹
     * @param delFolder		是否删除文件夹本身(true为删除，false为不删除)
     */
    public static void deleteRecursively(File f, boolean delFolder){
		try {
			if (f == null || !f.exists()){
				return;
			}
			if (f.isFile()) {	//文件
				f.delete();
			} else { //文件夹
				// Each child is deleted with delFolder true, so only the top-level folder can be
				// kept. Passing false empties a directory but leaves it in place.
				File[] files = f.listFiles();
				for (File tmp : files) {
					deleteRecursively(tmp, true);
				}
				if (delFolder) {
					f.delete();
				}
			}
		} catch (Exception e) {
			LogHelper.error(LOG_TAG, e.toString());
		}
    }
    
    /**
     * 递归删除目录及其子项超过多少小时前的所有文件，不删除本身目录
     * @param f		文件或文件夹
     * @param hour		删除超过几小时之前的文件
     */
    public static void deleteFilesOlderThan(File f, int hour){
		long now = System.currentTimeMillis();
		long hourMillSec = 60 * 60 * 1000;
		// The product is long because hourMillSec is long. For example, hour 24 gives 86,400,000
		// ms, and only files modified longer ago than that are deleted.
		long expiredMillSec = hour * hourMillSec;

		if (f == null){
			return;
		}
		if (f.isFile()) {	//文件
			long updateTime = f.lastModified();
			if (now - updateTime > expiredMillSec){
				f.delete();
			}
		} else { //文件夹
			// Directories are only traversed, never deleted, even when they become empty.
			File[] files = f.listFiles();
			if (files != null) {
				for (File tmp : files) {
					deleteFilesOlderThan(tmp, hour);
				}
			}
		}
    }
    
    /**
     * 递归方式创建文件夹
     */
    public static void createDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()){
			dir.mkdirs();
		}
	}
    
    /**
     * 获得指定文件的byte数组
     */
    public static byte[] readFileBytes(File file) {
        // Bad arguments throw IllegalArgumentException, but read failures return null. Callers
        // must handle both.
        if (file == null || !file.exists() || file.isDirectory()) {
            throw new IllegalArgumentException("文件对象为空或文件不存在或文件是文件夹");
        }

        long length = file.length();
        if (length > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("文件过大超过[" + Integer.MAX_VALUE + "]，不可构建数组");
        }

        try {
            InputStream in = new FileInputStream(file);
            // readBytes closes the stream it is given.
            return readBytes(in);
        } catch (FileNotFoundException e) {
            LogHelper.exception(LOG_TAG, "文件不存在", e);
        } catch (IOException e) {
        	LogHelper.exception(LOG_TAG, "", e);
        } catch (Exception e) {
        	LogHelper.exception(LOG_TAG, "", e);
        } 
        return null;
    }
    
    /**
     * 获得指定文件的byte数组
     */
    public static byte[] readFileBytesByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("文件路径为空");
        }
        File file = new File(path);
        return readFileBytes(file);
    }
    
    /**
     * recursively calculating a directory of files with size
     */
    public static long listFilesAndSize(List<File> fileList, File dir) {
        long dirSize = 0;
        if (dir == null || dir.isDirectory() == false) {
            return dirSize;
        }

        File[] files = dir.listFiles();
        // Files are added to fileList, and their lengths are summed. Directories are not added to
        // the list, but their own length() is counted along with their contents.
        for (File file : files) {
            
            if (file.isFile()) {
                fileList.add(file);
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += listFilesAndSize(fileList, file);
            }
        }

        return dirSize;
    }
    
    /**
     * 获取文件的后缀名，文件必须存在才能正确获取，否则返回null
     */
    public static String getExistingFileExtension(String filePath){
		if (TextUtils.isEmpty(filePath)){
			return null;
		}
    	
    	File file = new File(filePath);
		if (file.exists())
		{
			// The last dot is searched across the whole path, not only the final name, and
			// everything after it is returned without the dot. For example, "/a/b.txt" gives
			// "txt".
			int pos = filePath.lastIndexOf(".");
			if (pos != -1){
				return filePath.substring(pos + 1);
			}
		}
		
		return null;
    }
    
   /**
    * 获取文件MD5值
    */
   public static String getFileMd5(String filePath){
	    int byteCount = 1024;		//一次读取字节数
	    byte[] buffer = new byte[byteCount];
	    int readCount = 0;			//每次读取字节数
	    MessageDigest md5 = null;
	    InputStream iStream = null;
	    try {
	        iStream = new FileInputStream(filePath);
	        md5 = MessageDigest.getInstance("MD5");
	        // The file is hashed in 1024-byte chunks. The 16-byte MD5 digest becomes 32 uppercase
	        // hex characters. Any exception returns null.
	        while ((readCount = iStream.read(buffer)) > 0) {
	            md5.update(buffer, 0, readCount);
	        }
	        iStream.close();
	        return toHexString(md5.digest());
	    } catch (Exception e) {
	        return null;
	    }
   }
    
    public static long getFileSizeByPath(String path) throws IOException
	{
		// An empty or null path returns 0 without touching the filesystem.
		if (TextUtils.isEmpty(path))
			return 0;
		File file = new File(path);
		return getFileSize(file);
	}
	public static long getFileSize(File file)
	{
		long size = 0;
		// A missing file logs a message and returns 0, the same value as an empty file.
		if (file.exists())
		{
			try
			{
				FileInputStream fis = null;
				fis = new FileInputStream(file);
				size = fis.available();
				fis.close();
			}
			catch (IOException ex)
			{
				LogHelper.warn(LOG_TAG, "IOException:" + ex.toString());
			}
			catch (Exception ex)
			{
				LogHelper.warn(LOG_TAG, "Exception:" + ex.toString());
			}
		}
		else
		{
			LogHelper.info(LOG_TAG, "文件不存在");
		}
		return size;
	}
	
	public static String getExtensionName(String filePath)
	{

		if (!TextUtils.isEmpty(filePath))
		{
			int pos = filePath.lastIndexOf(".");
			if (pos != -1)
			{
				return filePath.substring(pos + 1);
			}
		}

		return null;
	}
	
	public static String readAssetText(String assetFileName)
	{
		String text = "";
		try
		{
			// The asset manager comes from RootApp's static instance, so no Context is needed. Any
			// failure returns an empty string.
			AssetManager am = RootApp.instance.getResources().getAssets();
			InputStream is = am.open(assetFileName);
			text = StringUtils.readStreamToString(is);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return text;
	}
	
    /**
     * 去掉文件名中的扩展名
     */
	public static String removeExtension(String filePath){
		if (!TextUtils.isEmpty(filePath)){
			int pos = filePath.lastIndexOf(".");
			if (pos != -1){
				// For example, "dir/a.txt" becomes "dir/a". A path with no dot returns null rather
				// than the input.
				return filePath.substring(0, pos);
			}
		}
		
		return null;
	}
	
	/**
	 * 递归统计文件夹中文件大小
	 * 
	 * @param file 目录
	 */
	public static long getDirectorySize(File file) throws Exception {
		if (file == null){
			return 0;	
		}
		long size = 0;
		File[] fileList = file.listFiles();
		if (fileList == null || fileList.length == 0){
			return size;	
		}
		for (int x = 0; x < fileList.length; x++) {
			// Only regular file lengths are added. Unlike listFilesAndSize, directory entries
			// themselves contribute nothing.
			if (fileList[x].isDirectory()) {
				size = size + getDirectorySize(fileList[x]);
			} else {
				size = size + fileList[x].length();
			}
		}
		return size;
	}
    
    /**
     * 从指定的文件中读取时间戳
     * @return	时间戳
     */
    public static long readTimestamp(String path) {
		File f = new File(path);
		if (!f.exists()) {
			return 0;
		}

		FileInputStream inStream = null;
		try {
			inStream = new FileInputStream(f);
			// At most 100 bytes are read, which is enough for the decimal millisecond text
			// touchFile writes. For an empty file, read returns -1, the String constructor throws,
			// and the catch-all returns 0.
			byte[] buffer = new byte[100];
			int asize = inStream.read(buffer);
			String timestamp = new String(buffer, 0, asize);
			return Long.parseLong(timestamp);
		} catch (IOException e) {
			LogHelper.error(LOG_TAG, e.toString());
		} catch (Throwable e) {
			//内容无法解析为时间戳时返回0
		} finally {
			try {
				if (inStream != null){
					inStream.close();
				}
			} catch (IOException e) {
				LogHelper.error(LOG_TAG, e.toString());
			}
		}
		return 0;
    }
    
    /**
     * 读取输入流中的字节数组
     * @param in		输入流
     * @return	字节数组
     * @throws IOException
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        // Reads in 1024-byte chunks until end of stream, then closes the input, so callers give up
        // the stream.
        ByteArrayOutputStream readByte = new ByteArrayOutputStream();
        int byteread = 0;
        byte[] bt = new byte[1024];
        while ((byteread = in.read(bt)) != -1) {
        	readByte.write(bt, 0, byteread);
        }
        in.close();
        readByte.flush();     
        return readByte.toByteArray();
    }
    
    /**
     * 确保存在文件和目录。调用该函数后，
     * 如果存在父目录和文件，则直接返回文件句柄
     * 。否则先建立父目录，再新建文件
     */
    public static synchronized File ensureFile(String path) {
		File f = new File(path);
		File pf = new File(f.getParent());
		try {
			if (!pf.exists()) {
				if (pf.mkdirs())	//如果祖父各级目录不存在，则无法新建文件
					f.createNewFile();
			} else if (!f.exists()) {
				f.createNewFile();
			}
		} catch (FileNotFoundException e) {
			LogHelper.exception(LOG_TAG, "", e);
		} catch (IOException e) {
			LogHelper.exception(LOG_TAG, "", e);
		}
		return f;
	}
    
    /**
     * 移动文件或文件夹，并在目标文件后添加时间戳。 如果不是目录或文件，
     * 则文件不会复制 如果目录不存在，则首先创建目录
     */
    public static void moveWithTimestamp(File source, File target) {
		try {
			if (source == null || target == null || !source.exists()) {
				return;
			}
			if (!target.exists()) {		//目标文件夹不存在,先创建
				target.mkdirs();
			}
			
			// Whether the source is a directory is recorded before the rename, because afterwards
			// the original path no longer exists.
			boolean isDirectory = source.isDirectory();
			File startFile = new File(source.getAbsolutePath());
			//移动
			source.renameTo(new File(target.getAbsolutePath()
							+ File.separator + source.getName()
							+ System.currentTimeMillis()));
			
			if (isDirectory) {
				// A moved directory is recreated empty at its old path, so later writers still
				// find it.
				startFile.mkdirs();
			}
		} catch (Exception e) {
			LogHelper.error(LOG_TAG, e.toString());
		}
	}
    
    /**
    * 移动文件函数
    */
    public static boolean moveFile(String srcFileName, String destDirName) {
          File srcFile = new File(srcFileName);
        
          File destDir = new File(destDirName);
        
          // destDir must already exist. When the rename fails, the file is copied instead and the
          // source is deleted only after a successful copy; otherwise false is returned.
          boolean rename = srcFile.renameTo(new File(destDir, srcFile.getName()));
        
          if (!rename) {
        	  // The copy keeps the same file name inside destDir.
        	  if (srcFile.exists() && copyFile(srcFile, new File(destDir, srcFile.getName()))) {
        		  srcFile.delete();
        		  return true;
        	  }
        	  return false;
          }
        
          return true;
    }
    
	/**
	 * 获取输入流中的字节，并转换为字符串
	 */
	public static String readStreamToString(InputStream inStream) {
		if (inStream == null)
			return null;

		byte[] buffer = new byte[1024];
		int len = -1;
		String responseString = null;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		try {
			while ((len = inStream.read(buffer, 0, 1024)) != -1) {
				outStream.write(buffer, 0, len);
			}
			responseString = new String(outStream.toByteArray());
		} catch (IOException e) {
			LogHelper.error(LOG_TAG, e.toString());
		} finally {
			try {
				inStream.close();
			} catch (IOException e) {
				LogHelper.error(LOG_TAG, e.toString());
				return null;
			}
		}
		// Both an empty stream and a failed close yield null, never an empty string.
		return ((responseString == null) || responseString.equals("")) ? null
				: responseString;
	}

	
}
