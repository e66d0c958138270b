/*
 * Holds one merchant's network-entry application as a flat set of String properties, each with a
 * plain getter and setter: merchant identity and address, business licence, legal person,
 * settlement account and bank, uploaded images, QR payment channel settings and the review result.
 * No method reads or changes more than its own field, so the object keeps no rule across fields.
 * Every value, including dates, amounts and codes, stays as the text it was given. Fields start as
 * null and may be filled in any order, and format or consistency checks are left to the code that
 * builds or reads the record.
 */
package com.galretec.merchant.beans;

/**
 * Field names use snake_case and each accessor repeats that name after get or set, so under
 * JavaBeans naming the property name equals the field name, e.g. getMer_id gives property mer_id;
 * renaming a field without its accessors, or the reverse, makes the two disagree.
 */
public class SellerCenterEnterNetWorkInfo {
    /**
     * Held as a String, so two ids match only by equals on their text, and "007" and "7" count as
     * different values.
     */
    private String id;                  // 入网信息编号
    private String uid;                 // 用户ID
    /**
     * Separate from uid; nothing here links the two, so setting one leaves the other as it was.
     */
    private String user_id;             // 新清算用户编号
    private String mer_id;              // 新清算商户号
    private String mer_order_num;       // 终端订单号
    /**
     * A rate carried as text with no parsing here, so a caller must convert a value such as "0.6"
     * before any arithmetic, and a malformed string is stored without complaint.
     */
    private String mer_divide_rate;     // 代付一级抽佣
    private String mer_name;            // 商户名称
    private String mer_en_name;         // 商户英文名
    private String mer_website;         // 网址
    private String mer_email;           // 电子邮箱
    /**
     * Province, city and area are three unrelated strings, so a city from another province is
     * accepted; keeping them consistent rests on whoever fills them.
     */
    private String mer_province;        // 经营地址省
    private String mer_city;            // 经营地址市
    private String mer_area;            // 经营地址区
    private String mer_sname;           // 商户简称
    private String mer_addr;            // 经营地址详细地址
    private String cont_name;           // 联系人
    private String cont_mobile;         // 手机号码
    private String unitpost;            // 邮政编码
    private String lic_name;            // 营业执照名称
    private String lic_no;              // 营业执照号码
    private String org_sname;           // 组织机构名称
    private String org_code;            // 组织机构代码
    private String lic_addr;            // 营业执照地址
    /**
     * With the yyyyMMdd form the dates in this class sort by plain string comparison:
     * "20190301".compareTo("20200101") is negative, matching calendar order, but only while each
     * value is exactly eight digits.
     */
    private String lic_begin_date;      // 营业执照开始日期(yyyyMMdd)
    /**
     * Nothing here checks that this falls on or after lic_begin_date, so a backwards range is kept
     * as given.
     */
    private String lic_end_date;        // 营业执照结束日期(yyyyMMdd)
    private String mer_type;            // 经营类别
    private String busi_scope;          // 经营范围
    private String mcc;                 // 行业代码
    private String legal_name;          // 法人姓名
    private String legal_cert_no;       // 法人证件号码
    /**
     * The certificate dates use the same eight-digit text form, so the string comparison above
     * works for them too; no check ties begin to end.
     */
    private String legal_cert_begin_date;    // 有效期开始日期(yyyyMMdd)
    private String legal_cert_end_date;      // 有效期结束日期(yyyyMMdd)
    /**
     * An amount kept as text, so "100000" and "100000.00" are different strings even though they
     * name the same sum.
     */
    private String reg_capital;         // 注册资金（元）
    private String mer_sign_date;       // 签约日期(yyyyMMdd)
    private String mer_sign_expire_date;    // 签约到期日期(yyyyMMdd)
    /**
     * The settlement cycle and the fee settlement cycle are separate fields; setting one does not
     * fill in the other.
     */
    private String settle_cir;          // 结算周期
    private String settle_fee_type;     // 手续费结算方式
    /**
     * Codes are compared as text, so "2" and "02" are distinct values, and whatever form a caller
     * sends is the form stored.
     */
    private String settle_acct_type;    // 结算账户类型(01-对公 2-对私)
    private String settle_fee_cir;      // 手续费结算周期
    /**
     * Kept as a String, so any leading zeros survive because no numeric conversion happens.
     */
    private String inter_bank_no;       // 联行号
    /**
     * bank_name and bank_code are independent fields; the name-to-code conversion noted beside
     * them is not done in this class, so each must be set by the caller and the two may disagree.
     */
    private String bank_name;           // 银行总行(代码换成名称)
    private String bank_code;           // 总行代码(银行名称换成代码)
    private String bank_city;           // 结算银行开户行地址
    private String acct_name;           // 结算银行开户行名称
    private String acct_no;             // 结算账户号码
    /**
     * Each image appears three times: a type field, a base64 content field and a plain field
     * declared further down (lic_pic for this one); the three are stored apart, and setting one
     * never fills or clears another.
     */
    private String lic_pic_type;             // 营业执照图片类型
    /**
     * Base64 text is about four thirds the size of the raw bytes, so a 3 MB photo becomes roughly
     * 4 MB of characters held in this one String.
     */
    private String lic_pic_file_content;             // 营业执照图片(base64格式)
    private String cert_pic_obverse_type;    // 结算人身份证图片正面类型
    private String cert_pic_obverse_file_content;    // 结算人身份证图片正面(base64格式)
    private String cert_pic_reverse_type;    // 结算人身份证图片反面类型
    private String cert_pic_reverse_file_content;    // 结算人身份证图片反面(base64格式)
    private String shop_pic1_type;            // 商户门头照1类型
    private String shop_pic1_file_content;            // 商户门头照1（base64格式）
    private String shop_pic2_type;            // 商户门头照2类型
    private String shop_pic2_file_content;            // 商户门头照2（base64格式）
    private String shop_pic3_type;           // 商户门头照3类型
    private String shop_pic3_file_content;           // 商户门头照3（base64格式）
    /**
     * Filled separately from legal_name and legal_cert_no; no value is copied between the two
     * groups.
     */
    private String acct_user_name;      // 结算人/法人姓名
    private String acct_user_cert_no;   // 结算人/法人身份证号
    private String acct_user_mobile;    // 结算人/法人电话
    private String open_permit_pic_type;    // 开户许可证照片类型
    private String open_permit_pic_file_content;    // 开户许可证照片（base64格式）
    /**
     * The WeChat and Alipay merchant numbers are independent, so either can be null while the
     * other is set, and nothing here requires both.
     */
    private String qr_wechat_itms;      // 微信商户号
    private String qr_alipay_itms;      // 支付宝户号/商户号
    /**
     * Holds one of the two-digit codes from its comment as text, but any other string is accepted
     * too, since the setter checks nothing.
     */
    private String qr_cert_type;        // 认证类型（00：非认证户 01：简版户 02：全功能户）
    private String qr_cont_type;        // 支付宝结算人身份类型（0：法人 1：股东）
    /**
     * Stored as a String rather than a boolean, so code that tests it must compare text and decide
     * how to treat null, which it holds until the setter runs.
     */
    private String qr_cont_busi_flag;   // 是否经营一照通（0=是 1=否）
    private String qr_code_area;        // 二维码经营所属地区
    private String qr_code_sname;       // 二维码商户简称
    private String qr_channel_type;     // 使用渠道标识
    /**
     * Until setStatus runs this is null, not "00", so code reading a freshly built record has to
     * handle null apart from the not-submitted code.
     */
    private String status;              // 审核状态(00:未提交，01:审核通过，02：未通过 03:待人工审核)
    private String deal_info;           // 审核返回信息
    /**
     * Unlike the yyyyMMdd dates above, no format is fixed for the two time fields, so they are
     * kept exactly as supplied.
     */
    private String add_time;            // 添加时间
    private String deal_time;           // 处理时间
    /**
     * These seven plain image fields name the same images as the type and content pairs above but
     * are set on their own; their accessors sit beside the type accessors lower down.
     */
    private String lic_pic;             // 营业执照图片
    private String cert_pic_obverse;    // 结算人身份证图片正面
    private String cert_pic_reverse;    // 结算人身份证图片反面
    private String shop_pic1;            // 商户门头照1
    private String shop_pic2;            // 商户门头照2
    private String shop_pic3;           // 商户门头照3
    private String open_permit_pic;    // 开户许可证照片


