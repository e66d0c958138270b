/*
 * Holds a user's profile as a flat set of text fields, with one getter and one setter per field.
 * Nothing is computed, checked or linked between fields: a setter stores exactly what it is given,
 * and the getter hands it back unchanged. Unlike several neighbouring holders, it implements
 * neither Serializable nor Parcelable, so an instance cannot be put into an Intent or Bundle as it
 * is. It has no equals or hashCode, so two instances holding the same values still compare
 * unequal.
 */
package com.galretec.common.bean;

/**
 * The user_info row; every value is kept as text.
 */
public class PersonalInfo {
    private String userpic;
    private String nickname;
    private String username;
    private String telephone;
    private String realname_status;
    private String realname;
    private String idcard;
    /**
     * The three image slots and the three val slots below sit side by side, but the class does not
     * tie image1 to val1 or require any slot to be filled.
     */
    private String idcard_image1;
    private String idcard_image2;
    private String idcard_image3;
    private String idcard_image_val1;
    private String idcard_image_val2;
    private String idcard_image_val3;
    /**
     * Numeric-looking values such as points and account_money are kept as strings, so a reader
     * must parse them and handle null or text that is not a number.
     */
    private String points;
    private String account_money;
    /**
     * The is_ flags are text too, so any test on them is a string comparison, and an unset flag
     * stays null.
     */
    private String is_shoper;
    private String is_agent;
    private String paypass;
    private String agent_level;
    private String sex;
    /**
     * birthday and regdate are plain strings with no enforced date format.
     */
    private String birthday;
    /**
     * The three area ids are set independently, and nothing here checks that they belong together.
     */
    private String province_id;
    private String city_id;
    private String country_id;
    /**
     * height and weight hold only text, with no unit or numeric type attached.
     */
    private String height;
    private String weight;
    /**
     * The two open ids are independent strings; either, both or neither may be set.
     */
    private String wechat_openid;
    private String qq_openid;
    private String send_msg_status;
    private String regdate;
    private String invite_code;
    /**
     * Kept as text, so any amount in it must be parsed by the reader.
     */
    private String no_secret_money;
    private String user_type;
    private String shoper_id;
    /**
     * msg_count is a string, so a count must be parsed before any arithmetic; null means it was
     * never set.
     */
    private String msg_count;

    /**
     * Each getter returns the field as stored, which is null until its setter runs.
     */
    public String getUserpic() {
        return userpic;
    }

    /**
     * Each setter accepts any string, null included, with no trimming or validation.
     */
    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRealname_status() {
        return realname_status;
    }

    /**
     * realname_status is text like the rest, and its allowed values are not fixed here.
     */
    public void setRealname_status(String realname_status) {
        this.realname_status = realname_status;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard_image1() {
        return idcard_image1;
    }

    public void setIdcard_image1(String idcard_image1) {
        this.idcard_image1 = idcard_image1;
    }

    public String getIdcard_image2() {
        return idcard_image2;
    }

    public void setIdcard_image2(String idcard_image2) {
        this.idcard_image2 = idcard_image2;
    }

    public String getIdcard_image3() {
        return idcard_image3;
    }

    public void setIdcard_image3(String idcard_image3) {
        this.idcard_image3 = idcard_image3;
    }

    public String getIdcard_image_val1() {
        return idcard_image_val1;
    }

    public void setIdcard_image_val1(String idcard_image_val1) {
        this.idcard_image_val1 = idcard_image_val1;
    }

    public String getIdcard_image_val2() {
        return idcard_image_val2;
    }

    public void setIdcard_image_val2(String idcard_image_val2) {
        this.idcard_image_val2 = idcard_image_val2;
    }

    public String getIdcard_image_val3() {
        return idcard_image_val3;
    }

    public void setIdcard_image_val3(String idcard_image_val3) {
        this.idcard_image_val3 = idcard_image_val3;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getIs_shoper() {
        return is_shoper;
    }

    public void setIs_shoper(String is_shoper) {
        this.is_shoper = is_shoper;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    public String getAgent_level() {
        return agent_level;
    }

    public void setAgent_level(String agent_level) {
        this.agent_level = agent_level;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getSend_msg_status() {
        return send_msg_status;
    }

    public void setSend_msg_status(String send_msg_status) {
        this.send_msg_status = send_msg_status;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getNo_secret_money() {
        return no_secret_money;
    }

    public void setNo_secret_money(String no_secret_money) {
        this.no_secret_money = no_secret_money;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getShoper_id() {
        return shoper_id;
    }

    public void setShoper_id(String shoper_id) {
        this.shoper_id = shoper_id;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(String msg_count) {
        this.msg_count = msg_count;
    }
}
