/*
 * Form field names used as request parameter keys, where the constant names differ from the sent
 * strings: for example, CTN sends "phone".
 */
package com.privilin.app.model.service;

public class ApiInputParameter
{
  public final static String APPVER = "appver";
  public final static String AUTHKEY = "authkey";

  public final static String CTN = "phone";
  public final static String PCTN = "ophone";
  public final static String NCTN = "nphone";
  public final static String USER_NAME = "nm";
  public final static String BIRTHDAY = "bday";
  public final static String SCHOOL_NAME = "sname";


}