    /**
     * Getters return the stored reference and setters replace it with no checks; because String is
     * immutable, sharing that reference cannot let another holder change the value.
     */
    public String getId() {
        return id;
    }

    /**
     * Passing null is allowed and puts the field back in its initial state.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public String getMer_order_num() {
        return mer_order_num;
    }

    public void setMer_order_num(String mer_order_num) {
        this.mer_order_num = mer_order_num;
    }

    public String getMer_divide_rate() {
        return mer_divide_rate;
    }

    public void setMer_divide_rate(String mer_divide_rate) {
        this.mer_divide_rate = mer_divide_rate;
    }

    public String getMer_name() {
        return mer_name;
    }

    public void setMer_name(String mer_name) {
        this.mer_name = mer_name;
    }

    public String getMer_en_name() {
        return mer_en_name;
    }

    public void setMer_en_name(String mer_en_name) {
        this.mer_en_name = mer_en_name;
    }

    public String getMer_website() {
        return mer_website;
    }

    public void setMer_website(String mer_website) {
        this.mer_website = mer_website;
    }

    public String getMer_email() {
        return mer_email;
    }

    public void setMer_email(String mer_email) {
        this.mer_email = mer_email;
    }

    public String getMer_province() {
        return mer_province;
    }

    public void setMer_province(String mer_province) {
        this.mer_province = mer_province;
    }

    public String getMer_city() {
        return mer_city;
    }

    public void setMer_city(String mer_city) {
        this.mer_city = mer_city;
    }

    public String getMer_area() {
        return mer_area;
    }

    public void setMer_area(String mer_area) {
        this.mer_area = mer_area;
    }

    public String getMer_sname() {
        return mer_sname;
    }

    public void setMer_sname(String mer_sname) {
        this.mer_sname = mer_sname;
    }

    public String getMer_addr() {
        return mer_addr;
    }

    public void setMer_addr(String mer_addr) {
        this.mer_addr = mer_addr;
    }

    public String getCont_name() {
        return cont_name;
    }

    public void setCont_name(String cont_name) {
        this.cont_name = cont_name;
    }

    public String getCont_mobile() {
        return cont_mobile;
    }

    public void setCont_mobile(String cont_mobile) {
        this.cont_mobile = cont_mobile;
    }

    public String getUnitpost() {
        return unitpost;
    }

    public void setUnitpost(String unitpost) {
        this.unitpost = unitpost;
    }

    public String getLic_name() {
        return lic_name;
    }

    public void setLic_name(String lic_name) {
        this.lic_name = lic_name;
    }

    public String getLic_no() {
        return lic_no;
    }

    public void setLic_no(String lic_no) {
        this.lic_no = lic_no;
    }

    public String getOrg_sname() {
        return org_sname;
    }

    public void setOrg_sname(String org_sname) {
        this.org_sname = org_sname;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getLic_addr() {
        return lic_addr;
    }

    public void setLic_addr(String lic_addr) {
        this.lic_addr = lic_addr;
    }

    public String getLic_begin_date() {
        return lic_begin_date;
    }

    public void setLic_begin_date(String lic_begin_date) {
        this.lic_begin_date = lic_begin_date;
    }

    public String getLic_end_date() {
        return lic_end_date;
    }

    public void setLic_end_date(String lic_end_date) {
        this.lic_end_date = lic_end_date;
    }

    public String getMer_type() {
        return mer_type;
    }

    public void setMer_type(String mer_type) {
        this.mer_type = mer_type;
    }

    public String getBusi_scope() {
        return busi_scope;
    }

    public void setBusi_scope(String busi_scope) {
        this.busi_scope = busi_scope;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getLegal_cert_no() {
        return legal_cert_no;
    }

    public void setLegal_cert_no(String legal_cert_no) {
        this.legal_cert_no = legal_cert_no;
    }

    public String getLegal_cert_begin_date() {
        return legal_cert_begin_date;
    }

    public void setLegal_cert_begin_date(String legal_cert_begin_date) {
        this.legal_cert_begin_date = legal_cert_begin_date;
    }

    public String getLegal_cert_end_date() {
        return legal_cert_end_date;
    }

    public void setLegal_cert_end_date(String legal_cert_end_date) {
        this.legal_cert_end_date = legal_cert_end_date;
    }

    public String getReg_capital() {
        return reg_capital;
    }

    public void setReg_capital(String reg_capital) {
        this.reg_capital = reg_capital;
    }

    public String getMer_sign_date() {
        return mer_sign_date;
    }

    public void setMer_sign_date(String mer_sign_date) {
        this.mer_sign_date = mer_sign_date;
    }

    public String getMer_sign_expire_date() {
        return mer_sign_expire_date;
    }

    public void setMer_sign_expire_date(String mer_sign_expire_date) {
        this.mer_sign_expire_date = mer_sign_expire_date;
    }

    public String getSettle_cir() {
        return settle_cir;
    }

    public void setSettle_cir(String settle_cir) {
        this.settle_cir = settle_cir;
    }

    public String getSettle_fee_type() {
        return settle_fee_type;
    }

    public void setSettle_fee_type(String settle_fee_type) {
        this.settle_fee_type = settle_fee_type;
    }

    public String getSettle_acct_type() {
        return settle_acct_type;
    }

    public void setSettle_acct_type(String settle_acct_type) {
        this.settle_acct_type = settle_acct_type;
    }

    public String getSettle_fee_cir() {
        return settle_fee_cir;
    }

    public void setSettle_fee_cir(String settle_fee_cir) {
        this.settle_fee_cir = settle_fee_cir;
    }

    public String getInter_bank_no() {
        return inter_bank_no;
    }

    public void setInter_bank_no(String inter_bank_no) {
        this.inter_bank_no = inter_bank_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_city() {
        return bank_city;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public String getAcct_name() {
        return acct_name;
    }

    public void setAcct_name(String acct_name) {
        this.acct_name = acct_name;
    }

    public String getAcct_no() {
        return acct_no;
    }

    public void setAcct_no(String acct_no) {
        this.acct_no = acct_no;
    }

    /**
     * From here the accessors for each image's plain field and type field are interleaved, while
     * the matching file-content accessors are grouped at the end of the class, so a change to one
     * image's handling touches both places.
     */
    public String getLic_pic() {
        return lic_pic;
    }

