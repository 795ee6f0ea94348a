/*
 * Reassembles one framed message from a byte stream, one byte per call, in three steps: header,
 * body, then complete frame. vBindFromRawData checks each header byte through vBindFormatHeader
 * against the device type's start and end markers. Once the header is full, it takes the body
 * length, sizes the body through vCreateFormatBody and collects body bytes through
 * vBindFormatBody. A header error logs the bytes and resets with vInitialize. Subclasses change
 * the rules by overriding getDevType and vBindFormatHeader, and once FRAME is reached vInitialize
 * must run before the next frame can be parsed.
 */
package com.privilin.preventcrashtower2.UsbInterface.DataFrame;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FormatHeader {

    /**
     * Fourth-byte values for the PIC header; vBindFormatHeader maps them to body lengths.
     */
    public static final int HD_BODYLEN_EEP_DATA = 0x57;
    public static final int HD_BODYLEN_TOWER_INFO = 0x49;  // Bodylength 8bytes
    public static final int HD_BODYLEN_CONFIGURE_END = 0x45;  // Bodylength 0bytes
    public static final int HD_BODYLEN_CONFIGURE_BEGIN = 0x53;  // Bodylength 0bytes


    /**
     * Codes returned by the bind methods and kept in pBindingStatus.
     */
    public static final int DFB_STATUS_BINDING = 0;
    public static final int DFB_STATUS_BIND_SUCCESS = 1;
    public static final int DFB_STATUS_BIND_ERROR = -1;
    public static final int DFB_STATUS_BIND_UNKNOWN = -2;
    public static final int DFB_STATUS_MAX = 2;

    /**
     * Values of m_DataFormatStep, which vBindFromRawData returns.
     */
    public static final int DFS_STEP_HEADER = 0;
    public static final int DFS_STEP_BODY = 1;
    public static final int DFS_STEP_FRAME = 2;
    public static final int DFS_STEP_UNKNOWN = -1;


    public static final int HDRD_RS422_START = 0;
    public static final int HDRD_RS422_DESTINATION_DEV = 1;
    public static final int HDRD_RS422_COMMAND = 2;
    public static final int HDRD_RS422_MAX = 3;

    public static final String TAG = "FormatHeader";


    /**
     * Header bytes in arrival order; vUnInitialize sets this to null, so vCreateFormatHeader must
     * run before another header is bound.
     */
    List<Integer> m_pData = null;
    long m_lDataSize = 0;
    /**
     * Next header position to fill; it is checked against the device's start and end indexes and
     * header size.
     */
    int m_nBindPos = 0;
    long pBindCount = 0;
    /**
     * Body length taken from the completed header; vBindFromRawData accepts only 0 to 14.
     */
    long m_lBodyDataLength;
    int m_DataFormatStep = 0;

    List<Integer> m_bodypData = new ArrayList<>();
    long m_bodylDataSize;
    long pbodyBindCount;
    int m_bodynBindPos;

    int pBindingStatus;

    CdcDevType2 mDevType;


    /**
     * getDevType runs inside this constructor, so an override must not rely on subclass fields,
     * which are not yet initialized at that point.
     */
    public FormatHeader(){
        mDevType = getDevType();
        vCreateFormatHeader();
    }
    CdcDevType2 getDevType(){
        return CdcDevType2.PIC;
    };
    void vCreateFormatHeader() {

        m_pData = new ArrayList<>();
        m_lDataSize = mDevType.getH_size();

        vInitialize();

    }

    /**
     * Replaces the body list and sets the byte count that vBindFormatBody treats as complete.
     */
    void vCreateFormatBody( long lSize) {

        m_bodypData = new ArrayList<>();
        m_bodylDataSize = lSize;

        pbodyBindCount = 0;

        vInitializebody();

    }

    public long GetHeaderDataSize() {
        return m_lDataSize;
    }

    public List<Integer> GetHeaderData() {
        return m_pData;
    }

    public List<Integer> GetBodyData() {
        return m_bodypData;
    }


    public void SetHeaderDataSize(long nSize) {
        m_lDataSize = nSize;
    }

    public long GetBodyDataLength() {
        return m_lBodyDataLength;
    }


    public void vInitialize() {
        if (m_pData != null) {
            m_pData.clear();
        }
        m_nBindPos = 0;
        pBindCount = 0;
        m_DataFormatStep = DFS_STEP_HEADER;
    }

    public void vInitializebody() {
        if (m_bodypData != null) {
            m_bodypData.clear();
        }
        m_bodynBindPos = 0;
        pbodyBindCount = 0;
    }

    /**
     * After this, m_pData is null, so vCreateFormatHeader must run before headers can be bound
     * again.
     */
    public void vUnInitialize() {
        if (m_pData != null) {
            m_pData.clear();
            m_pData = null;
        }
        m_lDataSize = mDevType.getsIdx();
        m_DataFormatStep = DFS_STEP_HEADER;
    }


    /**
     * Example for PIC: position 0 must be 0x1C and position 1 must be 0x50. The fourth byte
     * selects the body length: 0x49 gives 8, and 0x45 or 0x53 give 0. A rejected byte is not
     * stored.
     */
    int vBindFormatHeader(int nByteValue) {

        // Header 시작/끝 위치의 데이타 값이 기대 값이 아닌 경우
        if (m_nBindPos == mDevType.getsIdx() && nByteValue != mDevType.getsValue()) {
            return DFB_STATUS_BIND_ERROR;    // Bind Error
        } else if (m_nBindPos == mDevType.geteIdx() && nByteValue != mDevType.geteValue()) {
            return DFB_STATUS_BIND_ERROR;    // Bind Error
        }

        // After vInitialize, m_nBindPos equals the list size, so adding at that index appends the
        // byte.
        m_pData.add(m_nBindPos++, nByteValue);
        if (m_nBindPos == mDevType.getH_size()) {

            m_lBodyDataLength = 0;

            switch (nByteValue) {
                case HD_BODYLEN_CONFIGURE_END:
                    m_lBodyDataLength = 0;
                    break;
                case HD_BODYLEN_CONFIGURE_BEGIN:
                    m_lBodyDataLength = 0;
                    break;

                case HD_BODYLEN_TOWER_INFO:
                    m_lBodyDataLength = 8;
                    break;

                default:
                    return DFB_STATUS_BIND_ERROR;  //Header Byte Error
            }

            return DFB_STATUS_BIND_SUCCESS;    // Bind Success
        } else
            return DFB_STATUS_BINDING;  //Binding

    }

    /**
     * Status from the latest vBindFromRawData call; it stays UNKNOWN when that call bound nothing.
     */
    public int getBindState(){
        return this.pBindingStatus;
    }
    long getpBindCount() {
        return pBindCount;
    }

    /**
     * lRepeatCount only records how many input repeats this byte used; the byte itself is stored
     * once. Success comes when the count reaches the size given to vCreateFormatBody.
     */
    int vBindFormatBody(int nByteValue, long lRepeatCount) {

        pbodyBindCount = lRepeatCount;
        /* Body Data 저장 */
        m_bodypData.add(nByteValue);
        m_bodynBindPos += 1;
        if (m_bodynBindPos == m_bodylDataSize)
            return DFB_STATUS_BIND_SUCCESS;  //Body Length Bind Success
        else
            return DFB_STATUS_BINDING;  //Body Binding Not Yet Done
    }
    /**
     * Builds one hex line of header then body bytes, such as "68 0b 02 84 ", for the error log.
     */
    void printHeaderErrorLog(){
        String log = "";
        for(int byt : this.GetHeaderData()) {
            log+=String.format( "%02x ", byt );
        }
        for(int byt : this.GetBodyData()) {
            log+=String.format( "%02x ", byt );
        }
        Log.e("sensor","Header List :"+log);
    }

    /**
     * Feeds one byte, counted lRepeatCount times, and returns the resulting step. Once FRAME is
     * reached, calls consume nothing and set pBindCount to 0 until vInitialize resets the parser.
     */
    public int vBindFromRawData(int nByteValue, long lRepeatCount) {

        // Repeats of nByteValue used so far; it becomes pBindCount.
        long cur_line = 0;

        pBindingStatus = DFB_STATUS_BIND_UNKNOWN;


        do {
            if (m_DataFormatStep == DFS_STEP_FRAME) {
                break;
            } else if (m_DataFormatStep == DFS_STEP_HEADER) {

                // The header loop can use several repeats, but it breaks as soon as the header
                // completes so that the outer loop hands any remaining repeats to the body step.
                long remain = lRepeatCount - cur_line;
                // If lRepeatCount is above 1, the same byte fills successive header positions.
                for (long i = 0; i < remain; i++) {
                    pBindingStatus = vBindFormatHeader(nByteValue);  //bind header
                    cur_line++;
                    if (pBindingStatus == DFB_STATUS_BIND_SUCCESS) {

                        // Example: COMPASS header 68 0b 02 84 gives length 8, so an 8-byte body
                        // follows; a length of 0 completes the frame with no body.
                        long pbody_len = GetBodyDataLength();

                        if (pbody_len > 0) {    // body length 1 ~ 14 bytes
                            if (pbody_len < 15) {
                                vCreateFormatBody(pbody_len);
                                m_DataFormatStep = DFS_STEP_BODY;
                                break;
                            } else {
                                // A length of 15 or more is rejected and parsing restarts at the
                                // header.
                                Log.e(TAG, "Header Error");
                                printHeaderErrorLog();
                                vInitialize();
                                break;
                            }
                        } else if (pbody_len == 0) {   // body length 0bytes
                            m_DataFormatStep = DFS_STEP_FRAME;
                            break;
                        } else {
                            Log.e(TAG, "Header Error");
                            printHeaderErrorLog();
                            vInitialize();
                            break;
                        }
                    } else if (pBindingStatus == DFB_STATUS_BIND_ERROR) { // Header Bind Error
                        // The failing byte is dropped; only further repeats of it are tried at
                        // position 0 of a fresh header.
                        Log.e(TAG, "Header Error");
                        printHeaderErrorLog();
                        vInitialize();

                    }
                }
            } else if (m_DataFormatStep == DFS_STEP_BODY) {

                /* Body Data 저장 */
                pBindingStatus = vBindFormatBody(nByteValue, 1);
                // vBindFormatBody was passed 1, so each pass through the body step uses one
                // repeat.
                cur_line += pbodyBindCount;

                if (pBindingStatus == DFB_STATUS_BIND_SUCCESS) {
                    m_DataFormatStep = DFS_STEP_FRAME;
                } else if (pBindingStatus == DFB_STATUS_BIND_ERROR) {
                    Log.e(TAG, "Body Error");
                    vInitializebody();

                }
            } else { // Step Unknown
                Log.e(TAG, "Step Unknown");
                vInitializebody();
            }

            // Stop once all lRepeatCount repeats are used; normally this is 1 per call.
            if (cur_line >= lRepeatCount) {
                break;    // end of line
            }
        } while (cur_line < lRepeatCount);


        pBindCount = cur_line;
        // A return of DFS_STEP_FRAME means GetHeaderData and GetBodyData hold one complete frame.
        return m_DataFormatStep;


    }

    public enum DataFormatBindStatus {
    }
}
