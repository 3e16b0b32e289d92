package com.veltevik.logic.customer.model;

/**
 * A customer brought in by another customer's referral (a row of the referral list).
 */
public class CustomerReferrerInfoListBean extends CustomerBeanNew {
}
