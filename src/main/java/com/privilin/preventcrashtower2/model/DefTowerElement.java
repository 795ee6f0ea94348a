/*
 * Mutable per-tower record holding jib geometry, trolley distance, offsets from a base tower,
 * position in seconds of latitude and longitude, crash distance and warning level, plus drawing
 * bounds and text. The constructor runs SetInit, so every numeric field starts from a known
 * default before any setter is called. Most members are plain getter and setter pairs with no
 * checks, so any value, including negative or NaN, is stored as given.
 */
package com.privilin.preventcrashtower2.model;

public class DefTowerElement {
    /**
     * Starts at -1 after SetInit, not 0, so a number that was never set can be told apart from a
     * real one.
     */
    int 		nTowerNumber;
    String mTowerID;
    TowerType mTowerType;
    double 	nJibLength;
    float 	fInclination;
    double  fNewJibLength;
    float   fTrolleyDistance;
    double nCounterJibLength;
    double 	fTower_X_DistanceFromBaseTower;
    double  fTower_Y_DistanceFromBaseTower;
    double 	fSecOfLattitude;
    double 	fSecOfLongitude;
    double	fCrashDistanceToSelfTower;
    WarnningLevel 	nCrashWarnningLevel;

    /**
     * Drawing bounds: stored and returned only, with no relation to the geometry fields enforced
     * here.
     */
    double nHeight;
    double nWidth;
    double nYPos;
    double nXPos;

    /**
     * SetInit does not touch these three fields or mTowerID and mTowerType, so they stay null
     * until their setters run.
     */
    String HeadText;
    String BodyText;
    DEF_TOWER_INFO cTowerInfo;

    /**
     * Both flags are cleared to false by SetInit and change only through their setters.
     */
    boolean IsCalculaterSelfTowerCounterJibDistance;
    boolean IsCalculaterCounterJibDistance;
    /**
     * These three flags get false only at declaration, so a later SetInit call leaves their
     * current values unchanged.
     */
    boolean is_operation = false;

    boolean isSiren = false;

    boolean separation = false;

    public DefTowerElement() {
        SetInit();
    }

    /**
     * Package-private reset of the numeric fields, the two counter-jib flags and the warning
     * level. Calling it again on a used element restores those defaults but keeps the text, info,
     * ID, type and the three flags declared after it.
     */
    void SetInit()
    {
        nTowerNumber = -1;
        nJibLength = 0;
        fInclination = 0;
        fNewJibLength = 0;
        fTrolleyDistance = 0;
        nCounterJibLength = 0;
        fTower_X_DistanceFromBaseTower = 0;
        fTower_Y_DistanceFromBaseTower = 0;
        fSecOfLattitude = 0;
        fSecOfLongitude = 0;
        // 65535 is the default until a real distance is set, so a reset element reads as far away,
        // not at distance 0.
        fCrashDistanceToSelfTower = 65535;
        nCrashWarnningLevel = WarnningLevel.WAR_LEV_0;
        nHeight = 0;
        nWidth = 0;
        nYPos = 0;
        nXPos = 0;

        IsCalculaterSelfTowerCounterJibDistance = false;
        IsCalculaterCounterJibDistance = false;
    }

    public int getTowerNumber() {
        return nTowerNumber;
    }

    public double getJibLength() {
        return nJibLength;
    }

    public float getInclination() {
        return fInclination;
    }

    public double getNewJibLength(){return fNewJibLength;}

    /**
     * Reads fTrolleyDistance; the accessor pair uses the spelling DistanceTrolly, so search for
     * that name when tracing trolley updates.
     */
    public float getDistanceTrolly(){return fTrolleyDistance;}

    public double getCounterJibLength(){return nCounterJibLength;}

    public double getTower_X_DistanceFromBaseTower() {
        return fTower_X_DistanceFromBaseTower;
    }

    public double getTower_Y_DistanceFromBaseTower() {
        return fTower_Y_DistanceFromBaseTower;
    }

    public double getSecOfLattitude() {
        return fSecOfLattitude;
    }

    public double getSecOfLongitude() {
        return fSecOfLongitude;
    }

    public double getCrashDistanceToSelfTower() {
        return fCrashDistanceToSelfTower;
    }

