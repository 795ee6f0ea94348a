/*
 * Turns hex-string EEP records into site and tower model objects. Each EepDefaultSet holds hex
 * strings that are decoded to bytes and read at fixed offsets from DEF_TOWER_EEP_PARSER.
 * toObjectList calls parseTowers first and then parseSite with that same tower list. parseSite
 * attaches the per-tower jib and distance values to those TowerInfo objects. The first string of a
 * set is read as the site record, and every string, including that first one, is also read as a
 * tower record.
 */
package com.privilin.preventcrashtower2.eep_adapter;

import com.privilin.app.utils.ConvertType;
import com.privilin.app.utils.ReverseByte;
import com.privilin.preventcrashtower2.model.AvoidArea;
import com.privilin.preventcrashtower2.model.DEF_TOWER_EEP_PARSER;
import com.privilin.preventcrashtower2.model.EepDefaultSet;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers with no state of their own; callers keep all results.
 */
public class eep_date_to_object {
    /**
     * Pairs one parsed site with its towers, and is what WriteFirebase.writeSite(siteMap) stores.
     */
    public static class siteMap{
        SiteModel mSite;
        List<TowerInfo> mTowerList;

        /**
         * The tower list is kept as the reference passed in, so later changes to it show through
         * getTowerList.
         */
        public siteMap(SiteModel site, List towerList){
            mSite = site;
            mTowerList = towerList;
        }

        public SiteModel getSite() {
            return mSite;
        }

        public List<TowerInfo> getTowerList() {
            return mTowerList;
        }
    }

    /**
     * Elements of siteList are cast to EepDefaultSet, so any other element type throws
     * ClassCastException. Results are appended to managedSiteList, which is never cleared. Towers
     * must be parsed before the site, because parseSite writes TowerValue objects into those same
     * TowerInfo instances.
     */
    public static void toObjectList(List siteList, List<siteMap> managedSiteList) {
        /* List<EepDefaultSet> -> List<siteMap> */
        for (EepDefaultSet siteSet: (List<EepDefaultSet>) siteList) {
            List<TowerInfo> towers = parseTowers(siteSet);
            managedSiteList.add(new siteMap (parseSite(siteSet, towers), towers));
        }
    }

    /**
     * Reads element 0 of getSiteEepSet as the site record, so an empty set throws
     * IndexOutOfBoundsException. The loop with a switch runs each branch at most once, when idx
     * reaches that branch's offset. The jib branch needs at least 40 + 10 * 8 = 120 bytes, or
     * arraycopy throws.
     */
    public static SiteModel parseSite(EepDefaultSet siteSet, List<TowerInfo> towers) {
        /* 사이트 파싱 */
        String siteName = siteSet.getSiteName();
        byte[] site;
        SiteModel siteModel = new SiteModel();
        siteModel.setSiteName(siteName);

        List<TowerValue> towerDistList_NoId = new ArrayList<>();

        site = ConvertType.hexStringToByteArray(siteSet.getSiteEepSet().get(0));
        /* Site EEP 분석*/
        for (int idx = 0; idx < site.length; idx++) {
            switch (idx) {
                case DEF_TOWER_EEP_PARSER.BaseTower_IDX:
                    // site[idx] is a signed Java byte, so a raw 0xFF arrives as -1.
                    siteModel.setBaseTower(site[idx]);
                    break;
                case DEF_TOWER_EEP_PARSER.TowerCnt_IDX:
                    siteModel.setTowerCnt(site[idx]);
                    break;
                case DEF_TOWER_EEP_PARSER.JibLen_IDX:
                    byte[] Dist_BaseToTower_X;
                    byte[] Dist_BaseToTower_y;

                    // Tower n has its X float at offset 40 + 8n and its Y float 4 bytes later. For
                    // example, n = 2 reads X from 56..59 and Y from 60..63.
                    int startPosition = DEF_TOWER_EEP_PARSER.Tower_X_DistanceFromBaseTower;

                    Dist_BaseToTower_X = new byte[DEF_TOWER_EEP_PARSER.FOUR_BYTE];
                    Dist_BaseToTower_y = new byte[DEF_TOWER_EEP_PARSER.FOUR_BYTE];

                    // Always builds MAX_TOWER_CNT (10) entries, whatever TowerCnt says, so unused
                    // slots still get whatever bytes the record holds.
                    for (int Tower_Idx = 0; Tower_Idx < DEF_TOWER_EEP_PARSER.MAX_TOWER_CNT ; Tower_Idx++){
                        System.arraycopy(site, startPosition + (Tower_Idx*(Dist_BaseToTower_X.length + Dist_BaseToTower_y.length)), Dist_BaseToTower_X, 0, Dist_BaseToTower_X.length);
                        System.arraycopy(site, startPosition + (Tower_Idx*(Dist_BaseToTower_X.length + Dist_BaseToTower_y.length)) + Dist_BaseToTower_X.length, Dist_BaseToTower_y, 0, Dist_BaseToTower_y.length);

                        // Jib length comes from byte 12 + n and counter jib from byte 22 + n. Each
                        // float is byte-reversed before conversion. Going float to String to
                        // Double keeps the float's short decimal form, so 0.1f becomes 0.1 and not
                        // 0.10000000149011612.
                        towerDistList_NoId.add(new TowerValue
                                .Builder(site[DEF_TOWER_EEP_PARSER.JibLen_IDX + Tower_Idx], site[DEF_TOWER_EEP_PARSER.CounterJibLen_IDX + Tower_Idx],
                                Double.valueOf(String.valueOf(ConvertType.byteArrayToFloat(ReverseByte.reverse(Dist_BaseToTower_X)))),
                                Double.valueOf(String.valueOf(ConvertType.byteArrayToFloat(ReverseByte.reverse(Dist_BaseToTower_y)))), true)
                                .build());
                    }
                    break;
            }
        }

        // Tower n takes the n-th jib/distance entry of the site record.
        for (TowerInfo tower : towers) {
            // A tower number of 0, a negative one, or one above 10 (for example 11) leaves that
            // tower's TowerValue untouched.
            if (tower.getTowerNo() >= 1 && tower.getTowerNo() <= towerDistList_NoId.size())
                tower.setTowerValue(towerDistList_NoId.get(tower.getTowerNo() - 1));
        }

        // The returned SiteModel holds no towers; the towers travel next to it in siteMap.
        return siteModel;
    }

