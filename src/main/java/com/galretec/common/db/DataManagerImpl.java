/*
 * Implements DataMgr on one SQLite database that a single shared instance opens once. It keeps
 * four local tables: a user profile, search history, industry categories and a flattened province,
 * city and county area list. Reads walk a Cursor into bean objects and close it in a finally
 * block. Writes build ContentValues or run parameterised SQL, and the two bulk inserts run inside
 * a transaction so a failure leaves no partial batch. Callers must get the object through
 * getDataManagerInstance, because the constructor is private and is what opens the database.
 */
package com.galretec.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galretec.common.bean.CityInfo;
import com.galretec.common.bean.CityInfo2;
import com.galretec.common.bean.CountyInfo;
import com.galretec.common.bean.CountyInfo2;
import com.galretec.common.bean.HomeIndustry;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.common.bean.SearchStoresWord;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.utils.CacheDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义数据操作的实现类
 *
 */
public class DataManagerImpl implements DataMgr {
    /**
     * Context from the first call to getDataManagerInstance; it is handed to the database helper
     * and kept for the life of the instance.
     */
    private Context mContext;
    /**
     * Writable handle opened once in the constructor and shared by every query, update and
     * transaction below.
     */
    private SQLiteDatabase db;
    /**
     * The single shared instance. It is typed as the interface but is only ever created as
     * DataManagerImpl, which is why the cast in getDataManagerInstance succeeds.
     */
    private static DataMgr mDataManager;

    private DataManagerImpl(Context pContext) {
        mContext = pContext;
        DatabaseHelper dbHelper = new DatabaseHelper(mContext);
        // Opening the database here means every later call reuses one handle; any error while
        // opening it propagates out of getDataManagerInstance.
        db = dbHelper.getWritableDatabase();
    }

    public static DataManagerImpl getDataManagerInstance(Context pContext) {
        // Lazy creation: only the first caller's context is used, and later calls get the same
        // object whatever context they pass.
        if (mDataManager == null) {
            mDataManager = new DataManagerImpl(pContext);
        }
        return (DataManagerImpl) mDataManager;
    }

    /**
     * 查询用户的信息
     *
     * @return
     */

