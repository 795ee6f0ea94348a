package com.privilin.nvr;

import com.google.android.things.pio.Gpio;
import com.google.android.things.pio.PeripheralManager;

import java.io.IOException;

/**
 * This is a 2×3 matrix. It is scanned by driving one row low at a time and reading which column
 * follows it low.
 */
public class KeypadMatrix {
    private static final String[] ROW_PINS = {
            "11", "13"
    };

    private static final String[] COL_PINS = {
            "15", "16", "18"
    };

    private Gpio[] rowGpios = new Gpio[ROW_PINS.length];
    private Gpio[] colGpios = new Gpio[COL_PINS.length];

    // GPIO 초기화
    public void initialize() throws IOException {
        PeripheralManager manager = PeripheralManager.getInstance();

        // 행 핀 설정 (출력 모드)
        for (int i = 0; i < ROW_PINS.length; i++) {
            Gpio gpio = manager.openGpio(ROW_PINS[i]);
            // Rows idle high, so no row is selected until a scan drives one low.
            gpio.setDirection(Gpio.DIRECTION_OUT_INITIALLY_HIGH);
            rowGpios[i] = gpio;
        }

        // 열 핀 설정 (입력 모드)
        for (int i = 0; i < COL_PINS.length; i++) {
            Gpio gpio = manager.openGpio(COL_PINS[i]);
            gpio.setDirection(Gpio.DIRECTION_IN);
            gpio.setEdgeTriggerType(Gpio.EDGE_BOTH);
            colGpios[i] = gpio;
        }
    }

    // GPIO 닫기
    public void close() throws IOException {
        // Each pin is closed on its own so one failure does not leave the rest open. Null slots
        // are pins never opened.
        for (Gpio gpio : rowGpios) {
            if (gpio != null) try{
                gpio.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        for (Gpio gpio : colGpios) {
            if (gpio != null) try{
                gpio.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // 키패드 매트릭스 스캔
    public char getKeyPressed() throws IOException {
        char[][] keys = {
                {'1', '2', '3'},
                {'4', '5', '6'}
        };

        // 행을 하나씩 LOW로 설정하며 열 핀을 읽어서 키를 감지
        for (int row = 0; row < ROW_PINS.length; row++) {
            // 현재 행을 LOW로 설정
            rowGpios[row].setValue(false);

            // 각 열의 핀을 확인하여 키가 눌렸는지 확인
            for (int col = 0; col < COL_PINS.length; col++) {
                // 열 핀에서 LOW 값 읽기
                if (colGpios[col].getValue() == false) {
                    // 해당 행과 열의 키가 눌린 상태
                    rowGpios[row].setValue(true);  // 행을 HIGH로 복구
                    // The row goes back high before returning so every scan starts deselected.
                    // Only the first low column is reported, so with several keys held the lowest
                    // row, then column, wins.
                    return keys[row][col];  // 눌린 키 반환
                }
            }


            // 현재 행을 다시 HIGH로 설정
            rowGpios[row].setValue(true);
        }

        // 아무 키도 눌리지 않은 상태
        return 0;
    }
}
