/*
 * Samples are read without a recording thread. The caller polls getAmplitude, and each poll drains
 * whatever has buffered, takes its peak and appends it to the output file as headerless PCM.
 * setOutputFile must come before startRecord, because the stream is opened there; with no file,
 * only the peak is measured. release stops the recorder, frees it and closes the file. Failed
 * starts call it too, so a later startRecord begins from nothing.
 */
package app.device;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Microphone recorder for the noise meter. It records 8 kHz mono 16-bit PCM into the output file,
 * and getAmplitude gives the largest absolute sample since the last call, as
 * MediaRecorder.getMaxAmplitude does.
 */
public class AudioRecorder {
    public static final int SAMPLE_RATE = 8000;
    public File outputFile;
    public AudioRecord audioRecord;
    public FileOutputStream output;
    public short[] buffer;

    public void setOutputFile(File file) {
        outputFile = file;
    }

    /**
     * @return false when the microphone can't be opened or started
     */
    @SuppressLint("MissingPermission")
    public boolean startRecord() {
        // Room for half a second of sound, more than gathers between two polls of the meter.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE);
        // The size is in bytes and each sample takes two. For example, 8000 bytes hold 4000
        // samples, which is half a second at 8000 samples per second.
        buffer = new short[size / 2];
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            // The constructor can leave the recorder uninitialized without throwing, for example
            // when the microphone is unavailable.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                release();
                return false;
            }
            if (outputFile != null) {
                output = new FileOutputStream(outputFile);
            }
            audioRecord.startRecording();
            // startRecording can fail without throwing, so the returned state is the real test.
            return audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
            return false;
        }
    }

    /**
     * Reads what the microphone has gathered, without waiting, and returns its peak (0–32767).
     */
    public int getAmplitude() {
        if (audioRecord == null) {
            return 0;
        }
        int max = 0;
        // A non-blocking read returns 0 when nothing is ready and a negative code on error. The
        // loop and the read > 0 check then skip it, and the result is 0.
        int read = audioRecord.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING);
        for (int i = 0; i < read; i++) {
            // Widening to int before abs makes -32768 become 32768 instead of staying negative;
            // the min below clamps it to 32767.
            max = Math.max(max, Math.abs((int) buffer[i]));
        }
        if (read > 0) {
            writeSamples(read);
        }
        return Math.min(max, Short.MAX_VALUE);
    }

    private void writeSamples(int count) {
        if (output == null) {
            return;
        }
        byte[] bytes = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            // Samples are written low byte first (little-endian). For example, 0x1234 becomes 0x34
            // then 0x12, and -2 becomes 0xFE then 0xFF through the arithmetic shift.
            bytes[2 * i] = (byte) buffer[i];
            bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
        }
        try {
            output.write(bytes);
        } catch (IOException e) {
            // A failed write drops these samples, but recording and later writes go on.
            e.printStackTrace();
        }
    }

    public void release() {
        if (audioRecord != null) {
            // stop is called only while recording, because stopping a recorder that never started
            // throws.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
            // Setting it to null makes getAmplitude return 0 and lets release be called again
            // harmlessly.
            audioRecord = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            output = null;
        }
    }
}
