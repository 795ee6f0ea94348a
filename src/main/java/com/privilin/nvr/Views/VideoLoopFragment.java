/*
 * Plays the bundled asset sample.mkv in an endless loop. The asset is copied into a temp file in
 * the app cache, and that file's path is given to the VideoView. Playback starts once the view is
 * prepared.
 */
package com.privilin.nvr.Views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privilin.nvr.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VideoLoopFragment extends Fragment {

    private VideoView videoView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // XML 레이아웃을 인플레이트합니다.
        View view = inflater.inflate(R.layout.fragment_video_lopp, container, false);
        videoView = view.findViewById(R.id.videoView);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // createTempFile picks a new unique name on each call, so every view creation writes
        // another copy of the asset.
        try {
            // assets/sample.mkv 파일을 읽어와서 임시 파일로 복사합니다.
            File tempFile = File.createTempFile("temp_video", ".mkv", getActivity().getCacheDir());
            // Both streams are closed when the copy ends, also when it fails.
            try (InputStream inputStream = getActivity().getAssets().open("sample.mkv");
                 FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                // 데이터를 임시 파일로 복사
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the asset, which ends the copy.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }

            // VideoView에 임시 파일 경로를 설정
            videoView.setVideoPath(tempFile.getAbsolutePath());

            // Looping is set on the prepared MediaPlayer, so the video restarts when it reaches
            // its end.
            videoView.setOnPreparedListener(mp -> {
                mp.start(); // 비디오 시작
                mp.setLooping(true); // 무한 반복 설정
            });
        } catch (IOException e) {
            // If the copy fails, the view gets no path and stays empty.
            e.printStackTrace();
        }
    }
}
