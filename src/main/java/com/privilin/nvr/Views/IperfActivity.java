/*
 * Runs an iperf client on the device and lists its throughput lines. Three buttons fill the
 * command field with client arguments aimed at the IP of the first reported device of a chosen
 * type. The execute button starts an IperfThread, which runs the native binary from the app's
 * native library directory and streams its output. Lines containing "bits/sec" are posted to the
 * list on the UI thread. At most one run is current: starting again or pausing interrupts the old
 * thread, which destroys its process, and mIperfThread tells UI callbacks whether output still
 * belongs to the current run.
 */
package com.privilin.nvr.Views;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.privilin.camera.CameraModel;
import com.privilin.camera.DeviceType;
import com.privilin.camera.ReportStatus;
import com.privilin.nvr.SiteSystem;
import com.privilin.nvr.databinding.IperfActivityBinding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class IperfActivity extends AppCompatActivity {

    static final String TAG = "IperfActivity";
    // View
    IperfActivityBinding    binding;

    // Thread
    IperfThread             mIperfThread;

    // ListView
    ArrayAdapter            mAdapter;
    /**
     * Backs mAdapter; it is cleared at each start and changed only on the UI thread.
     */
    ArrayList<String>       mItems;

    // Default Iperf Addr Info
    String mIpaddr          = System.getProperty("nvr.iperf.host", "192.168.201.1");

    // Data Model
    CameraModel mCamModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IperfActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The report list of this shared camera model supplies the device IPs used by the address
        // buttons.
        mCamModel                       = SiteSystem.getSiteSystemInstance().getCameraModel();

        copyAssets();       // asset -> app data dir 로 iperf 파일 복사

        mItems      = new ArrayList<>();
        mAdapter   = new ArrayAdapter(this, android.R.layout.simple_list_item_1, mItems);
        binding.listview.setAdapter(mAdapter);
        // The field text is passed unchanged after the binary path, so the leading space of the
        // generated commands only separates the arguments.
        binding.exebtn.setOnClickListener(view->{
            if (TextUtils.isEmpty(binding.command.getText()) == false){
                startIperfThread();
            } else {
                Toast.makeText(this, "명령어를 선택해주세요", Toast.LENGTH_SHORT).show();
            }
        });

        binding.stAddr.setOnClickListener(view->{
            if (mCamModel.getReportList() == null
                || mCamModel.getReportList().size() == 0) {
                return;
            }

            for (ReportStatus item : mCamModel.getReportList()){
                if ( item.getType() == DeviceType.ST){
                    mIpaddr = item.getIp();
                    break;
                }
            }

            binding.command.setText(String.format(" -c %s -i 1 -p 5001", mIpaddr));
        });

        // Same as the ST button, but picks the first RELALY entry.
        binding.relayAddr.setOnClickListener(view->{
            if (mCamModel.getReportList() == null
                    || mCamModel.getReportList().size() == 0) {
                return;
            }

            for (ReportStatus item : mCamModel.getReportList()){
                if ( item.getType() == DeviceType.RELALY){
                    mIpaddr = item.getIp();
                    break;
                }
            }

            binding.command.setText(String.format(" -c %s -i 1 -p 5001", mIpaddr));
        });

        // Same as the ST button, but picks the first AP entry.
        binding.apAddr.setOnClickListener(view->{
            if (mCamModel.getReportList() == null
                    || mCamModel.getReportList().size() == 0) {
                return;
            }

            for (ReportStatus item : mCamModel.getReportList()){
                if ( item.getType() == DeviceType.AP){
                    mIpaddr = item.getIp();
                    break;
                }
            }

            binding.command.setText(String.format(" -c %s -i 1 -p 5001", mIpaddr));
        });
    }

    /**
     * Copies each top-level asset whose name contains "iperf" into the files directory,
     * overwriting any earlier copy. A failing file is logged and skipped, and both streams are
     * closed in finally with close errors ignored.
     */
    private void copyAssets() {

        AssetManager assetManager = getAssets();
        String[] files = null;

        try {
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }

        for (String filename : files) {
            InputStream in = null;
            OutputStream out = null;

            if ( filename.contains("iperf") == false){
                continue;
            }

            try {
                in = assetManager.open(filename);
                File outFile = new File(getFilesDir(), filename);
                out = new FileOutputStream(outFile);
                copyFile(in, out);
            } catch(IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
            }
        }
    }
    /**
     * Copies in 1024-byte chunks until read returns -1; the caller owns and closes both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
    /**
     * Runs on the IperfThread and blocks until the process ends. Runtime.exec(String) splits the
     * command on whitespace, so an argument cannot contain a space. The result is always an empty
     * string. I/O and interrupt failures come back as RuntimeException.
     */
    public String runcmd(String iperfcmd) {

        String cmd = getApplicationInfo().nativeLibraryDir + "/libiperf.so " + iperfcmd;
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            // Captured so the posted UI callbacks can compare this run with mIperfThread.
            final Thread thread = Thread.currentThread();
            if (thread instanceof IperfThread) {
                ((IperfThread) thread).mProcess = process;
                // A stop that came before the process was known ends it here.
                if (thread.isInterrupted()) process.destroy();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                final String outputLine = line;
                System.out.println(outputLine);
                // Only lines containing "bits/sec" reach the list; all other output goes to
                // standard output. The list and adapter are changed only on the UI thread, and
                // only by the current run: a stopped or replaced one adds nothing.
                if ( outputLine.contains("bits/sec") ) {
                    runOnUiThread(() -> {
                        if (thread != mIperfThread) return;
                        mItems.add(outputLine);
                        mAdapter.notifyDataSetChanged();
                    });
                }
            }
            reader.close();
            // Reached after the output stream ends; waits for the exit so the process is reaped.
            process.waitFor();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return "";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends any run, so no process outlives the visible activity.
        stopIperfThread();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Thread
    void stopIperfThread() {
        // A thread that has already ended is left in place; startIperfThread replaces it anyway.
        if (mIperfThread != null && mIperfThread.isAlive()) {
            mIperfThread.interrupt();
            mIperfThread = null;
        }
    }

    void startIperfThread() {
        // Interrupting the old thread destroys its process. Nulling the field makes its pending UI
        // callbacks discard their lines.
        if ( mIperfThread != null ) {
            mIperfThread.interrupt();
            mIperfThread = null;
        }

        mItems.clear();
        mAdapter.notifyDataSetChanged();
        // The command text is read once here, so later edits do not affect this run.
        mIperfThread = new IperfThread(binding.command.getText().toString());
        mIperfThread.start();
    }

    class IperfThread extends Thread{

        /**
         * Set only by the outer catch in run.
         */
        Boolean isStop = false;
        String mCmd;
        /** The iperf process of this run, set by runcmd. */
        volatile Process mProcess;

        public IperfThread(String cmd) {
            mCmd = cmd;
        }

        /**
         * Also ends the process: the blocking read of its output does not see an interrupt.
         */
        @Override
        public void interrupt() {
            // The flag is set before mProcess is read, while runcmd stores mProcess before it
            // checks the flag. So a process started during a stop is destroyed either here or in
            // runcmd.
            super.interrupt();
            Process process = mProcess;
            if (process != null) process.destroy();
        }

        @Override
        public void run() {
            try {
                // The stop and interrupt flags are checked once, before the command runs; during
                // the run an interrupt ends the process.
                if ( Thread.currentThread().isInterrupted() == false && isStop == false){
                    try {
                        Log.e(TAG, "Iperf 쓰레드 시작");
                        // The RuntimeException from runcmd is printed here and the thread then
                        // ends.
                        runcmd(mCmd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch ( Exception e ) {
                isStop = true;
                Log.e("Error", e.toString());
                e.printStackTrace();
            } finally {
                Log.e(TAG, "Iperf 쓰레드 종료");
            }
        }
    }
}
