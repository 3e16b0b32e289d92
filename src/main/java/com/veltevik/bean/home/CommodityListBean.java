/*
 * Holds one commodity entry with status, ids, two int counts, creation data, a file path and uuid,
 * personnel and member card fields, a name, an int price and several more text values. Most values
 * are strings, but count, count2 and price are ints that read 0 when unset. There is no logic
 * here, so every field is just stored and returned, and how the entries are filled or combined is
 * left to callers.
 */
package com.veltevik.bean.home;

public class CommodityListBean {
    /**
     * approveStatus is a String here but an int in ProjectDetails, so moving the value between
     * them needs a conversion.
     */
    private String approveStatus;
    /**
     * commodityId and id are separate strings, and nothing here requires them to match or differ.
     */
    private String commodityId;
    /**
     * count and count2 are independent ints with no bounds, so negative values are stored as
     * given.
     */
    private int count;
    private int count2;
    private String createDate;
    private String createUser;
    private String filePath;
    private String fileUuid;
    private String id;
    /**
     * jishiId and jishiName are set separately, and nothing links the name to the id.
     */
    private String jishiId;
    private String jishiName;
    /**
     * memberCardId and memberCardName are likewise a loose pair with no check between them.
     */
    private String memberCardId;
    private String memberCardName;
    private String name;
    /**
     * price is an int while xianjia and yuanjia are strings, so mixing them in a calculation means
     * parsing the strings first.
     */
    private int price;
    private String type;
    private String xianjia;
    private String yuanjia;
    private String zhicheng;

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUuid() {
        return fileUuid;
    }

    public void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJishiId() {
        return jishiId;
    }

    public void setJishiId(String jishiId) {
        this.jishiId = jishiId;
    }

    public String getJishiName() {
        return jishiName;
    }

    public void setJishiName(String jishiName) {
        this.jishiName = jishiName;
    }

    public String getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(String memberCardId) {
        this.memberCardId = memberCardId;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public void setMemberCardName(String memberCardName) {
        this.memberCardName = memberCardName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getXianjia() {
        return xianjia;
    }

    public void setXianjia(String xianjia) {
        this.xianjia = xianjia;
    }

    public String getYuanjia() {
        return yuanjia;
    }

    public void setYuanjia(String yuanjia) {
        this.yuanjia = yuanjia;
    }

    public String getZhicheng() {
        return zhicheng;
    }

    public void setZhicheng(String zhicheng) {
        this.zhicheng = zhicheng;
    }
}
