package com.galretec.common.db;

import android.content.Context;

import com.galretec.common.bean.HomeIndustry;
import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.bean.ProvinceInfo;
import com.galretec.common.bean.ProvinceInfo2;
import com.galretec.common.bean.SearchStoresWord;
import com.galretec.common.bean.SingleArea;

import java.util.List;

/**
 * 定义app的数据库的操作的接口类
 *
 */
public interface DataMgr {

    /**
     * 本地用户的信息表
     */
    String USER_INFO = "user_info";
    /**
     * Table names used by DataManagerImpl. Most update methods take a table argument but write to
     * USER_INFO whatever is passed.
     */
    String SEARCH_HISTORY = "search_history";
    String TABLE_CATEGORY = "category";
    String TABLE_Area = "area";



    /**
     * 查询本地的用户信息
     *
     * @return
     */
    PersonalInfo getUserInfo();

    /**
     * 更新本地的用户信息
     *
     * @param table
     * @param pPersonalInfo
     * @return
     */
    int updateLocalUser(String table, PersonalInfo pPersonalInfo);

    /**
     * 更新支付密码的状态
     *
     * @param table
     * @param pStatus
     * @return
     */
    int updatePayPwdStatus(String table, String pStatus);

    /**
     * 更新免密额度
     *
     * @param table
     * @param pPassword
     * @return
     */
    int updateNoSecretPass(String table, String pPassword);

    /**
     * 更新手机号码
     *
     * @param table
     * @param pPhone
     * @return
     */
    int updatePhone(String table, String pPhone);

    /**
     * 修改身份证信息之后，数据库的更新
     *
     * @param table
     * @param IDCardStatus
     * @param IDNumber
     * @param IDName
     * @return
     */
    int updateIDCard(String table, String IDCardStatus, String IDNumber, String IDName
            , String image1, String image2, String image3);

    /**
     * 更新昵称
     *
     * @param table
     * @return
     */
    int updateNickName(String table, String pNickName);

    /**
     * 更新微信的OpenID
     *
     * @param table
     * @param wxOpenID
     * @return
     */
    int updateWXOpenID(String table, String wxOpenID);

    /**
     * 更新QQ的OpenID
     *
     * @param table
     * @param qqOpenID
     * @return
     */
    int updateQQOpenID(String table, String qqOpenID);

    /**
     * 更新用户头像
     *
     * @param table
     * @param imageUrl
     * @return
     */
    int updateUserPortrait(String table, String imageUrl);

    /**
     * 查询某一种类型的搜索历史记录
     *
     * @param kind 搜索类型
     * @return
     */
    List<SearchStoresWord> getSearchHistory(int kind);

    /**
     * 通过被查询词来获取信息
     *
     * @param wordName
     * @return
     */
    SearchStoresWord getSearchWordByName(String wordName);

    /**
     * 把搜索的数据保存到本地数据库
     *
     * @param table
     * @param pSearchWord
     * @param pSearchType 搜索类型
     * @return
     */
    long insertSearch(String table, SearchStoresWord pSearchWord, int pSearchType);

    /**
     * 更新搜索记录的时间
     *
     * @param table
     * @param pSearchWord
     * @param pSearchType
     * @return
     */
    int updateSearch(String table, SearchStoresWord pSearchWord, int pSearchType);

    /**
     * 清空表中的全部搜索记录
     *
     * @param table
     */
    void clearSearch(String table);

    /**
     * Inserts the industry list into category in one transaction, then sets the isIndustry flag
     * through CacheDataUtil.
     */
    void insertCategory(Context mContext, List<HomeIndustry> homeIndustryList);

    /**
     * All category rows, with ids returned as decimal strings.
     */
    List<HomeIndustry> selectCategoryAll();

    /**
     * The is_shoper value of the stored user, or "0" when there is none.
     */
    String getIsShoper();

    void deleteTableCategory();

    /**
     * Stores each county as one area row. The row whose province, city and county names all match
     * is flagged as selected.
     */
    void insertAreaList(List<ProvinceInfo> provinceInfos, String provinceName, String cityName, String countryName);

    /**
     * Replaces the ids and names of the area row that is currently flagged as selected.
     */
    int updateAreaIsSelected(String provinceId, String provinceName, String cityId, String cityName, String countryId, String countryName);

    List<ProvinceInfo2> getAreaList();

    /**
     * The first area row with the given isSelected value, or null.
     */
    SingleArea getSingleArea(int isSelect);

    /**
     * Whether any area row has the given isSelected value.
     */
    boolean getselectAreaCount(int isSelect);
}