    public WarnningLevel getCrashWarnningLevel() { return nCrashWarnningLevel; }

    public DEF_TOWER_INFO getTowerInfo() {
        return cTowerInfo;
    }

    public void setTowerNumber(int nTowerNumber) {this.nTowerNumber = nTowerNumber; }

    public void setJibLength(double nJibLength) {this.nJibLength = nJibLength; }

    public void setInclination(float fInclination) {this.fInclination = fInclination; }

    public void setNewJibLength(double fNewJibLength) {this.fNewJibLength = fNewJibLength; }

    public void setCounterJibLength(double nCounterJibLength) {this.nCounterJibLength = nCounterJibLength; }

    public void setDistanceTrolly(float fTrolleyDistance) {this.fTrolleyDistance = fTrolleyDistance; }

    public void setTower_X_DistanceFromBaseTower(double fTower_X_DistanceFromBaseTower) {this.fTower_X_DistanceFromBaseTower = fTower_X_DistanceFromBaseTower; }

    public void setTower_Y_DistanceFromBaseTower(double fTower_Y_DistanceFromBaseTower) {this.fTower_Y_DistanceFromBaseTower = fTower_Y_DistanceFromBaseTower; }

    public void setSecOfLattitude(double fSecOfLattitude) {this.fSecOfLattitude = fSecOfLattitude; }

    public void setSecOfLongitude(double fSecOfLongitude) {this.fSecOfLongitude = fSecOfLongitude; }

    public void setCrashDistanceToSelfTower(double fCrashDistanceToSelfTower) {this.fCrashDistanceToSelfTower = fCrashDistanceToSelfTower; }

    public void setCrashWarnningLevel(WarnningLevel nCrashWarnningLevel) {
        this.nCrashWarnningLevel = nCrashWarnningLevel;
    }

    public void setTowerInfo(DEF_TOWER_INFO cTowerInfo) {this.cTowerInfo = cTowerInfo; }

    public void setXPos(double nXPos) {this.nXPos = nXPos; }
    public void setYPos(double nYPos) {this.nYPos = nYPos; }
    public void setWidth(double nWidth) {this.nWidth = nWidth; }
    public void setHeight(double nHeight) {this.nHeight = nHeight; }

    public double getXPos() { return nXPos;}
    public double getYPos() { return nYPos;}
    public double getWidth() { return nWidth;}
    public double getHeight() { return nHeight;}

    public String getHeadText() {
        return HeadText;
    }

    public void setHeadText(String headText) {
        HeadText = headText;
    }

    public String getBodyText() {
        return BodyText;
    }

    public void setBodyText(String bodyText) {
        BodyText = bodyText;
    }

    public boolean isCalculaterSelfTowerCounterJibDistance() {
        return IsCalculaterSelfTowerCounterJibDistance;
    }

    public void setCalculaterSelfTowerCounterJibDistance(boolean calculaterSelfTowerCounterJibDistance) {
        IsCalculaterSelfTowerCounterJibDistance = calculaterSelfTowerCounterJibDistance;
    }

    public boolean isCalculaterCounterJibDistance() {
        return IsCalculaterCounterJibDistance;
    }

    public void setCalculaterCounterJibDistance(boolean calculaterCounterJibDistance) {
        IsCalculaterCounterJibDistance = calculaterCounterJibDistance;
    }

    /**
     * Accessor pair for is_operation, named Is_operation and set_operation, not the usual is/set
     * pattern.
     */
    public boolean Is_operation() {
        return is_operation;
    }

    public void set_operation(boolean is_operation) {
        this.is_operation = is_operation;
    }

    public String getTowerID() {
        return mTowerID;
    }

    public void setTowerID(String mTowerID) {
        this.mTowerID = mTowerID;
    }

    public TowerType getTowerType() {
        return mTowerType;
    }

    public void setTowerType(TowerType mTowerType) {
        this.mTowerType = mTowerType;
    }

    public boolean isSiren() {
        return isSiren;
    }

    public void setSiren(boolean siren) {
        isSiren = siren;
    }

    public boolean isSeparation() {
        return separation;
    }

    public void setSeparation(boolean separation) {
        this.separation = separation;
    }
}