    public void setLic_pic(String lic_pic) {
        this.lic_pic = lic_pic;
    }

    public String getLic_pic_type() {
        return lic_pic_type;
    }

    public void setLic_pic_type(String lic_pic_type) {
        this.lic_pic_type = lic_pic_type;
    }

    public String getCert_pic_obverse() {
        return cert_pic_obverse;
    }

    public void setCert_pic_obverse(String cert_pic_obverse) {
        this.cert_pic_obverse = cert_pic_obverse;
    }

    public String getCert_pic_obverse_type() {
        return cert_pic_obverse_type;
    }

    public void setCert_pic_obverse_type(String cert_pic_obverse_type) {
        this.cert_pic_obverse_type = cert_pic_obverse_type;
    }

    public String getCert_pic_reverse() {
        return cert_pic_reverse;
    }

    public void setCert_pic_reverse(String cert_pic_reverse) {
        this.cert_pic_reverse = cert_pic_reverse;
    }

    public String getCert_pic_reverse_type() {
        return cert_pic_reverse_type;
    }

    public void setCert_pic_reverse_type(String cert_pic_reverse_type) {
        this.cert_pic_reverse_type = cert_pic_reverse_type;
    }

    public String getShop_pic1() {
        return shop_pic1;
    }

    public void setShop_pic1(String shop_pic1) {
        this.shop_pic1 = shop_pic1;
    }