    @Override
    public PersonalInfo getUserInfo() {
        // Reads every row of user_info and copies each column into a new PersonalInfo. The object
        // is replaced on each pass, so the last row wins, and null is returned when the table is
        // empty.
        Cursor cursor = null;
        PersonalInfo personalInfo = null;
        try {
            cursor = db.query(DataMgr.USER_INFO, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                personalInfo = new PersonalInfo();
                personalInfo.setUserpic(cursor.getString(cursor.getColumnIndex("userpic")));
                personalInfo.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));

                personalInfo.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                personalInfo.setTelephone(cursor.getString(cursor.getColumnIndex("telephone")));
                personalInfo.setRealname_status(cursor.getString(cursor.getColumnIndex("realname_status")));
                personalInfo.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
                personalInfo.setIdcard(cursor.getString(cursor.getColumnIndex("idcard")));
                personalInfo.setIdcard_image1(cursor.getString(cursor.getColumnIndex("idcard_image1")));
                personalInfo.setIdcard_image2(cursor.getString(cursor.getColumnIndex("idcard_image2")));
                personalInfo.setIdcard_image3(cursor.getString(cursor.getColumnIndex("idcard_image3")));
                personalInfo.setIdcard_image_val1(cursor.getString(cursor.getColumnIndex("idcard_image_val1")));
                personalInfo.setIdcard_image_val2(cursor.getString(cursor.getColumnIndex("idcard_image_val2")));
                personalInfo.setIdcard_image_val3(cursor.getString(cursor.getColumnIndex("idcard_image_val3")));
                personalInfo.setPoints(cursor.getString(cursor.getColumnIndex("points")));
                personalInfo.setAccount_money(cursor.getString(cursor.getColumnIndex("account_money")));
                personalInfo.setIs_shoper(cursor.getString(cursor.getColumnIndex("is_shoper")));
                personalInfo.setIs_agent(cursor.getString(cursor.getColumnIndex("is_agent")));
                personalInfo.setPaypass(cursor.getString(cursor.getColumnIndex("paypass")));
                personalInfo.setAgent_level(cursor.getString(cursor.getColumnIndex("agent_level")));
                personalInfo.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                personalInfo.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
                personalInfo.setProvince_id(cursor.getString(cursor.getColumnIndex("province_id")));
                personalInfo.setCity_id(cursor.getString(cursor.getColumnIndex("city_id")));
                personalInfo.setCountry_id(cursor.getString(cursor.getColumnIndex("country_id")));
                personalInfo.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
                personalInfo.setHeight(cursor.getString(cursor.getColumnIndex("height")));
                personalInfo.setWechat_openid(cursor.getString(cursor.getColumnIndex("wechat_openid")));
                personalInfo.setQq_openid(cursor.getString(cursor.getColumnIndex("qq_openid")));
                personalInfo.setSend_msg_status(cursor.getString(cursor.getColumnIndex("send_msg_status")));
                personalInfo.setRegdate(cursor.getString(cursor.getColumnIndex("regdate")));
                personalInfo.setInvite_code(cursor.getString(cursor.getColumnIndex("invite_code")));
                personalInfo.setNo_secret_money(cursor.getString(cursor.getColumnIndex("no_secret_money")));
                personalInfo.setUser_type(cursor.getString(cursor.getColumnIndex("user_type")));
                personalInfo.setShoper_id(cursor.getString(cursor.getColumnIndex("shoper_id")));
                personalInfo.setMsg_count(cursor.getString(cursor.getColumnIndex("msg_count")));



            }
        } catch (Exception e) {
            // Any failure while querying or reading columns is reported as a RuntimeException with
            // a fixed message.
            throw new RuntimeException("查询失败");
        } finally {
            // Runs on both success and failure, so the cursor is released even when the exception
            // above is thrown.
            if (cursor != null) {
                cursor.close();
            }
        }
        return personalInfo;
    }

    @Override
    public int updateLocalUser(String table, PersonalInfo pPersonalInfo) {
        // Copies every profile field into user_info. The update has no where clause, so it
        // rewrites all rows and returns how many changed, or 0 if the table is empty. The columns
        // mirror those read in getUserInfo, so a field added to one method must be added to the
        // other.
        ContentValues value = new ContentValues();
        value.put("userpic", pPersonalInfo.getUserpic());
        value.put("nickname", pPersonalInfo.getNickname());
        value.put("username", pPersonalInfo.getUsername());
        value.put("telephone", pPersonalInfo.getTelephone());
        value.put("realname_status", pPersonalInfo.getRealname_status());
        value.put("realname", pPersonalInfo.getRealname());
        value.put("idcard", pPersonalInfo.getIdcard());

        value.put("idcard_image1", pPersonalInfo.getIdcard_image1());
        value.put("idcard_image2", pPersonalInfo.getIdcard_image2());
        value.put("idcard_image3", pPersonalInfo.getIdcard_image3());
        value.put("idcard_image_val1", pPersonalInfo.getIdcard_image_val1());
        value.put("idcard_image_val2", pPersonalInfo.getIdcard_image_val2());
        value.put("idcard_image_val3", pPersonalInfo.getIdcard_image_val3());
        value.put("points", pPersonalInfo.getPoints());
        value.put("account_money", pPersonalInfo.getAccount_money());
        value.put("is_shoper", pPersonalInfo.getIs_shoper());
        value.put("is_agent", pPersonalInfo.getIs_agent());
        value.put("paypass", pPersonalInfo.getPaypass());
        value.put("agent_level", pPersonalInfo.getAgent_level());

        value.put("sex", pPersonalInfo.getSex());
        value.put("birthday", pPersonalInfo.getBirthday());
        value.put("province_id", pPersonalInfo.getProvince_id());
        value.put("city_id", pPersonalInfo.getCity_id());
        value.put("country_id", pPersonalInfo.getCountry_id());
        value.put("weight", pPersonalInfo.getWeight());
        value.put("height", pPersonalInfo.getHeight());


        value.put("wechat_openid", pPersonalInfo.getWechat_openid());
        value.put("qq_openid", pPersonalInfo.getQq_openid());
        value.put("send_msg_status", pPersonalInfo.getSend_msg_status());
        value.put("regdate", pPersonalInfo.getRegdate());
        value.put("invite_code", pPersonalInfo.getInvite_code());
        value.put("no_secret_money", pPersonalInfo.getNo_secret_money());
        value.put("user_type", pPersonalInfo.getUser_type());
        value.put("shoper_id", pPersonalInfo.getShoper_id());

        value.put("msg_count", pPersonalInfo.getMsg_count());


        return db.update(DataMgr.USER_INFO, value, null, null);
    }

    @Override
    public int updatePayPwdStatus(String table, String pStatus) {
        // This and the single-field updates below share one pattern: one column, no where clause,
        // every user_info row changed, and the affected-row count returned.
        ContentValues value = new ContentValues();
        value.put("paypass", pStatus);
        return db.update(DataMgr.USER_INFO, value, null, null);
    }

    @Override
    public int updateNoSecretPass(String table, String pNoSecretPass) {
        ContentValues value = new ContentValues();
        value.put("no_secret_money", pNoSecretPass);
        return db.update(DataMgr.USER_INFO, value, null, null);
    }

    @Override
    public int updatePhone(String table, String pPhone) {
        ContentValues value = new ContentValues();
        value.put("telephone", pPhone);
        return db.update(DataMgr.USER_INFO, value, null, null);
    }


    /**
     * 修改身份证信息之后，数据库的更新
     *
     * @param table
     * @param IDCardStatus
     * @param IDNumber
     * @param IDName
     * @param image1
     * @param image2
     * @param image3
     * @return
     */
    @Override
    public int updateIDCard(String table, String IDCardStatus, String IDNumber, String IDName
            , String image1, String image2, String image3) {
        // Stores the verification status, ID number and name, and writes the three images into the
        // idcard_image_val columns; the idcard_image1 to idcard_image3 columns are left as they
        // were.
        ContentValues value = new ContentValues();
        value.put("realname_status", IDCardStatus);
        value.put("idcard", IDNumber);
        value.put("realname", IDName);
        value.put("idcard_image_val1", image1);
        value.put("idcard_image_val2", image2);
        value.put("idcard_image_val3", image3);
        return db.update(DataMgr.USER_INFO, value, null, null);
    }

    @Override
    public int updateNickName(String table, String pNickName) {
        ContentValues value = new ContentValues();
        value.put("nickname", pNickName);
        return db.update(DataMgr.USER_INFO, value, null, null);
    }

    @Override
    public int updateWXOpenID(String table, String wxOpenID) {
        ContentValues value = new ContentValues();
        value.put("wechat_openid", wxOpenID);
        return db.update(DataMgr.USER_INFO, value, null, null);
    }

    @Override
    public int updateQQOpenID(String table, String qqOpenID) {
        ContentValues value = new ContentValues();
        value.put("qq_openid", qqOpenID);
        return db.update(DataMgr.USER_INFO, value, null, null);
    }

    @Override
    public int updateUserPortrait(String table, String imageUrl) {
        ContentValues value = new ContentValues();
        value.put("userpic", imageUrl);
        return db.update(DataMgr.USER_INFO, value, null, null);
    }

    @Override
    public List<SearchStoresWord> getSearchHistory(int searchType) {
        // Returns the words of one search type in the order SQLite yields them, since no ordering
        // is passed; the list is empty when none match.
        List<SearchStoresWord> searchStoresWords = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(DataMgr.SEARCH_HISTORY, null, "searchType=?", new String[]{searchType + ""}, null, null, null);
            while (cursor.moveToNext()) {
                SearchStoresWord searchWord = new SearchStoresWord();
                searchWord.setWordID(cursor.getInt(cursor.getColumnIndex("wordID")));
                searchWord.setKeyWord(cursor.getString(cursor.getColumnIndex("keyWord")));
                // updateTime is stored as a decimal string, so it is parsed back into
                // milliseconds; a non-numeric value throws and is reported as a query failure.
                searchWord.setUpdateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("updateTime"))));
                searchStoresWords.add(searchWord);
            }
        } catch (Exception e) {
            throw new RuntimeException("查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return searchStoresWords;
    }


    @Override
    public SearchStoresWord getSearchWordByName(String pKeyWord) {
        SearchStoresWord searchWord = null;
        Cursor cursor = null;
        try {
            // Matches the keyword across all search types and keeps only the first row; returns
            // null when the word has not been stored.
            cursor = db.query(DataMgr.SEARCH_HISTORY, null, "keyWord=?", new String[]{pKeyWord}, null, null, null);
            if (cursor.moveToFirst()) {
                searchWord = new SearchStoresWord();
                searchWord.setWordID(cursor.getInt(cursor.getColumnIndex("wordID")));
                searchWord.setKeyWord(cursor.getString(cursor.getColumnIndex("keyWord")));
                searchWord.setUpdateTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("updateTime"))));
            }
        } catch (Exception e) {
            throw new RuntimeException("查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return searchWord;
    }

    @Override
    public long insertSearch(String table, SearchStoresWord pSearchWord, int pSearchType) {
        // Writes into the table passed in. The current time in milliseconds is stored as text,
        // which matches the parsing in getSearchHistory. Returns the new row id, or -1 when
        // SQLiteDatabase.insert fails.
        ContentValues value = new ContentValues();
        value.put("keyWord", pSearchWord.getKeyWord());
        value.put("updateTime", String.valueOf(System.currentTimeMillis()));
        value.put("searchType", pSearchType + "");
        return db.insert(table, null, value);
    }

    @Override
    public int updateSearch(String table, SearchStoresWord pSearchWord, int pSearchType) {
        // Only updateTime changes. The row is found by both wordID and searchType, so a word id
        // saved under another type is not touched and 0 is returned.
        ContentValues value = new ContentValues();
        value.put("updateTime", String.valueOf(System.currentTimeMillis()));
        return db.update(DataMgr.SEARCH_HISTORY, value, "wordID=? and searchType=?", new String[]{String.valueOf(pSearchWord.getWordID())
                , pSearchType + ""});
    }


    @Override
    public void clearSearch(String table) {
        try {
            // Deletes every row of the named table; a failure surfaces as RuntimeException.
            db.delete(table, null, null);
        } catch (Exception e) {
            throw new RuntimeException("clearSearch删除失败");
        }
    }

    /**
     * 行业分类插入数据
     *
     */
    @Override
    public void insertCategory(Context context, List<HomeIndustry> homeIndustryList) {
        // All inserts share one transaction. If any row fails, endTransaction rolls back the whole
        // list, because setTransactionSuccessful was never reached.
        db.beginTransaction();
        try {
            for (int i = 0; i < homeIndustryList.size(); i++) {
                HomeIndustry homeIndustry = homeIndustryList.get(i);
                // Rows are appended; call deleteTableCategory first to replace the stored list.
                // The id string goes through Integer.valueOf, so a non-numeric id aborts the
                // batch.
                db.execSQL("insert into category(id,name,image) values(?,?,?)",
                        new Object[]{Integer.valueOf(homeIndustry.getId()), homeIndustry.getName(), homeIndustry.getImage()});
            }
            db.setTransactionSuccessful();
            // Reached only after every row succeeded, so the flag is set only for a complete list;
            // note it runs before endTransaction commits.
            CacheDataUtil.getInstance().setIsIndustry(context, true);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("插入失败");
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<HomeIndustry> selectCategoryAll() {
        List<HomeIndustry> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(DataMgr.TABLE_CATEGORY, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                HomeIndustry industry = new HomeIndustry();
                // id is stored as an integer and turned back into text, so an id inserted as "07"
                // comes back as "7".
                industry.setId(cursor.getInt(cursor.getColumnIndex("id")) + "");
                industry.setName(cursor.getString(cursor.getColumnIndex("name")));
                industry.setImage(cursor.getString(cursor.getColumnIndex("image")));
                list.add(industry);
            }
        } catch (Exception e) {
            throw new RuntimeException("查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


    /**
     * 查询商家的身份状态
     */
    @Override
    public String getIsShoper() {
        Cursor cursor = null;
        String is_shoper = null;
        try {
            // Reads only the is_shoper column of the first user_info row. The early return still
            // runs the finally block, so the cursor is closed.
            cursor = db.query(DataMgr.USER_INFO, new String[]{"is_shoper"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                is_shoper = cursor.getString(cursor.getColumnIndex("is_shoper"));
                return is_shoper;
            }
        } catch (Exception e) {
            throw new RuntimeException("查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only when user_info has no rows, in which case the default is "0".
        return "0";
    }


    @Override
    public void deleteTableCategory() {
        try {
            // Empties the category table so that a following insertCategory does not append to an
            // old list.
            db.execSQL("delete from category");
        } catch (Exception e) {
            throw new RuntimeException("删除失败");
        }
    }

    @Override
    public void insertAreaList(List<ProvinceInfo> provinceInfos, String provinceName, String cityName, String countryName) {
        // Flattens the province, city and county tree into one area row per county; for example, 2
        // provinces with 3 counties each give 6 rows. The whole batch commits or rolls back
        // together.
        db.beginTransaction();
        try {
            for (int i = 0; i < provinceInfos.size(); i++) {
                ProvinceInfo provinceInfo = provinceInfos.get(i);
                ArrayList<CityInfo> cityInfos = provinceInfo.getSub();
                for (int j = 0; j < cityInfos.size(); j++) {
                    CityInfo cityInfo = cityInfos.get(j);
                    ArrayList<CountyInfo> countyInfos = cityInfo.getSub();
                    for (int k = 0; k < countyInfos.size(); k++) {
                        CountyInfo countyInfo = countyInfos.get(k);
                        boolean isSelected = false;
                        // A county is flagged only when its province, city and county names all
                        // equal the given names. If several match, each gets isSelected 1; if none
                        // match, every row gets 0.
                        if (provinceInfo.getName().equals(provinceName) && cityInfo.getName().equals(cityName) && countyInfo.getName().equals(countryName)) {
                            isSelected = true;
                        }
                        // Ids are converted with Integer.valueOf, so a non-numeric id throws and
                        // rolls back the batch.
                        db.execSQL("insert into area(provinceId,name,cityID,cityName,countryID,countryName,isSelected) values(?,?,?,?,?,?,?)",
                                new Object[]{Integer.valueOf(provinceInfo.getId()), provinceInfo.getName(), Integer.valueOf(cityInfo.getId()), cityInfo.getName(), Integer.valueOf(countyInfo.getId()), countyInfo.getName(), isSelected ? 1 : 0});
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("插入失败");
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int updateAreaIsSelected(String provinceId, String provinceName, String cityId, String cityName, String countryId, String countryName) {
        // Overwrites the location columns of the rows whose isSelected is already 1 with the given
        // values, so the stored selection changes in place rather than a flag moving to another
        // row. If no row is selected, nothing changes and 0 is returned. All three ids must parse
        // as integers.
        ContentValues value = new ContentValues();
        value.put("provinceId", Integer.parseInt(provinceId));
        value.put("name", provinceName);
        value.put("cityID", Integer.parseInt(cityId));
        value.put("cityName", cityName);
        value.put("countryID", Integer.parseInt(countryId));
        value.put("countryName", countryName);
        value.put("isSelected", 1);
        return db.update(DataMgr.TABLE_Area, value, "isSelected=?", new String[]{"1"});
    }


    @Override
    public List<ProvinceInfo2> getAreaList() {
        List<ProvinceInfo2> provinceInfoList = new ArrayList<>();
        Cursor cursorProvince = null;
        Cursor cursorCity = null;
        Cursor cursorCountry = null;
        try {
            // Builds the nested list from the flat table with two levels of sub-queries. For each
            // area row, one query fetches the rows of the same province; for each of those rows,
            // another query fetches the rows of the same province and city.
            cursorProvince = db.query(DataMgr.TABLE_Area, null, null, null, null, null, null);
            // The outer loop adds one ProvinceInfo2 for every area row, not for every distinct
            // province. For example, a province stored as 4 county rows is added 4 times, and each
            // copy lists 4 city entries, one per row of that province.
            while (cursorProvince.moveToNext()) {
                ProvinceInfo2 provinceInfo = new ProvinceInfo2();
                provinceInfo.setId(cursorProvince.getInt(cursorProvince.getColumnIndex("provinceId")) + "");
                // Appending "" turns a NULL name into the text "null".
                provinceInfo.setName(cursorProvince.getString(cursorProvince.getColumnIndex("name")) + "");
                cursorCity = db.query(DataMgr.TABLE_Area, null, "provinceId=?", new String[]{cursorProvince.getInt(cursorProvince.getColumnIndex("provinceId")) + ""}, null, null, null);
                ArrayList<CityInfo2> cityInfoList = new ArrayList<>();
                while (cursorCity.moveToNext()) {
                    CityInfo2 cityInfo = new CityInfo2();
                    cityInfo.setId(cursorCity.getInt(cursorCity.getColumnIndex("cityID")) + "");
                    cityInfo.setName(cursorCity.getString(cursorCity.getColumnIndex("cityName")) + "");
                    ArrayList<CountyInfo2> countryInfo = new ArrayList<>();
                    cursorCountry = db.query(DataMgr.TABLE_Area, null, "provinceId=? and cityID=?", new String[]{cursorProvince.getInt(cursorProvince.getColumnIndex("provinceId")) + "", cursorCity.getInt(cursorCity.getColumnIndex("cityID")) + ""}, null, null, null);
                    while (cursorCountry.moveToNext()) {
                        CountyInfo2 countyInfo = new CountyInfo2();
                        countyInfo.setId(cursorCountry.getInt(cursorCountry.getColumnIndex("countryID")) + "");
                        countyInfo.setName(cursorCountry.getString(cursorCountry.getColumnIndex("countryName")));
                        // isSelected is written as 0 or 1; any non-zero value is read as selected.
                        if (cursorCountry.getInt(cursorCountry.getColumnIndex("isSelected")) == 0) {
                            countyInfo.setSelected(false);
                        } else {
                            countyInfo.setSelected(true);
                        }
                        countryInfo.add(countyInfo);
                    }
                    // Inner cursors are closed as soon as each level has been read, so at most one
                    // cursor per level is open at a time; the finally block closes whatever
                    // remains after a failure.
                    cursorCountry.close();
                    cityInfo.setChildren(countryInfo);
                    cityInfoList.add(cityInfo);
                }
                cursorCity.close();
                provinceInfo.setChildren(cityInfoList);
                provinceInfoList.add(provinceInfo);
            }
        } catch (Exception e) {
            throw new RuntimeException("查询失败");
        } finally {
            if (cursorProvince != null) {
                cursorProvince.close();
            }
            if (cursorCity != null) {
                cursorCity.close();
            }
            if (cursorCountry != null) {
                cursorCountry.close();
            }
        }
        return provinceInfoList;
    }

    @Override
    public SingleArea getSingleArea(int isSelect) {
        Cursor cursor = null;
        SingleArea area = new SingleArea();
        try {
            // Returns the first row whose isSelected equals the argument, or null if there is
            // none.
            cursor = db.query(TABLE_Area, null, "isSelected=?", new String[]{isSelect + ""}, null, null, null);
            while (cursor.moveToNext()) {
                // A provinceId of 0 in that row is treated as no area and also yields null.
                if (cursor.getInt(cursor.getColumnIndex("provinceId")) == 0) {
                    return null;
                }
                area.setProvinceId(cursor.getInt(cursor.getColumnIndex("provinceId")) + "");
                area.setProvinceName(cursor.getString(cursor.getColumnIndex("name")) + "");
                area.setCityId(cursor.getInt(cursor.getColumnIndex("cityID")) + "");
                area.setCityName(cursor.getString(cursor.getColumnIndex("cityName")) + "");
                area.setCountryId(cursor.getInt(cursor.getColumnIndex("countryID")) + "");
                // Unlike the other names, countryName gets no "" appended, so a NULL value stays
                // null.
                area.setCountryName(cursor.getString(cursor.getColumnIndex("countryName")));
                return area;
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException("查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean getselectAreaCount(int isSelect) {
        Cursor cursor = null;
        try {
            // Answers only whether at least one row has the given isSelected value: true on the
            // first match, false otherwise.
            cursor = db.query(TABLE_Area, null, "isSelected=?", new String[]{isSelect + ""}, null, null, null);
            ProvinceInfo2 province = new ProvinceInfo2();
            if (cursor.moveToNext()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            throw new RuntimeException("查询失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
