/*
 * Carries the values of an add-to-cart request in private fields with no getters, so outside this
 * class only reflection, as a reflection-based serializer uses, can read them.
 */
package com.velleren.sat7a.network.requests;

public class CartRequest {

    private String sub_category_id;
    private String size_id;
    private String note;
    private String client_id;
    private String lang;
    private String quantity;

    /**
     * quantity comes before lang in this parameter list, although lang is declared first among the
     * fields.
     */
    public CartRequest(String sub_category_id, String size_id, String note, String client_id,String quantity,String lang) {
        this.sub_category_id = sub_category_id;
        this.size_id = size_id;
        this.note = note;
        this.client_id = client_id;
        this.quantity = quantity;
        this.lang = lang;
    }


    /**
     * Same as the six-argument form without quantity, which stays null.
     */
    public CartRequest(String sub_category_id, String size_id, String note, String client_id,String lang) {
        this.sub_category_id = sub_category_id;
        this.size_id = size_id;
        this.note = note;
        this.client_id = client_id;
        this.lang = lang;
    }
}
