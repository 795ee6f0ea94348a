/*
 * Shared constants: string keys for socket broadcasts and errors, Firestore collection, document
 * and field names, and date and time formatters with the Korean locale.
 */
package com.privilin.preventcrashtower2.firebase;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ConstValue {
    /**
     * Labels for packet and error broadcasts raised by socket code; senders and receivers must use
     * the same strings.
     */
    public static final String SOCKET_RECEIVE_BR_MSG = "PACKET_DATA";
    public static final String SOCKET_ERROR_BR_MSG = "ERROR_DATA";
    public static final String SOCKET_RECEIVE_BR_MSG_INTENTS = "RECV_PACKET";

    /**
     * Error kind strings; their values are compared as-is, so changing one breaks any code
     * matching the old text.
     */
    public static final String SOCKET_CONNECT_ERROR = "connect_err";
    public static final String SOCKET_SEND_ERROR = "send_err";
    public static final String SOCKET_SEND_RETRY = "send_retry";
    public static final String SOCKET_RECEIVE_ERROR = "receive_err";

    /**
     * Firestore path for the wind threshold: collection "wind_threshold", document "config".
     */
    public static final String _FS_WIND_THRESHOLD_COLLECTION_KEY = "wind_threshold";
    public static final String _FS_WIND_THRESHOLD_DOCUMENT_KEY = "config";

    /**
     * Firestore collection and field names. Stored documents use these exact strings, so renaming
     * a value stops existing data from being found.
     */
    public static final String _FS_USER_COLLECTION_KEY = "user";
    public static final String _FS_SERVER_COLLECTION_KEY = "server";
    public static final String _FS_REMOTE_COLLECTION_KEY =  "remote";
    public static final String _FS_ROUTER_KEY =  "routerprofile";
    public static final String _FS_SITE_ID = "siteId";
    public static final String _FS_SITE_COLLECTION_KEY = "site";
    public static final String _FS_CN_KEY = "controlnumber";
    public static final String _FS_APP_VERSION = "appversion";
    public static final String _FS_DEVICE_FIELD_SERIAL = "serial";
    public static final String _FS_TABLET_KEY = "tablet";
    public static final String _FS_TABLET_SN_KEY = "sn";

    public static final String _FS_DEVICE_KEY = "device";
    public static final String _FS_DEVICE_HITORY = "history";

    public static final String _FS_MANAGEDSITES_COLLECTION_KEY = "managedsite";
    public static final String _FS_SITE_NAME =  "siteName";
    public static final String _FS_SITE_TOWER_COUNT =  "towerCnt";
    public static final String _FS_SITE_BASE_TOWER =  "baseTower";
    public static final String _FS_SITE_TOWER_NUMBER =  "towerNo";
    public static final String _FS_SITE_TOWER_VALUE_LIST =  "towerValueList";
    public static final String _FS_SITE_TOWER_INFO_LIST =  "towerInfoList";
    public static final String _FS_SITE_TOWER_TYPE =  "towerType";
    public static final String _FS_SUBCOLLECTION_LIST =  "list";
    /**
     * WriteFirebase.writeSite(siteMap) uses the literal "tower" instead of this constant, so both
     * must change together.
     */
    public static final String _FS_TOWER_COLLECTION_KEY =  "tower";

    public static final String _SERVER_SETTING_HEAER_IMG = "header_bg.png";
    public static final String _PUSH_TOPIC_KEY = "push_key";
    /**
     * SimpleDateFormat is not synchronized, so these shared instances should be used from one
     * thread at a time.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.KOREA);
    /**
     * Same fields as DATE_FORMAT and TIME_FORMAT, but with Korean year/month/day and
     * hour/minute/second unit suffixes in place of separators.
     */
    public static final SimpleDateFormat DATE_FORMAT_KOR = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA);
    public static final SimpleDateFormat TIME_FORMAT_KOR = new SimpleDateFormat("HH시 mm분 ss초", Locale.KOREA);
}
