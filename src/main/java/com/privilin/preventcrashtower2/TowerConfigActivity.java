/*
 * Edits the settings of one tower and saves them to Firestore, showing live compass and incline
 * readings from a USB sensor. The tower arrives as a JSON string in the launching intent. onCreate
 * parses that string into mTowerInfo and fills the form. It sets up an interval handler whose
 * messages write sensor commands to the USB service, and it starts listening to the site's tower
 * subcollection so a later save can find the matching document. Sensor replies reach onUpdateMsg,
 * which decodes them and shows each reading with the saved offset and with the offset currently
 * typed. The USB service is bound in onStart and unbound in onStop.
 */
package com.privilin.preventcrashtower2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.privilin.app.Handler.IntervalHandler;
import com.privilin.preventcrashtower2.UsbInterface.DataFrame.CdcDevType2;
import com.privilin.preventcrashtower2.UsbInterface.DataFrame.CompassFormatHeader;
import com.privilin.preventcrashtower2.UsbInterface.MsgHandler.OnReceivedusbStatusIf;
import com.privilin.preventcrashtower2.UsbInterface.service.UsbServiceForSensor;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.TowerConfigBinding;
import com.privilin.preventcrashtower2.model.AvoidArea;
import com.privilin.preventcrashtower2.model.SensorResponse;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerType;
import com.privilin.preventcrashtower2.model.TowerValue;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TowerConfigActivity extends UsbListenerActivity implements OnReceivedusbStatusIf {

    /**
     * Intent extra key for the tower as a JSON string that Gson turns into a TowerInfo; without
     * this key the form is never filled.
     */
    public static final String TOWER_INFO_BUNDLE = "tower_bundle";
    /**
     * Boolean intent extra; when true, the sensor area is shown as soon as the form is filled.
     */
    public static final String IS_USB_READY = "is_usb_ready";

    public static final int COMPASS_RESULT_FAIL = 0xFF;
    /**
     * Only this value in the first response entry of a calibration start or save reply counts as
     * success; any other value shows a retry toast.
     */
    public static final int COMPASS_RESULT_SUCCESS = 0x00;
    TowerConfigBinding binding;

    /**
     * Site taken from SiteSystem in onCreate; its siteId selects the Firestore site document, and
     * updateView does nothing while it is null.
     */
    SiteModel mSiteModel;
    /**
     * Tower being edited; the save handler writes the form values into it and then writes the
     * whole object to Firestore.
     */
    TowerInfo mTowerInfo;
    /**
     * Value block taken from mTowerInfo; the save handler writes the form fields into it and sets
     * it back on mTowerInfo before the Firestore write.
     */
    TowerValue mTowerValue;
    boolean mIsUsbReady;
    /**
     * Avoid areas of the tower; entry i is shown in and read back from row i of mAvoidView, so the
     * code expects no more entries than the two rows built in onCreate.
     */
    List<AvoidArea> mAvoidAreaList;
    /**
     * Rows of angle fields, one row per avoid area; index 0 is the left angle and index 1 the
     * right angle.
     */
    List<List<EditText>> mAvoidView;
    /**
     * Containers of the two rows; a container is made visible only when its row has an avoid area.
     */
    List<LinearLayout> avoidViews;

    private static final String TAG = "TowerConfigActivity";
    /**
     * Latest tower documents of the site, ordered by towerNo and replaced on each snapshot; it
     * stays null until the first snapshot arrives, and until then a save fails.
     */
    List<DocumentSnapshot> mTowerDocs;
    private FirebaseFirestore mFirestore;
    CollectionReference mSiteCollectionRef;
    DocumentReference mSiteDocRef;

    /**
     * Message codes for mIntervalHandler; each code makes its callback write one command to the
     * USB service.
     */
    static final int MSG_CALIBRATION_START = 750;
    static final int MSG_CALIBRATION_SAVE = 780;
    static final int MSG_SENSOR_READ = 790;

    /**
     * Listeners read this field only when they fire, so creating it after intentsAction in
     * onCreate is enough.
     */
    IntervalHandler mIntervalHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are locked to landscape and other devices to portrait.
        if(SPCApplication.getSpcAppInstance().getIsTablet()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = TowerConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mSiteModel = SiteSystem.getSiteSystemInstance().getSiteInfo();
        // Row 0 holds avoid1Left and avoid1Right, and row 1 holds avoid2Left and avoid2Right;
        // updateView and the save handler index these rows by avoid-area position.
        mAvoidView = new ArrayList<>();
        List<EditText> editViews_1 = new ArrayList<>();
        List<EditText> editViews_2 = new ArrayList<>();
        editViews_1.add(binding.avoid1Left);
        editViews_1.add(binding.avoid1Right);
        editViews_2.add(binding.avoid2Left);
        editViews_2.add(binding.avoid2Right);
        mAvoidView.add(editViews_1);
        mAvoidView.add(editViews_2);
        avoidViews = Arrays.asList(binding.avoid1, binding.avoid2);
        intentsAction(getIntent());
        // Each known code writes its matching command and returns true; an unknown code returns
        // false, so the message is not treated as handled.
        mIntervalHandler = new IntervalHandler( msg -> {
            if (msg.what == MSG_CALIBRATION_START)
            {
                getUsbService().write(UsbServiceForSensor.COMPASS_CAL_START_CMD);
                return true;
            }
            else if (msg.what == MSG_CALIBRATION_SAVE)
            {
                getUsbService().write(UsbServiceForSensor.COMPASS_CAL_SAVE_CMD);
                return true;
            }
            else if (msg.what == MSG_SENSOR_READ)
            {
                getUsbService().write(UsbServiceForSensor.COMPASS_CMD);
                return true;
            }
            return false;
        });

        // Finds the site document by siteId and takes the first match, then attaches a live
        // listener to its tower subcollection.
        mFirestore = SPCApplication.getAppInstance().getFirestore();
        mSiteCollectionRef = mFirestore.collection("site");
        mSiteCollectionRef.whereEqualTo("siteId", mSiteModel.getSiteId()).get().addOnSuccessListener(snapshots -> {
            mSiteDocRef = snapshots.getDocuments().get( 0).getReference();
            // The listener keeps mTowerDocs current, so getFindTowerDocReference also sees towers
            // that change while the screen is open; a null value keeps the previous list.
            mSiteDocRef.collection("tower").orderBy("towerNo", Query.Direction.ASCENDING).addSnapshotListener((value, error) -> {
                if (value != null)
                    mTowerDocs = value.getDocuments();
            });
        });

        // Back presses are ignored, so this button is the way out; it hides the keyboard before
        // finishing.
        binding.exit.setOnClickListener(v -> {
            hideKeyboard();
            finish();
        });
    }

    /**
     * Reads the USB-ready flag and the tower JSON from the intent. updateView runs whenever the
     * tower key is present, even with an empty value, and then returns early if no tower has been
     * parsed.
     */
    void intentsAction(Intent intent){
        if (intent != null){
            if (intent.hasExtra(IS_USB_READY) && intent.getBooleanExtra(IS_USB_READY,false))
                mIsUsbReady = true;
            if (intent.hasExtra(TOWER_INFO_BUNDLE))
            {
                if (!TextUtils.isEmpty(intent.getStringExtra(TOWER_INFO_BUNDLE)))
                {
                    Gson gson = new Gson();
                    mTowerInfo = gson.fromJson(intent.getStringExtra(TOWER_INFO_BUNDLE), TowerInfo.class);

                    mTowerValue = mTowerInfo.getTowerValue();
                    mAvoidAreaList = mTowerInfo.getAvoidAreaList();
                }
                updateView();
            }
        }
    }

    void showProgressView()
    {
        binding.overlayArea.setVisibility(View.VISIBLE);
        binding.spinKit.setVisibility(View.VISIBLE);
    }

    void stopProgressView()
    {
        binding.overlayArea.setVisibility(View.GONE);
        binding.spinKit.setVisibility(View.GONE);
    }

    /**
     * The USB service is bound only between onStart and onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        serviceUnbind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        serviceBind();
    }

    /**
     * Left empty, so the back button does nothing.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Fills every form field from mTowerInfo and mTowerValue and wires the listeners. The text
     * watchers are added after the offset fields are set, so filling the form does not itself
     * queue a sensor read.
     */
    void updateView(){
        if (mTowerInfo == null || mSiteModel == null)
            return;
        // The sensor readings and calibration buttons show only when the intent said USB was
        // ready; usb_ready and usb_diconnected change this later.
        binding.sensorArea.setVisibility(mIsUsbReady ? View.VISIBLE : View.GONE);
        // These buttons queue a message on mIntervalHandler instead of writing to the USB service
        // directly; the calibration commands pass 500 and a read passes 100.
        binding.startCal.setOnClickListener(v -> {
            mIntervalHandler.sendTimeIntervalMessgae(MSG_CALIBRATION_START, 500);
        });
        binding.saveCal.setOnClickListener(v -> {
            mIntervalHandler.sendTimeIntervalMessgae(MSG_CALIBRATION_SAVE, 500);
        });
        binding.readsensor.setOnClickListener(v -> {
            mIntervalHandler.sendTimeIntervalMessgae(MSG_SENSOR_READ, 100);
        });
        binding.towername.setText(getString(R.string.tower_format, mTowerInfo.getId(), getString(R.string.tower_config)));
        binding.xDistance.setText(String.valueOf(mTowerValue.getX_Distance()));
        binding.yDistance.setText(String.valueOf(mTowerValue.getY_Distance()));
        binding.jibLength.setText(String.valueOf(mTowerValue.getJibLength()));
        binding.cjibLength.setText(String.valueOf(mTowerValue.getCouterJibLength()));
        binding.towerHeight.setText(String.valueOf(mTowerValue.getTowerHeight()));
        binding.chkActive.setChecked(mTowerValue.getIs_operating());
        binding.compassOffset.setText(String.valueOf(mTowerInfo.getAngleComp()));
        binding.inclineOffset.setText(String.valueOf(mTowerInfo.getInclineComp()));

        // On Done, an empty compass offset becomes "0", which keeps a number in the field for
        // onUpdateMsg and the save handler. Setting it also fires the text watcher, which queues a
        // sensor read. The keyboard is hidden either way and the action is consumed.
        binding.compassOffset.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(binding.compassOffset.getText().toString())) {
                    hideKeyboard();

                }else{
                    binding.compassOffset.setText("0");

                    hideKeyboard();
                }
                return true;
            }
            return false;
        });
        // Each edit that still parses as a number queues a sensor read, so the after-offset
        // reading refreshes with the typed value.
        binding.compassOffset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // request a sensor read only when the offset is a valid number
                try
                {
                    Float.parseFloat(binding.compassOffset.getText().toString());
                    mIntervalHandler.sendTimeIntervalMessgae(MSG_SENSOR_READ, 100);
                }
                catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Works the same way as the compass watcher: text such as "-" or "" fails to parse and
        // queues nothing.
        binding.inclineOffset.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try
                {
                    Float.parseFloat(binding.inclineOffset.getText().toString());
                    mIntervalHandler.sendTimeIntervalMessgae(MSG_SENSOR_READ, 100);
                }
                catch (Exception e){

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // radioButtonClickListener does nothing; type changes are handled by
        // radioGroupButtonChangeListener.
        binding.typeT.setOnClickListener(radioButtonClickListener);
        binding.typeL.setOnClickListener(radioButtonClickListener);
        binding.radioGroup.setOnCheckedChangeListener(radioGroupButtonChangeListener);
        // Any stored type other than L is shown as T; the change listener, when it runs for this
        // selection, sets whether the incline offset row is visible.
        binding.radioGroup.check((mTowerInfo.getTowerType() == TowerType.L_TOWER.getType() ? R.id.type_l : R.id.type_t));
        // A row is shown for each avoid area; when there are none, the whole avoid section is
        // hidden.
        if (mAvoidAreaList != null && mAvoidAreaList.size() > 0){
            for (int i =0; i < mAvoidAreaList.size(); i++) {
                AvoidArea avoidArea = mAvoidAreaList.get(i);
                mAvoidView.get(i).get(0).setText(String.valueOf(avoidArea.getAngle_Left()));
                mAvoidView.get(i).get(1).setText(String.valueOf(avoidArea.getAngle_Right()));
                avoidViews.get(i).setVisibility(View.VISIBLE);
            }
        }
        else{
            binding.avoidArea.setVisibility(View.GONE);
        }
        // Without a user model or super-user rights, the X and Y distance fields cannot be edited.
        if (SPCApplication.getSpcAppInstance().getUserModel() == null || !SPCApplication.getSpcAppInstance().getUserModel().isIssuper()) {
            binding.xDistance.setEnabled(false);
            binding.yDistance.setEnabled(false);
        }

        // Tapping the area around the checkbox toggles it as well.
        binding.chkActiveArea.setOnClickListener(v -> binding.chkActive.setChecked(!binding.chkActive.isChecked()));
        // Copies the form back into the tower and writes it. An empty field keeps its previous
        // value. Avoid angles and the compass offset are parsed with Integer.valueOf; distances,
        // lengths, height and the incline offset are parsed with Double.valueOf.
        binding.save.setOnClickListener(v -> {
            // When mAvoidAreaList is null the loop does nothing, and setAvoidAreaList stores null
            // as before.
            for (int i = 0 ; mAvoidAreaList != null && i < mAvoidAreaList.size(); i++)
            {
                if (!TextUtils.isEmpty(mAvoidView.get(i).get(0).getText().toString()))
                    mAvoidAreaList.get(i).setAngle_Left(Integer.valueOf(mAvoidView.get(i).get(0).getText().toString()));
                if (!TextUtils.isEmpty(mAvoidView.get(i).get(1).getText().toString()))
                    mAvoidAreaList.get(i).setAngle_Right(Integer.valueOf(mAvoidView.get(i).get(1).getText().toString()));
            }
            mTowerInfo.setAvoidAreaList(mAvoidAreaList);

            if (!TextUtils.isEmpty(binding.cjibLength.getText().toString()))
                mTowerValue.setCouterJibLength(Double.valueOf(binding.cjibLength.getText().toString()));
            if (!TextUtils.isEmpty(binding.jibLength.getText().toString()))
                mTowerValue.setJibLength(Double.valueOf(binding.jibLength.getText().toString()));
            if (!TextUtils.isEmpty(binding.xDistance.getText().toString()))
                mTowerValue.setX_Distance(Double.valueOf(binding.xDistance.getText().toString()));
            if (!TextUtils.isEmpty(binding.yDistance.getText().toString()))
                mTowerValue.setY_Distance(Double.valueOf(binding.yDistance.getText().toString()));
            if (!TextUtils.isEmpty(binding.towerHeight.getText().toString()))
                mTowerValue.setTowerHeight(Double.valueOf(binding.towerHeight.getText().toString()));
            // The operating flag is always taken from the checkbox, unlike the numeric fields.
            mTowerValue.setIs_operating(binding.chkActive.isChecked());
            mTowerInfo.setTowerValue(mTowerValue);

            if (!TextUtils.isEmpty(binding.compassOffset.getText().toString()))
                mTowerInfo.setAngleComp(Integer.valueOf(binding.compassOffset.getText().toString()));
            if (!TextUtils.isEmpty(binding.inclineOffset.getText().toString())) {

                mTowerInfo.setInclineComp(Double.valueOf(binding.inclineOffset.getText().toString()));
            }
            // The T button decides the type; when T is not checked, the tower is saved as L.
            mTowerInfo.setTowerType(binding.typeT.isChecked() ? TowerType.T_TOWER.getType() : TowerType.L_TOWER.getType());

            // The document comes from the live snapshot and is matched on towerNo; if it is not
            // there yet, a failure toast is shown and nothing is written.
            DocumentReference towerDocRef = getFindTowerDocReference(mTowerInfo.getTowerNo());
            if (towerDocRef == null) {
                Toast.makeText(TowerConfigActivity.this, "저장실패 "+binding.typeL.isChecked(), Toast.LENGTH_SHORT).show();
                return;
            }
            // set replaces the tower document with mTowerInfo; SiteSystem is given the new tower
            // only after Firestore reports success.
            towerDocRef.set(mTowerInfo).addOnCompleteListener(task -> {
                if (task.isSuccessful()){
                    runOnUiThread(() -> {
                        SiteSystem.getSiteSystemInstance().setTower(mTowerInfo);
                        Toast.makeText(TowerConfigActivity.this, "저장완료", Toast.LENGTH_SHORT).show();
                    });
                }
                else{
                    runOnUiThread(() -> Toast.makeText(TowerConfigActivity.this, "저장실패 "+binding.typeL.isChecked(), Toast.LENGTH_SHORT).show());
                }
            });
        });
    }
    /**
     * This scans the live tower snapshot for a matching towerNo and returns null when none
     * matches or no snapshot has arrived yet.
     */
    public DocumentReference getFindTowerDocReference(int towerNo){
        if (mTowerDocs == null)
            return null;
        // Documents are scanned in ascending towerNo order, so the first one whose towerNo equals
        // the argument is returned.
        for (DocumentSnapshot towerDoc : mTowerDocs){
            long value = towerDoc.getLong("towerNo");
            if (towerNo == value)
                return towerDoc.getReference();
        }
        return null;
    }

    /**
     * Keeps both radio buttons in step with the group selection. The incline offset row is shown
     * only for L; INVISIBLE for T keeps its space in the layout.
     */
    RadioGroup.OnCheckedChangeListener radioGroupButtonChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.type_t){
                binding.typeT.setChecked(true);
                binding.typeL.setChecked(false);
                binding.inclineOffsetAred.setVisibility(View.INVISIBLE);
            }else if (checkedId == R.id.type_l){
                binding.typeT.setChecked(false);
                binding.typeL.setChecked(true);
                binding.inclineOffsetAred.setVisibility(View.VISIBLE);
            }

        }
    };
    View.OnClickListener radioButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * Hides the soft keyboard from the focused view; with no focused view, nothing happens.
     */
    private void hideKeyboard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the keyboard for the focused view and does nothing when no view has focus.
     */
    public void showKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Returns this activity as the OnReceivedusbStatusIf for the base class.
     */
    @Override
    protected OnReceivedusbStatusIf getUsbCallback() {
        return this;
    }

    @Override
    public void onUpdateMsg(String msg) {
        // Parses one JSON sensor reply. angle_comp and incline_comp are the saved offsets, and the
        // typed offsets come from the fields; if either field is empty, the method ends before any
        // value is decoded.
        SensorResponse sensorResponse = SPCApplication.getAppInstance().getGson().fromJson(msg, SensorResponse.class);
        List<Integer> values = sensorResponse.getResponse();
        double angle_comp = mTowerInfo.getAngleComp();
        double incline_comp = mTowerInfo.getInclineComp();

        if (TextUtils.isEmpty(binding.compassOffset.getText()))
            return;
        if (TextUtils.isEmpty(binding.inclineOffset.getText()))
            return;

        float angle_comp_sub = Float.parseFloat(binding.compassOffset.getText().toString());
        float incline_comp_sub = Float.parseFloat(binding.inclineOffset.getText().toString());

        // The save hint shows whenever either typed offset differs from the saved one, for example
        // saved 10 and typed 12.
        if ( angle_comp == angle_comp_sub &&  incline_comp == incline_comp_sub)
            binding.saveMent.setVisibility(View.INVISIBLE);
        else
            binding.saveMent.setVisibility(View.VISIBLE);


        // sensor values are BCD-style digits: hundreds nibble, tens/ones byte, fraction byte
        String incline_format = "%x%02x.%02x";
        // Incline replies keep their digits in entries 3 to 5: bit 0x10 of entry 3 is the sign and
        // its low nibble is the hundreds digit.
        if (sensorResponse.getAddrss_code() == CdcDevType2.INCLINE.geteValue())
        {
            if ((values.get(3) & 0x10) >> 4 != 0)
                incline_format = "-" + incline_format;

            float incline_float_value = 0.0f;
            try {
                // Entries 0x00, 0x12 and 0x34 give the text "012.34", parsed as 12.34; with the
                // sign bit set, the text is "-012.34". Text that does not parse drops the reply.
                incline_float_value = Float.valueOf(String.format(incline_format, (values.get(3) & 0x0F), values.get(4),values.get(5)));
            } catch (Exception e) {
                return;
            }
            // The raw reading is kept so the typed offset can later be applied to it.
            float incline_sensor_value = incline_float_value;
            // The saved offset is rounded to one decimal through its text and then added; with an
            // offset of 1.5, 12.34 becomes 13.84.
            incline_float_value+= Float.parseFloat(String.format("%.1f", incline_comp));

            // Rounds to tenths, so 13.84 becomes 13.8, then clamps to 0 to 90, so -2.0 shows 0.0
            // and 95.3 shows 90.0.
            incline_float_value = (float) (Math.round(incline_float_value * 10) / 10.0);
            if ( incline_float_value < 0.0f)
                incline_float_value = 0.0f;
            else if (incline_float_value > 90.0f)
                incline_float_value = 90.0f;

            binding.sensorIncline.setText(getString(R.string.incline_format, incline_float_value));

            // When the typed offset equals the saved one, the after value is the same and shown
            // white. Otherwise it is recomputed from the raw reading plus the typed offset,
            // rounded and clamped the same way, and shown red.
            if (incline_comp == incline_comp_sub){
                binding.afterSensorIncline.setText(getString(R.string.incline_format, incline_float_value));
                binding.afterSensorIncline.setTextColor(ContextCompat.getColor(this, com.privilin.app.R.color.white));
            }
            else {
                incline_float_value = Float.parseFloat(String.format("%.1f", incline_comp_sub)) + incline_sensor_value;
                incline_float_value = (float) (Math.round(incline_float_value * 10) / 10.0);

                if (incline_float_value < 0.0f)
                    incline_float_value = 0.0f;
                else if (incline_float_value > 90.0f)
                    incline_float_value = 90.0f;
                binding.afterSensorIncline.setText(getString(R.string.incline_format, incline_float_value));
                binding.afterSensorIncline.setTextColor(ContextCompat.getColor(this, com.privilin.app.R.color.red));
            }

        }
        else if (sensorResponse.getAddrss_code() == CdcDevType2.COMPASS.geteValue())
        {
            // Compass status replies carry the heading in entries 6 to 8, with the same digit
            // layout as the incline.
            if (sensorResponse.getCommand() == CompassFormatHeader.HD_SENSOR_STATUS)
            {
                // Each compass status reply requests an incline reading next, so one read request
                // brings both values.
                getUsbService().write(UsbServiceForSensor.INCLINE_CMD);
                float compass_float_value = 0.0f;
                try {
                    // A reply with the sign bit set is dropped without updating either compass
                    // field.
                    if ((values.get(6) & 0x10) >> 4 != 0)
                        return;
                    // Entries 0x03, 0x50 and 0x25 give "350.25", which rounds to 350.3.
                    compass_float_value = Float.valueOf(String.format("%x%02x.%02x", (values.get(6) & 0x0F), values.get(7), values.get(8)));
                    compass_float_value  = (float) (Math.round(compass_float_value * 10) / 10.0);
                    int angle = 0;
                    // Only headings in [0, 360) are used; any other heading shows 0. The offset is
                    // added, the sum is wrapped once into [0, 360) and then truncated. For
                    // example, 350.3 with offset 15 gives 365.3, which wraps to 5.3 and shows 5;
                    // 10.0 with offset -20 gives -10, which wraps to 350.
                    if (compass_float_value >=0.0f && compass_float_value < 360.0f) {
                        double sensor_data = compass_float_value + angle_comp;
                        if (sensor_data < 0.0){
                            sensor_data += 360.0;
                        }
                        else if (sensor_data >= 360.0){
                            sensor_data -= 360.0;
                        }
                        angle = (int) (sensor_data);
                    }

                    binding.sensorCompass.setText(getString(R.string.angle_format, angle));
                    // The same split as for incline: white when the typed offset matches the saved
                    // one, otherwise the typed offset is applied to the same heading and the
                    // result is shown red.
                    if (angle_comp == angle_comp_sub){
                        binding.afterSensorCompass.setText(getString(R.string.angle_format, angle));
                        binding.afterSensorCompass.setTextColor(ContextCompat.getColor(this, com.privilin.app.R.color.white));

                    }else {
                        angle = 0;
                        if (compass_float_value >=0.0f && compass_float_value < 360.0f) {
                            double sensor_data = compass_float_value + angle_comp_sub;
                            if (sensor_data < 0.0){
                                sensor_data += 360.0;
                            }
                            else if (sensor_data >= 360.0){
                                sensor_data -= 360.0;
                            }
                            angle = (int) (sensor_data);
                        }
                        binding.afterSensorCompass.setText(getString(R.string.angle_format, angle));
                        binding.afterSensorCompass.setTextColor(ContextCompat.getColor(this, com.privilin.app.R.color.red));
                    }
                } catch (Exception e) {
                    return;
                }
            }
            else if (sensorResponse.getCommand() == CompassFormatHeader.HD_CALIBRATION_START){
                // On success, the overlay covers the form, the start button hides and the save
                // button appears 10000 ms later through postDelayed; any other result shows a
                // retry toast.
                if (values.get(0) == COMPASS_RESULT_SUCCESS){
                    showProgressView();
                    binding.startCal.setVisibility(View.GONE);
                    binding.saveCal.postDelayed(() -> {

                            binding.saveCal.setVisibility(View.VISIBLE);


                    }, 10000);
                }else{
                    Toast.makeText(TowerConfigActivity.this, "Calibration 실패, , 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }

            }
            else if (sensorResponse.getCommand() == CompassFormatHeader.HD_CALIBRATION_SAVE){
                // A successful save ends calibration: the overlay is removed and only the start
                // button is shown again.
                if (values.get(0) == COMPASS_RESULT_SUCCESS){
                    Toast.makeText(TowerConfigActivity.this, "Calibration 성공", Toast.LENGTH_SHORT).show();
                    stopProgressView();
                    binding.startCal.setVisibility(View.VISIBLE);
                    binding.saveCal.setVisibility(View.GONE);
                }
                else
                    Toast.makeText(TowerConfigActivity.this, "Calibration 저장 실패, 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Shows the sensor area once the USB connection is ready, whatever the intent flag said.
     */
    @Override
    public void usb_ready() {
        binding.sensorArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void usb_diconnected() {
        binding.sensorArea.setVisibility(View.GONE);
    }

    @Override
    public void usb_permission(boolean granted) {
        // When permission is refused, findSerialPortDevice is called on the USB service.
        if (!granted){
            getUsbService().findSerialPortDevice();
        }
    }
}
