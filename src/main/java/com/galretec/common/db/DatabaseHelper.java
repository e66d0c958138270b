/*
 * Creates and migrates the local SQLite database galretec.db, which holds a user profile table,
 * search history, categories and areas. SQLiteOpenHelper compares the version passed in the
 * constructor with the file's version: a missing file goes through onCreate, which builds all four
 * tables and seeds user_info and area with one default row each, while an older file goes through
 * onUpgrade. The CREATE_ constants and insertArea are shared by both paths.
 */
package com.galretec.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens galretec.db. onCreate builds a fresh schema at VERSION_ID, and onUpgrade migrates older
 * files.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * File name handed to SQLiteOpenHelper; a different name opens a separate, empty database
	 * instead of migrating this one.
	 */
	private static final String DB_NAME = "galretec.db";
	// 数据库的版本号
	private static final int VERSION_ID = 7;


	/**
	 * Has no IF NOT EXISTS, so executing it where the table already exists raises SQLException;
	 * onCreate and the upgrades to 6 and 7 run it.
	 */
	private static final String CREATE_CATEGORY = "create table " + "category (id integer primary key,name text,image text)";
	/**
	 * Also has no IF NOT EXISTS; onUpgrade runs it whenever the target version is 7.
	 */
	private static final String CREATE_AREA = "create table " + "area (provinceId integer primary key,name text,cityID integer,cityName text,countryID integer,countryName text,isSelected int)";

	/**
	 * The null CursorFactory selects default cursors; onCreate or onUpgrade runs on the first
	 * getReadableDatabase or getWritableDatabase call, not here.
	 */
	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, VERSION_ID);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建表
		StringBuilder sbUserBuilder = new StringBuilder();
		// Every user_info column is TEXT defaulting to '', so a row inserted with no values reads
		// back as empty strings rather than nulls.
		sbUserBuilder.append("CREATE table IF NOT EXISTS ")
				.append("user_info")
				.append("(userpic TEXT DEFAULT '', ")
				.append("nickname TEXT DEFAULT '', ")
				.append("username TEXT DEFAULT '', ")
				.append("telephone TEXT DEFAULT '', ")
				.append("realname_status TEXT DEFAULT '', ")
				.append("realname TEXT DEFAULT '', ")
				.append("idcard TEXT DEFAULT '', ")
				.append("idcard_image1 TEXT DEFAULT '', ")
				.append("idcard_image2 TEXT DEFAULT '', ")
				.append("idcard_image3 TEXT DEFAULT '', ")
				.append("idcard_image_val1 TEXT DEFAULT '', ")
				.append("idcard_image_val2 TEXT DEFAULT '', ")
				.append("idcard_image_val3 TEXT DEFAULT '', ")
				.append("points TEXT DEFAULT '', ")
				.append("account_money TEXT DEFAULT '', ")
				.append("is_shoper TEXT DEFAULT '', ")
				.append("is_agent TEXT DEFAULT '', ")
				.append("paypass TEXT DEFAULT '', ")
				.append("agent_level TEXT DEFAULT '', ")
				.append("sex TEXT DEFAULT '', ")
				.append("birthday TEXT DEFAULT '', ")
				.append("province_id TEXT DEFAULT '', ")
				.append("city_id TEXT DEFAULT '', ")
				.append("country_id TEXT DEFAULT '', ")
				.append("weight TEXT DEFAULT '', ")
				.append("height TEXT DEFAULT '', ")
				.append("wechat_openid TEXT DEFAULT '', ")
				.append("qq_openid TEXT DEFAULT '', ")
				.append("send_msg_status TEXT DEFAULT '', ")
				.append("regdate TEXT DEFAULT '', ")
				.append("invite_code TEXT DEFAULT '', ")
				.append("no_secret_money TEXT DEFAULT '', ")
				.append("user_type TEXT DEFAULT '', ")
				.append("shoper_id TEXT DEFAULT '', ")
				.append("msg_count TEXT DEFAULT ''")
				.append(")");
		db.execSQL(sbUserBuilder.toString());
		// Seeds exactly one user_info row in which every column holds '', so the table never
		// starts empty.
		ContentValues initialValues = new ContentValues();
		initialValues.put("userpic", "");
		initialValues.put("nickname", "");
		initialValues.put("username", "");
		initialValues.put("telephone", "");
		initialValues.put("realname_status", "");
		initialValues.put("realname", "");
		initialValues.put("idcard", "");
		initialValues.put("idcard_image1", "");
		initialValues.put("idcard_image2", "");
		initialValues.put("idcard_image3", "");
		initialValues.put("idcard_image_val1", "");
		initialValues.put("idcard_image_val2", "");
		initialValues.put("idcard_image_val3", "");
		initialValues.put("points", "");
		initialValues.put("account_money", "");
		initialValues.put("is_shoper", "");
		initialValues.put("is_agent", "");
		initialValues.put("paypass", "");
		initialValues.put("agent_level", "");
		initialValues.put("sex", "");
		initialValues.put("birthday", "");
		initialValues.put("province_id", "");
		initialValues.put("city_id", "");
		initialValues.put("country_id", "");
		initialValues.put("weight", "");
		initialValues.put("height", "");
		initialValues.put("wechat_openid", "");
		initialValues.put("qq_openid", "");
		initialValues.put("send_msg_status", "");
		initialValues.put("regdate", "");
		initialValues.put("invite_code", "");
		initialValues.put("no_secret_money", "");
		initialValues.put("user_type", "");
		initialValues.put("shoper_id", "");
		initialValues.put("msg_count", "");
		// SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so a failed
		// seed leaves the table empty without stopping onCreate.
		db.insert("user_info", null, initialValues);

		StringBuilder sbsearchBuilder = new StringBuilder();
		// The string default '0' is stored as the integer 0, because SQLite converts it under the
		// column's integer affinity.
		sbsearchBuilder.append("CREATE table IF NOT EXISTS ")
				.append("search_history")
				.append("(wordID integer primary key autoincrement ,")
				.append("keyWord TEXT DEFAULT '', ")
				.append("searchType integer NOT NULL DEFAULT '0', ")
				.append("updateTime TEXT DEFAULT ''")
				.append(")");
		db.execSQL(sbsearchBuilder.toString());
		db.execSQL(CREATE_CATEGORY);
		db.execSQL(CREATE_AREA);
		// Seeds area with the default row from insertArea: provinceId 0, empty names, isSelected
		// 1.
		ContentValues values = insertArea();
		db.insert("area", null, values);
	}

	/**
	 * Builds the default area row used by onCreate and by the upgrade to 7; because provinceId is
	 * the primary key, inserting it a second time fails and insert returns -1.
	 */
	private ContentValues insertArea() {
		ContentValues values = new ContentValues();
		values.put("provinceId", 0);
		values.put("name", "");
		values.put("cityID", 0);
		values.put("cityName","");
		values.put("countryID", 0);
		values.put("countryName", "");
		values.put("isSelected", 1);
		return values;
	}


	/**
	 * The steps depend on both versions; for example 4 to 7 adds searchType, creates and seeds
	 * area, then creates category, while 6 to 7 only creates and seeds area.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		try {
			// Files older than version 5 have no searchType column in search_history, so it is
			// added here.
			if (newVersion >= 5) {
				if(oldVersion < 5){
					db.execSQL("alter table search_history add column searchType integer NOT NULL DEFAULT '0'");
				}
			}

			if(newVersion == 7){
				db.execSQL(CREATE_AREA);
				db.insert("area", null, insertArea());
				// Files already at version 6 got category during that upgrade; only older files
				// need it created.
				if(oldVersion < 6){
					db.execSQL(CREATE_CATEGORY);
				}
			}else if(newVersion == 6){
				db.execSQL(CREATE_CATEGORY);
			}else if(newVersion == 2){
				// The upgrade to 2 drops both tables and rebuilds the schema through onCreate,
				// discarding the stored profile and history.
				db.execSQL("drop table if exists user_info");
				db.execSQL("drop table if exists search_history");
				onCreate(db);
			}

			if(newVersion > 5){
				if(oldVersion < 5){
					db.execSQL("alter table search_history add column searchType integer NOT NULL DEFAULT '0'");
				}
			}
		} catch (SQLException e) {
			// An SQLException skips the remaining statements and is only printed, not rethrown, so
			// onUpgrade returns normally.
			e.printStackTrace();
		}
	}

}