    public String getShop_pic1_type() {
        return shop_pic1_type;
    }

    public void setShop_pic1_type(String shop_pic1_type) {
        this.shop_pic1_type = shop_pic1_type;
    }

    public String getShop_pic2() {
        return shop_pic2;
    }

    public void setShop_pic2(String shop_pic2) {
        this.shop_pic2 = shop_pic2;
    }

    public String getShop_pic2_type() {
        return shop_pic2_type;
    }

    public void setShop_pic2_type(String shop_pic2_type) {
        this.shop_pic2_type = shop_pic2_type;
    }

    public String getShop_pic3() {
        return shop_pic3;
    }

    public void setShop_pic3(String shop_pic3) {
        this.shop_pic3 = shop_pic3;
    }

    public String getShop_pic3_type() {
        return shop_pic3_type;
    }

    public void setShop_pic3_type(String shop_pic3_type) {
        this.shop_pic3_type = shop_pic3_type;
    }

    public String getAcct_user_name() {
        return acct_user_name;
    }

    public void setAcct_user_name(String acct_user_name) {
        this.acct_user_name = acct_user_name;
    }

    public String getAcct_user_cert_no() {
        return acct_user_cert_no;
    }

    public void setAcct_user_cert_no(String acct_user_cert_no) {
        this.acct_user_cert_no = acct_user_cert_no;
    }

    public String getAcct_user_mobile() {
        return acct_user_mobile;
    }

    public void setAcct_user_mobile(String acct_user_mobile) {
        this.acct_user_mobile = acct_user_mobile;
    }