    /**
     * Returns a raw List of TowerInfo, with at most one entry per hex string. A record of 3 bytes
     * or fewer never reaches TowerNo_IDX and adds nothing. A record longer than 3 but shorter than
     * 40 bytes throws in arraycopy.
     */
    public static List parseTowers(EepDefaultSet siteSet) {
        byte[] tower;
        TowerInfo towerInfo;
        /*모든 타워 반복*/
        List<TowerInfo> list = new ArrayList<>();
        for (String towerEep : siteSet.getSiteEepSet()) {
            /*단일 타워 파싱*/
            tower = ConvertType.hexStringToByteArray(towerEep);
            for (int idx = 0; idx < tower.length; idx++) {
                switch (idx) {
                    // Runs once per record, when idx equals 3, and reads all tower fields from
                    // fixed offsets.
                    case DEF_TOWER_EEP_PARSER.TowerNo_IDX:

                        byte[] AngleComp;
                        byte[] InclineComp;
                        byte[] Angle_1_Left;
                        byte[] Angle_1_Right;
                        byte[] Angle_2_Left;
                        byte[] Angle_2_Right;

                        AngleComp = new byte[DEF_TOWER_EEP_PARSER.TWO_BYTE];
                        InclineComp = new byte[DEF_TOWER_EEP_PARSER.TWO_BYTE];

                        Angle_1_Left = new byte[DEF_TOWER_EEP_PARSER.TWO_BYTE];
                        Angle_1_Right = new byte[DEF_TOWER_EEP_PARSER.TWO_BYTE];
                        Angle_2_Left = new byte[DEF_TOWER_EEP_PARSER.TWO_BYTE];
                        Angle_2_Right = new byte[DEF_TOWER_EEP_PARSER.TWO_BYTE];

                        // Compass and incline offsets are converted without ReverseByte, unlike
                        // the avoid-area angles, so they are read in the opposite byte order.
                        System.arraycopy(tower, DEF_TOWER_EEP_PARSER.AngleComp_IDX, AngleComp, 0, AngleComp.length);
                        System.arraycopy(tower, DEF_TOWER_EEP_PARSER.InclineComp_IDX, InclineComp, 0, InclineComp.length);
                        System.arraycopy(tower, DEF_TOWER_EEP_PARSER.Angle_1_Left_IDX, Angle_1_Left, 0, Angle_1_Left.length);
                        System.arraycopy(tower, DEF_TOWER_EEP_PARSER.Angle_1_Right_IDX, Angle_1_Right, 0, Angle_1_Right.length);
                        System.arraycopy(tower, DEF_TOWER_EEP_PARSER.Angle_2_Left_IDX, Angle_2_Left, 0, Angle_2_Left.length);
                        System.arraycopy(tower, DEF_TOWER_EEP_PARSER.Angle_2_Right_IDX, Angle_2_Right, 0, Angle_2_Right.length);

                        List<AvoidArea> avoidAreaList = new ArrayList<>();
                        // Two avoid areas come from the 16-bit pairs at 32/34 and 36/38, each
                        // byte-reversed before conversion.
                        AvoidArea firstAvoidArea = new AvoidArea(ConvertType.byteArrayToInt16(ReverseByte.reverse(Angle_1_Left)), ConvertType.byteArrayToInt16(ReverseByte.reverse(Angle_1_Right)));
                        AvoidArea secondAvoidArea = new AvoidArea(ConvertType.byteArrayToInt16(ReverseByte.reverse(Angle_2_Left)), ConvertType.byteArrayToInt16(ReverseByte.reverse(Angle_2_Right)));
                        avoidAreaList.add(firstAvoidArea);
                        avoidAreaList.add(secondAvoidArea);

                        // tower[idx] is the tower number at offset 3; type is at 4 and operating
                        // mode at 6, each a signed byte.
                        towerInfo = new TowerInfo
                                .Builder(tower[idx], tower[DEF_TOWER_EEP_PARSER.TowerType_IDX], tower[DEF_TOWER_EEP_PARSER.OpmMode_IDX]
                                , ConvertType.byteArrayToInt16(AngleComp), ConvertType.byteArrayToInt16(InclineComp), avoidAreaList
                        ).build();
                        list.add(towerInfo);

                        List<AvoidArea> avoidAreaList_default = new ArrayList<>();
                        AvoidArea avoidArrow_DefaultLeft = new AvoidArea(0, 0);
                        AvoidArea avoidArrow_DefaultRight = new AvoidArea(0, 0);
                        avoidAreaList_default.add(avoidArrow_DefaultLeft);
                        avoidAreaList_default.add(avoidArrow_DefaultRight);
                        break;
                }
            }
        }

        return list;
    }
}
