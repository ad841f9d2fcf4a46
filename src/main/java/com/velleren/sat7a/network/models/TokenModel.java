package com.velleren.sat7a.network.models;

/**
 * Body of update-token.php. With no getters, Gson reads the fields, so their names act as the keys.
 */
public class TokenModel {

    private String lang;
    private String type;
    private String token;

    public TokenModel(String lang, String type, String token) {
        this.lang = lang;
        this.type = type;
        this.token = token;
    }
}
