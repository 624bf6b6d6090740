/*
 * Builds file paths under two static roots. appRoot is the APP_FOLDER_NAME folder in external
 * storage, and externalFilesRoot is the app's external files directory with a trailing separator.
 * Only getInstance sets these roots, so it has to run before any path method; until it does, both
 * are null and the paths start with "null".
 */
package app.platform;

import android.os.Environment;

import java.io.File;

import calc.app.AppGlobals;

public class StoragePaths {

	public static final String APP_FOLDER_NAME = "jiangongData";
	public static final String DB_FILE_NAME = "JiangongDb.db";
	public static final String FORMULA_FOLDER = "formula";
	public static final String DATABASE_FOLDER = "database";
	public static final String USER_FORMULA_FILE = "userdefine_formula.txt";
	public static final String RECENT_FORMULA_FILE = "recent_formula.txt";
	public static final String CUSTOM_PIC_FOLDER = "customPic";

	public static final StoragePaths INSTANCE = new StoragePaths();

	public static String appRoot = null;
	public static String externalFilesRoot;

	/**
	 * Every call recomputes both roots and returns the same INSTANCE.
	 */
	public static StoragePaths getInstance(){
		appRoot = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + APP_FOLDER_NAME;

		externalFilesRoot = AppGlobals.getApplication().getExternalFilesDir("")
				+ File.separator;
		return INSTANCE;
	}

	public String getDatabaseFile(String dbName){
		return getDatabaseDir() + File.separator + dbName;
	}

	/**
	 * Creates the databases folder on first use; mkdir creates only the last directory level.
	 */
	public String getDatabaseDir(){
		String databaseDir = getExternalRoot() + "databases" + File.separator;
		File dirFile = new File(databaseDir);
		if(!dirFile.exists()){
			dirFile.mkdir();
		}
		return databaseDir;
	}

	public String getExternalRoot(){//'/' ending
		return externalFilesRoot;
	}

	public String getAppDatabaseFile(String dbname) {
		String file = appRoot + File.separator + DATABASE_FOLDER
				+ File.separator + dbname;
		return file;
	}

	public String getFormulaFile(String fileName){
		return  getAppRoot() + File.separator + FORMULA_FOLDER + File.separator + fileName;
	}

	public String getCustomPicDir(){
		return getAppRoot() + File.separator + CUSTOM_PIC_FOLDER;
	}

	/**
	 * The recent and user formula files sit directly under externalFilesRoot, which already ends
	 * with a separator, whereas paths under appRoot add one.
	 */
	public String getRecentFormulaFile(){
		return getExternalRoot() + RECENT_FORMULA_FILE;
	}

	public String getAppRoot() {
		return appRoot;
	}

	public String getUserFormulaFile(){
		return getExternalRoot() + USER_FORMULA_FILE;
	}
}
