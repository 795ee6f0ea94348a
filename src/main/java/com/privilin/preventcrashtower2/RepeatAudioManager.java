/*
 * Plays an alert clip from the app's assets on one MediaPlayer, choosing the clip by level: level
 * 1 loads warning.mp3 and every other level loads danger.mp3. play stops any current sound, drops
 * pending delayed callbacks from the main-thread handler, records the level and hands off to
 * prepareAndPlay, which resets, loads, prepares and starts the player. When repeat mode is on, the
 * player's own looping repeats the clip; when it is off, a completion listener is attached that
 * restarts the clip after a delay only if repeat mode has been switched on by then. The isStopped
 * flag tells resume whether the player needs a full re-prepare or can simply start again, and
 * release must come last because it nulls the player.
 */
package com.privilin.preventcrashtower2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

public class RepeatAudioManager {
    private static final String TAG = "AudioManager";
    private Context context;
    private MediaPlayer mediaPlayer;
    private boolean isRepeatMode = true; // 기본값은 반복 모드
    private int currentLevel = 0;
    /**
     * Set only when stop halts a playing player; a stopped MediaPlayer must be prepared again
     * before start, so resume reads this flag.
     */
    private boolean isStopped = false;
    /**
     * Main-looper handler that runs the delayed restarts and retries; play and stop clear
     * everything queued on it.
     */
    private Handler audioHandler;

    public RepeatAudioManager(Context context) {
        this.context = context;
        this.mediaPlayer = new MediaPlayer();
        this.audioHandler = new Handler(Looper.getMainLooper());
    }

    // 반복 모드 설정 메서드
    public void setRepeatMode(boolean repeat) {
        // Stored for later prepareAndPlay calls and also applied at once to the current player.
        this.isRepeatMode = repeat;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeat);
        }
    }

    public void play(int level) {
        // 현재 재생 중이면 일단 정지
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // 핸들러에 저장된 모든 콜백 및 메시지 제거
        audioHandler.removeCallbacksAndMessages(null);

        currentLevel = level;
        prepareAndPlay();
    }

    private void prepareAndPlay() {
        try {
            mediaPlayer.reset();
            // A freshly reset and prepared player can be started directly, so a later resume needs
            // no re-prepare.
            isStopped = false;

            AssetFileDescriptor afd;
            // Example: play(1) loads warning.mp3, while play(0) or play(2) loads danger.mp3.
            if (currentLevel == 1) {
                afd = context.getAssets().openFd("warning.mp3");
                Log.d(TAG, "Playing warning sound");
            } else {
                afd = context.getAssets().openFd("danger.mp3");
                Log.d(TAG, "Playing danger sound");
            }

            mediaPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
            );
            // MediaPlayer allows closing the asset descriptor once setDataSource has returned.
            afd.close();

            // Synchronous prepare blocks the calling thread until the clip is ready; start is only
            // valid after it.
            mediaPlayer.prepare();

            // 반복 모드 설정
            mediaPlayer.setLooping(isRepeatMode);

            // 완료 리스너 추가 (반복 재생이 아닐 때만)
            if (!mediaPlayer.isLooping()) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // 0.5초 후 다시 재생 시작
                        if (isRepeatMode) {
                            // The restart runs 500 ms after the clip ends; play or stop cancel it
                            // if they are called first.
                            audioHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mediaPlayer != null) {
                                            // Rewinds to the beginning and plays the same clip
                                            // again without reloading it.
                                            mediaPlayer.seekTo(0);
                                            mediaPlayer.start();
                                        }
                                    } catch (IllegalStateException e) {
                                        Log.e(TAG, "Error restarting audio: " + e.getMessage());
                                        prepareAndPlay(); // 오류 발생 시 새로 설정하고 재생
                                    }
                                }
                            }, 500);
                        }
                    }
                });
            }

            // 재생 시작
            mediaPlayer.start();

        } catch (IOException e) {
            // A missing or unreadable asset is only logged; nothing is retried.
            Log.e(TAG, "IOException during audio playback: " + e.getMessage());
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // An illegal player state retries the whole setup after one second, and this can
            // repeat each time the error recurs until play or stop clears the handler.
            Log.e(TAG, "IllegalStateException during audio playback: " + e.getMessage());
            e.printStackTrace();

            // 오류 후 다시 설정하고 재생 시도
            audioHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareAndPlay();
                }
            }, 1000);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    // 오디오 정지
    public void stop() {
        if (mediaPlayer != null) {
            // isStopped is set only when playback was running; stopping a paused player leaves it
            // false, so a later resume starts the paused player in place.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                isStopped = true;
            }
            // Also cancels any pending 500 ms restart or one-second retry, so sound does not come
            // back after stop.
            audioHandler.removeCallbacksAndMessages(null);
        }
    }

    // 일시 정지
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    // 재개
    public void resume() {
        // Does nothing while the player is already playing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (isStopped) {
                // A stopped player cannot start again until it is prepared: set up the level's
                // sound again.
                prepareAndPlay();
            } else {
                mediaPlayer.start();
            }
        }
    }

    // 정리
    public void release() {
        // Stop runs first so queued handler callbacks are removed before the player is released;
        // with the field nulled, stop, pause, resume and isPlaying skip the player through their
        // null checks.
        stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // 재생 중인지 확인
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