    public String getOpen_permit_pic() {
        return open_permit_pic;
    }

    public void setOpen_permit_pic(String open_permit_pic) {
        this.open_permit_pic = open_permit_pic;
    }

    public String getOpen_permit_pic_type() {
        return open_permit_pic_type;
    }

    public void setOpen_permit_pic_type(String open_permit_pic_type) {
        this.open_permit_pic_type = open_permit_pic_type;
    }

    public String getQr_wechat_itms() {
        return qr_wechat_itms;
    }

    public void setQr_wechat_itms(String qr_wechat_itms) {
        this.qr_wechat_itms = qr_wechat_itms;
    }

    public String getQr_alipay_itms() {
        return qr_alipay_itms;
    }

    public void setQr_alipay_itms(String qr_alipay_itms) {
        this.qr_alipay_itms = qr_alipay_itms;
    }

    /**
     * Returns whatever code was set, or null; a caller mapping it to the three documented kinds
     * needs a branch for any other value.
     */
    public String getQr_cert_type() {
        return qr_cert_type;
    }

    public void setQr_cert_type(String qr_cert_type) {
        this.qr_cert_type = qr_cert_type;
    }

    public String getQr_cont_type() {
        return qr_cont_type;
    }

    public void setQr_cont_type(String qr_cont_type) {
        this.qr_cont_type = qr_cont_type;
    }

    public String getQr_cont_busi_flag() {
        return qr_cont_busi_flag;
    }

    public void setQr_cont_busi_flag(String qr_cont_busi_flag) {
        this.qr_cont_busi_flag = qr_cont_busi_flag;
    }

    public String getQr_code_area() {
        return qr_code_area;
    }

    public void setQr_code_area(String qr_code_area) {
        this.qr_code_area = qr_code_area;
    }

    public String getQr_code_sname() {
        return qr_code_sname;
    }

    public void setQr_code_sname(String qr_code_sname) {
        this.qr_code_sname = qr_code_sname;
    }

    public String getQr_channel_type() {
        return qr_channel_type;
    }

    public void setQr_channel_type(String qr_channel_type) {
        this.qr_channel_type = qr_channel_type;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changing status does not touch deal_info or deal_time, so a caller recording a review result
     * has to set all three itself.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeal_info() {
        return deal_info;
    }

    public void setDeal_info(String deal_info) {
        this.deal_info = deal_info;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    /**
     * Returns the base64 text exactly as set, with no decoding; turning it into image bytes, for
     * example with java.util.Base64, is up to the caller.
     */
    public String getLic_pic_file_content() {
        return lic_pic_file_content;
    }

    public void setLic_pic_file_content(String lic_pic_file_content) {
        this.lic_pic_file_content = lic_pic_file_content;
    }

    public String getCert_pic_obverse_file_content() {
        return cert_pic_obverse_file_content;
    }

    public void setCert_pic_obverse_file_content(String cert_pic_obverse_file_content) {
        this.cert_pic_obverse_file_content = cert_pic_obverse_file_content;
    }

    public String getCert_pic_reverse_file_content() {
        return cert_pic_reverse_file_content;
    }

    public void setCert_pic_reverse_file_content(String cert_pic_reverse_file_content) {
        this.cert_pic_reverse_file_content = cert_pic_reverse_file_content;
    }

    public String getShop_pic1_file_content() {
        return shop_pic1_file_content;
    }

    public void setShop_pic1_file_content(String shop_pic1_file_content) {
        this.shop_pic1_file_content = shop_pic1_file_content;
    }

    public String getShop_pic2_file_content() {
        return shop_pic2_file_content;
    }

    public void setShop_pic2_file_content(String shop_pic2_file_content) {
        this.shop_pic2_file_content = shop_pic2_file_content;
    }

    public String getShop_pic3_file_content() {
        return shop_pic3_file_content;
    }

    public void setShop_pic3_file_content(String shop_pic3_file_content) {
        this.shop_pic3_file_content = shop_pic3_file_content;
    }

    public String getOpen_permit_pic_file_content() {
        return open_permit_pic_file_content;
    }

    /**
     * Like the other content setters, this replaces only the content, and open_permit_pic_type and
     * open_permit_pic keep their previous values.
     */
    public void setOpen_permit_pic_file_content(String open_permit_pic_file_content) {
        this.open_permit_pic_file_content = open_permit_pic_file_content;
    }
}
