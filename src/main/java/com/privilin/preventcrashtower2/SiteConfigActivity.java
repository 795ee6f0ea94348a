/*
 * Edits a site and the per-tower settings of its towers, using data passed in as JSON intent
 * extras. onCreate builds the table of avoid-area rows, then intentsAction parses the site and the
 * tower list, fills the tower list view and binds the first tower; picking another tower moves
 * mTowerIdx and rebinds the form through updateView. The user-config flag decides the mode: when
 * true the site-level fields are hidden or locked and only the selected tower can be saved,
 * otherwise the site-level save is also shown. Saving a tower copies the form back into the
 * selected tower, writes its document to Firestore and, on success, hands the whole list to
 * SiteSystem; saving the site sends the model and the list through WriteFirebase.
 */
package com.privilin.preventcrashtower2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.privilin.app.Handler.IntervalHandler;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.SiteConfigBinding;
import com.privilin.preventcrashtower2.firebase.WriteFirebase;
import com.privilin.preventcrashtower2.model.AvoidArea;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerType;
import com.privilin.preventcrashtower2.model.TowerValue;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SiteConfigActivity extends AppCompatActivity {
    SiteConfigBinding binding;

    /**
     * Intent extra keys: the site and tower extras carry Gson JSON strings, and the third carries
     * a boolean that chooses user-config mode.
     */
    public static final String SITE_INFO_BUNDLE = "site_bundle";
    public static final String TOWER_INFO_BUNDLE = "tower_bundle";
    public static final String IS_USER_SET = "user_config";

    private static final String TAG = "SiteConfigActivity";
    /**
     * Tower list parsed from the tower extra; the adapter, the selected index and the save handler
     * all share this one list.
     */
    List<TowerInfo> mTowerInfoList;
    ArrayAdapter<String> mTowerAdapter;

    IntervalHandler mIntervalHandler;

    TowerInfo mTowerInfo;
    TowerValue mTowerValue;
    List<AvoidArea> mAvoidAreaList;
    List<List<EditText>> mAvoidView;
    SiteModel mSiteModel;
    List<LinearLayout> avoidViews;

    /**
     * Index into mTowerInfoList of the tower being edited; it starts at 0, so the first tower is
     * shown on open.
     */
    int mTowerIdx = 0;

    /**
     * Stays false only when there is no intent; otherwise intentsAction reads it with a default of
     * true.
     */
    boolean isUserConfig = false;

    private FirebaseFirestore mFirestore;
    /**
     * Firestore collection site/<site id>/tower, where single-tower saves are written.
     */
    CollectionReference mTowerCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SiteConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Row i holds the left and right angle fields for avoid area i and matches
        // avoidViews.get(i).
        mAvoidView = new ArrayList<>();
        // There are two fixed rows, so the form can show at most two avoid areas.
        avoidViews = Arrays.asList(binding.avoid1, binding.avoid2);
        List<EditText> editViews_1 = new ArrayList<>();
        List<EditText> editViews_2 = new ArrayList<>();
        editViews_1.add(binding.avoid1Left);
        editViews_1.add(binding.avoid1Right);
        editViews_2.add(binding.avoid2Left);
        editViews_2.add(binding.avoid2Right);
        mAvoidView.add(editViews_1);
        mAvoidView.add(editViews_2);
        Intent intent = getIntent();
        // Must run before the visibility lines below, which read isUserConfig, and before
        // mTowerCollection is built, which needs mSiteModel to be set from the site extra.
        intentsAction(intent);
        // In user-config mode the site save button, sensor info, tower count and topic are hidden,
        // and the site name, count and base tower fields are locked.
        binding.saveSite.setVisibility(isUserConfig ? View.GONE : View.VISIBLE);
        binding.sensorInfoArea.setVisibility(isUserConfig ? View.GONE : View.VISIBLE);
        binding.towerCnt.setVisibility(isUserConfig ? View.GONE : View.VISIBLE);
        binding.siteTopicTag.setVisibility(isUserConfig ? View.GONE : View.VISIBLE);
        binding.siteTopic.setVisibility(isUserConfig ? View.GONE : View.VISIBLE);
        binding.siteTopic.setEnabled(!isUserConfig);
        binding.editSiteName.setEnabled(!isUserConfig);
        binding.editTowercount.setEnabled(!isUserConfig);
        binding.editBaseTowerIdx.setEnabled(!isUserConfig);
        mIntervalHandler = new IntervalHandler(msg -> false);
        mFirestore = SPCApplication.getAppInstance().getFirestore();
        // The path uses the id assigned in intentsAction; for example, site name A opened outside
        // user-config mode gives site/ATEMP/tower.
        mTowerCollection = mFirestore.collection("site").document(mSiteModel.getId()).collection("tower");
        // Closing hides the soft keyboard first; this button is the way out because back presses
        // are swallowed.
        binding.exit.setOnClickListener(l -> {
            hideKeyboard();
            finish();
        });
    }

    void intentsAction(Intent intent) {
        if (intent != null) {
            // A missing extra counts as user config.
            isUserConfig = intent.getBooleanExtra(IS_USER_SET, true);

            if (intent.hasExtra(SITE_INFO_BUNDLE)) {
                if (!TextUtils.isEmpty(intent.getStringExtra(SITE_INFO_BUNDLE))) {
                    mSiteModel = new Gson().fromJson(intent.getStringExtra(SITE_INFO_BUNDLE), SiteModel.class);
                    // Outside user-config mode the site is renamed so that mTowerCollection points
                    // at a separate site document: name A becomes ATEMP for both the name and the
                    // id.
                    String id = isUserConfig ? mSiteModel.getSiteName() : mSiteModel.getSiteName() + "TEMP";
                    mSiteModel.setSiteName(id);
                    mSiteModel.setId(id);
                }
            }

            if (intent.hasExtra(TOWER_INFO_BUNDLE)) {
                if (!TextUtils.isEmpty(intent.getStringExtra(TOWER_INFO_BUNDLE))) {
                    // Gson needs the full generic type to build TowerInfo elements, because a
                    // plain List class loses the element type to erasure.
                    Type type = new TypeToken<List<TowerInfo>>(){}.getType();
                    mTowerInfoList = new Gson().fromJson(intent.getStringExtra(TOWER_INFO_BUNDLE), type);
                    // The raw ArrayAdapter takes the TowerInfo list; getView draws each row from
                    // the tower id through tower_format2 instead of the default toString text.
                    mTowerAdapter = new ArrayAdapter(getApplicationContext(), R.layout.item_towerconfig, mTowerInfoList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // Reuses a recycled row view when the list offers one.
                            if (convertView == null) {
                                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_towerconfig, parent, false);
                            }

                            TextView textView = convertView.findViewById(R.id.towerName);
                            textView.setText(getResources().getString(R.string.tower_format2, mTowerInfoList.get(position).getId()));

                            return convertView;
                        }
                    };

                    binding.lvTower.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Selecting a row rebinds the whole form to that tower, so unsaved
                            // edits on the previous tower are overwritten in the form.
                            mTowerIdx = position;
                            updateView();
                        }
                    });

                    binding.lvTower.setAdapter(mTowerAdapter);

                    // Only reached when the tower list parsed; without it, the form stays empty.
                    initView();

                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    // 뒤로 가기 버튼 무시
    @Override
    public void onBackPressed() {

    }

    /**
     * Fills the site-level fields, then binds the tower at mTowerIdx.
     */
    void initView() {
        binding.editSiteName.setText(mSiteModel.getSiteName());
        binding.editTowercount.setText(String.valueOf(mSiteModel.getTowerCnt()));
        binding.editBaseTowerIdx.setText(String.valueOf(mSiteModel.getBaseTower()));
        binding.siteTopic.setText(mSiteModel.getSiteId());

        updateView();
    }

    View.OnClickListener radioButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Keeps both radio buttons in step with the group and shows the incline offset area only for
     * the L type.
     */
    RadioGroup.OnCheckedChangeListener radioGroupButtonChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            if (id == R.id.type_t) {
                binding.typeT.setChecked(true);
                binding.typeL.setChecked(false);
                binding.inclineOffsetAred.setVisibility(View.INVISIBLE);
            } else if (id == R.id.type_l) {
                binding.typeT.setChecked(false);
                binding.typeL.setChecked(true);
                binding.inclineOffsetAred.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Points mTowerInfo, mTowerValue and mAvoidAreaList at the selected tower. The save handler below
     * edits these objects in place.
     */
    void updateView() {
        mTowerInfo = mTowerInfoList.get(mTowerIdx);
        mTowerValue = mTowerInfo.getTowerValue();
        mAvoidAreaList = mTowerInfo.getAvoidAreaList();

        // Form fields are filled only when both the tower and the site are present.
        if (mTowerInfo != null && mSiteModel != null) {
            binding.towername.setText(getString(R.string.tower_format, mTowerInfo.getId(), getString(R.string.tower_config)));
            binding.xDistance.setText(String.valueOf(mTowerValue.getX_Distance()));
            binding.yDistance.setText(String.valueOf(mTowerValue.getY_Distance()));
            binding.jibLength.setText(String.valueOf(mTowerValue.getJibLength()));
            binding.cjibLength.setText(String.valueOf(mTowerValue.getCouterJibLength()));
            binding.towerHeight.setText(String.valueOf(mTowerValue.getTowerHeight()));
            binding.chkActive.setChecked(mTowerValue.getIs_operating());
            binding.compassOffset.setText(String.valueOf(mTowerInfo.getAngleComp()));
            binding.inclineOffset.setText(String.valueOf(mTowerInfo.getInclineComp()));
            binding.typeT.setOnClickListener(radioButtonClickListener);
            binding.typeL.setOnClickListener(radioButtonClickListener);
            // The listener is attached before check so that the programmatic check runs it
            // whenever the checked button changes, setting the incline area visibility for the
            // loaded tower type.
            binding.radioGroup.setOnCheckedChangeListener(radioGroupButtonChangeListener);
            binding.radioGroup.check(mTowerInfo.getTowerType() == TowerType.L_TOWER.getType() ? R.id.type_l : R.id.type_t);


            // Both rows are hidden first so a tower with fewer areas does not keep rows from the
            // previous tower: after a two-area tower, a one-area tower shows only row 0.
            for (LinearLayout row : avoidViews)
                row.setVisibility(View.GONE);
            if (mAvoidAreaList != null && mAvoidAreaList.size() > 0) {
                binding.avoidArea.setVisibility(View.VISIBLE);
                // Area idx fills row idx, with the left angle in field 0 and the right angle in
                // field 1.
                for (int idx = 0; idx < mAvoidAreaList.size(); idx++) {
                    AvoidArea avoidArea = mAvoidAreaList.get(idx);
                    mAvoidView.get(idx).get(0).setText(String.valueOf(avoidArea.getAngle_Left()));
                    mAvoidView.get(idx).get(1).setText(String.valueOf(avoidArea.getAngle_Right()));
                    avoidViews.get(idx).setVisibility(View.VISIBLE);
                }
            } else {
                binding.avoidArea.setVisibility(View.GONE);
            }
            // Only a super user may edit the x and y distances; with no user model they are locked
            // as well.
            if (SPCApplication.getSpcAppInstance().getUserModel() != null) {
                if (!SPCApplication.getSpcAppInstance().getUserModel().isIssuper()) {
                    binding.xDistance.setEnabled(false);
                    binding.yDistance.setEnabled(false);
                }
            } else {
                binding.xDistance.setEnabled(false);
                binding.yDistance.setEnabled(false);
            }

            // Tapping anywhere in the area toggles the checkbox.
            binding.chkActiveArea.setOnClickListener(l -> binding.chkActive.setChecked(!binding.chkActive.isChecked()));

            // Handlers are set again on each updateView and replace the earlier ones; they read
            // the fields at click time, so they always act on the currently selected tower.
            binding.saveSite.setOnClickListener(l -> {
                // All four site fields must be non-empty; otherwise a toast asks for every value
                // and nothing is written.
                if (TextUtils.isEmpty(binding.editSiteName.getText()) || TextUtils.isEmpty(binding.editTowercount.getText()) | TextUtils.isEmpty(binding.editBaseTowerIdx.getText()) || TextUtils.isEmpty(binding.siteTopic.getText())) {
                    Toast.makeText(this, "값을 모두 입력하세요", Toast.LENGTH_SHORT).show();
                } else {
                    mSiteModel.setSiteName(binding.editSiteName.getText().toString());
                    // The id follows the edited name, so an unchanged ATEMP name keeps saving
                    // under ATEMP.
                    mSiteModel.setId(binding.editSiteName.getText().toString());
                    // Integer.valueOf throws NumberFormatException for non-numeric text in the
                    // base tower or count fields.
                    mSiteModel.setBaseTower(Integer.valueOf(binding.editBaseTowerIdx.getText().toString()));
                    mSiteModel.setTowerCnt(Integer.valueOf(binding.editTowercount.getText().toString()));
                    mSiteModel.setSiteId(binding.siteTopic.getText().toString());
                    WriteFirebase.writeSite(mSiteModel, mTowerInfoList);

                }
            });


            binding.saveTower.setOnClickListener(l -> {
                // An empty angle field keeps the stored angle; only filled fields overwrite it.
                for (int idx = 0; mAvoidAreaList != null && idx < mAvoidAreaList.size(); idx++) {
                    if (!TextUtils.isEmpty(mAvoidView.get(idx).get(0).getText().toString())) {
                        mAvoidAreaList.get(idx).setAngle_Left(Integer.valueOf(mAvoidView.get(idx).get(0).getText().toString()));
                    }
                    if (!TextUtils.isEmpty(mAvoidView.get(idx).get(1).getText().toString())) {
                        mAvoidAreaList.get(idx).setAngle_Right(Integer.valueOf(mAvoidView.get(idx).get(1).getText().toString()));
                    }
                }

                mTowerInfo.setAvoidAreaList(mAvoidAreaList);

                // Each numeric field overwrites its value only when it is non-empty, so clearing a
                // field keeps the old number; the active flag is always taken from the checkbox.
                if (!TextUtils.isEmpty(binding.cjibLength.getText().toString()))
                    mTowerValue.setCouterJibLength(Double.valueOf(binding.cjibLength.getText().toString()));
                if (!TextUtils.isEmpty(binding.jibLength.getText().toString()))
                    mTowerValue.setJibLength(Double.valueOf(binding.jibLength.getText().toString()));
                if (!TextUtils.isEmpty(binding.xDistance.getText().toString()))
                    mTowerValue.setX_Distance(Double.valueOf(binding.xDistance.getText().toString()));
                if (!TextUtils.isEmpty(binding.towerHeight.getText().toString()))
                    mTowerValue.setTowerHeight(Double.valueOf(binding.towerHeight.getText().toString()));
                if (!TextUtils.isEmpty(binding.yDistance.getText().toString()))
                    mTowerValue.setY_Distance(Double.valueOf(binding.yDistance.getText().toString()));
                mTowerValue.setIs_operating(binding.chkActive.isChecked());

                mTowerInfo.setTowerValue(mTowerValue);
                if (!TextUtils.isEmpty(binding.compassOffset.getText().toString()))
                    mTowerInfo.setAngleComp(Integer.valueOf(binding.compassOffset.getText().toString()));
                if (!TextUtils.isEmpty(binding.inclineOffset.getText().toString()))
                    mTowerInfo.setInclineComp(Double.valueOf(binding.inclineOffset.getText().toString()));
                // Anything other than the T button counts as the L type.
                int towerType = binding.typeT.isChecked() ? TowerType.T_TOWER.getType() : TowerType.L_TOWER.getType();
                mTowerInfo.setTowerType(towerType);
                // Puts the tower back at its slot, so the list given to SiteSystem and to the site
                // save carries the edits.
                mTowerInfoList.set(mTowerIdx, mTowerInfo);

                // set without merge options replaces the whole tower document, keyed by tower id,
                // with the serialized TowerInfo.
                mTowerCollection.document(mTowerInfo.getId()).set(mTowerInfo).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // On success the toast and the SiteSystem list update run on the main
                            // thread; the list is handed over only when the write succeeded.
                            runOnUiThread(() -> {
                                Toast.makeText(SiteConfigActivity.this, "저장완료", Toast.LENGTH_SHORT).show();
                                SiteSystem.getSiteSystemInstance().setTowerInfoList(mTowerInfoList);
                            });
                        } else {
                            // The failure toast also shows whether the L button is checked.
                            runOnUiThread(() -> Toast.makeText(SiteConfigActivity.this, "저장실패 " + binding.typeL.isChecked(), Toast.LENGTH_SHORT).show());
                        }
                    }
                });


            });
        }
    }

    private void hideKeyboard() {
        // The keyboard is tied to the focused view's window; with nothing focused there is nothing
        // to hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Shows the keyboard for the focused view only; with no focus it does nothing.
        View view = getCurrentFocus();

        if (view != null) {
            imm.showSoftInput(view, 0);
        }
    }
}
