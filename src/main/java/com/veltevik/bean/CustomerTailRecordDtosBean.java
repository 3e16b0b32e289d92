/*
 * Groups a comment, a remark and three lists belonging to one record; the setters store the given
 * lists by reference, and nothing here copies them.
 */
package com.veltevik.bean;

import com.veltevik.bean.customer.TailLabelListBean;
import java.util.List;

public class CustomerTailRecordDtosBean {
    private String comment;
    /**
     * PicListBean resolves to the type in this package, not the one nested in CustomerTailRecord,
     * so moving pictures between the two needs each filePath copied across.
     */
    private List<PicListBean> picList;
    private String remark;
    /**
     * The label type is imported from the customer package, while TailStageListBean is taken from
     * this package; each list stays null until set.
     */
    private List<TailLabelListBean> tailLabelList;
    private List<TailStageListBean> tailStageList;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<TailLabelListBean> getTailLabelList() {
        return tailLabelList;
    }

    public void setTailLabelList(List<TailLabelListBean> tailLabelList) {
        this.tailLabelList = tailLabelList;
    }

    public List<TailStageListBean> getTailStageList() {
        return tailStageList;
    }

    public void setTailStageList(List<TailStageListBean> tailStageList) {
        this.tailStageList = tailStageList;
    }
}
