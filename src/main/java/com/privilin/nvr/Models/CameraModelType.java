/*
 * Maps each supported camera model to a numeric type and a script for its web login page. The
 * script fills in the user name and password fields and then clicks the login button. Callers read
 * the script through getLoginScript, or look a model up from its script text.
 */
package com.privilin.nvr.Models;

import com.privilin.app.utils.ValueOf;

public enum CameraModelType {
    /**
     * ANT and HDC scripts start with the javascript: URL prefix. ZCM sets each field through the
     * page's AngularJS scope inside $apply, so the form sees the new value before the click.
     */
    ANT(0,"javascript:document.getElementById('id_username').value = 'admin';document.getElementById('id_password').value = 'PASSWORD_PLACEHOLDER';document.getElementById('id_login_btn').click();"),
    HDC(1,"javascript:document.getElementById('username').value = 'admin';document.getElementById('password').value = 'PASSWORD_PLACEHOLDER';document.getElementById('b_Login').click();"),
    ZCM(2,"var scope = angular.element(document.getElementById('firstName')).scope();scope.$apply(function() {    scope.username = 'admin';});var scope = angular.element(document.getElementById('demo_input')).scope();scope.$apply(function() {    scope.password = 'PASSWORD_PLACEHOLDER';});document.getElementById('btn-login').click();");

    private String loginScript;

    /**
     * Returns the index given in the constant's declaration: 0 for ANT, 1 for HDC, 2 for ZCM.
     */
    public int getType() {
        return modeltype;
    }

    private int modeltype;

    CameraModelType(int modelindex, String scriptstring) {
        modeltype = modelindex;
        loginScript = scriptstring;
    }

    public String getLoginScript() {
        return loginScript;
    }

    /**
     * Passes the loginScript field name to ValueOf, so the lookup is keyed on the whole script
     * text and not on a description.
     */
    public static CameraModelType valueOfDescription(String description) {
        return ValueOf.valueOf(CameraModelType.class, "loginScript", description);
    }
}
